/*
 * Defines the contract between the form and its presenter. Presenter methods start work and return
 * at once; each has a matching View handler that the presenter calls on the main thread with the
 * decoded result, or handleError on failure. setPresenter is how the view receives a presenter
 * that was created reflectively.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import android.app.Activity;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.model.response.subscribe.AreaListBean;
import com.dravator.basic.dao.model.response.subscribe.CheckRegisterResponse;

/**
 * The media application form and the presenter that talks to the server for it.
 */
public interface CollectMediaInfoWrapper {

    interface View {
        /**
         * Called from the presenter's constructor, before any request has started.
         */
        void setPresenter(Presenter presenter);

        void handleGetArea(AreaListBean areaListBean);

        void handleCheckRegister(CheckRegisterResponse checkRegisterResponse);

        /**
         * The server's success message is in response._response.
         */
        void handleSendAuthCode(CommonResponse response);

        /**
         * Receives the data string from media/uploadIcon, the address of the stored image.
         */
        void handleUploadMediaIcon(String url);

        /** tag is the class name of the logic that failed. */
        void handleError(boolean isToken, String tag, int errorCode, String message);
    }

    interface Presenter {
        void getArea();

        void checkHasRegister(MediaCheckRegisterParams params);

        void requestSendAuthCode(MediaSendAuthCodeParams params);

        void requestUploadMediaIcon(UploadMissiveParams params);

        /** Lets the user pick one picture; it comes back to activity under requestCode. */
        void openPictureSelector(Activity activity, int requestCode);
    }
}
