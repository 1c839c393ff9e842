/*
 * Request body for media/checkRegister; Gson sends phone as its only key.
 */
package com.dravator.basic.dao.model.params.subscribe;

public class MediaCheckRegisterParams {
    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
