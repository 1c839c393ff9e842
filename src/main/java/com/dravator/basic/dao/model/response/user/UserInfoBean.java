/*
 * Gson-filled record of the signed-in user with getters only; UserManager holds the current
 * instance. Field names are the JSON keys, so realname and headimg keep this exact spelling.
 */
package com.dravator.basic.dao.model.response.user;

/**
 * The signed-in user.
 */
public class UserInfoBean {
    private String id;
    private String username;
    private String realname;
    private String phone;
    private String headimg;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getRealname() {
        return realname;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimg() {
        return headimg;
    }
}
