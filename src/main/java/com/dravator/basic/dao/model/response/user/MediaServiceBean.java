/*
 * Gson fills code from each serviceList entry of MediaDetailBean.
 */
package com.dravator.basic.dao.model.response.user;

/**
 * A service the media account is authorised for.
 */
public class MediaServiceBean {
    private String code;

    public String getCode() {
        return code;
    }
}
