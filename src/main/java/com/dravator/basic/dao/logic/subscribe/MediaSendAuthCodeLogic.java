/*
 * Posts the phone as JSON to media/sendAuthCode and, on success, returns only the answer's message
 * wrapped in a CommonResponse; the answer's data is not read.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;

/**
 * Has the server text a verification code to a phone.
 */
public class MediaSendAuthCodeLogic extends BaseLogic<CommonResponse> {
    private final MediaSendAuthCodeParams params;

    public MediaSendAuthCodeLogic(Context context, MediaSendAuthCodeParams params) {
        super(context);
        this.params = params;
    }

    @Override
    public CommonResponse request() throws LogicException {
        CommonResponse response = new CommonResponse();
        // Reached only when code is 0, so this is the server's success text; an answer without
        // "message" throws NullPointerException.
        response._response = postJson("media/sendAuthCode", params).get("message").getAsString();
        return response;
    }
}
