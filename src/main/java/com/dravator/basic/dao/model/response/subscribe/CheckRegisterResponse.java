/*
 * Gson fills phoneStatus from media/checkRegister's data; it stays a String, so compare it with
 * "0", not 0.
 */
package com.dravator.basic.dao.model.response.subscribe;

/**
 * phoneStatus: "0" applying, "1" registered, "2" or "3" free to apply.
 */
public class CheckRegisterResponse {
    private String phoneStatus;

    public String getPhoneStatus() {
        return phoneStatus;
    }
}
