/*
 * Posts an empty body to area/list and maps the answer's data object to AreaListBean, whose areas
 * list nests provinces, cities and counties through AreaBean.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;

import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;

/**
 * Fetches the provinces with their cities and counties.
 */
public class AreaListLogic extends BaseLogic<AreaListBean> {

    public AreaListLogic(Context context) {
        super(context);
    }

    @Override
    public AreaListBean request() throws LogicException {
        // When data is absent or null, Gson returns null here instead of throwing, so callers get
        // a null bean.
        return gson.fromJson(post("area/list", "application/json", new byte[0]).get("data"), AreaListBean.class);
    }
}
