/*
 * Sends the phone held in MediaCheckRegisterParams as JSON to media/checkRegister and decodes the
 * answer's data into a CheckRegisterResponse, whose phoneStatus tells the form what to do next.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;

import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;

/**
 * Asks whether a phone already has a media account or an application.
 */
public class MediaCheckRegisterLogic extends BaseLogic<CheckRegisterResponse> {
    /**
     * Kept from construction and serialised again on each request call.
     */
    private final MediaCheckRegisterParams params;

    public MediaCheckRegisterLogic(Context context, MediaCheckRegisterParams params) {
        super(context);
        this.params = params;
    }

    @Override
    public CheckRegisterResponse request() throws LogicException {
        // A nonzero code throws in post before data is read; a missing data field yields null
        // instead of a response.
        return gson.fromJson(postJson("media/checkRegister", params).get("data"), CheckRegisterResponse.class);
    }
}
