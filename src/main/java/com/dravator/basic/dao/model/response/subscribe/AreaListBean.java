/*
 * Root of the area tree, decoded from the data object of area/list's answer.
 */
package com.dravator.basic.dao.model.response.subscribe;

import java.util.List;

public class AreaListBean {
    private List<AreaBean> areas;

    public List<AreaBean> getAreas() {
        return areas;
    }
}
