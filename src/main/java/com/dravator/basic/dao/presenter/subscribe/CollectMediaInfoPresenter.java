/*
 * Connects the application form to the server requests: each public method builds one BaseLogic
 * and hands it to run. run calls request on a shared pool thread and then posts either the result
 * to the matching View handler or the failure to handleError through the main looper. Requests are
 * independent, so two calls may finish in either order. The constructor registers the presenter
 * with the view, which is how the fragment built by BasePresenterFragment obtains it.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.dao.logic.BaseLogic;
import com.dravator.basic.dao.logic.subscribe.AreaListLogic;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaCheckRegisterParams;
import com.dravator.basic.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.dravator.basic.dao.model.params.subscribe.UploadMissiveParams;
import com.dravator.basic.dao.wrapper.subscribe.CollectMediaInfoWrapper;
import com.dravator.luck.picture.lib.PictureSelectorActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Runs each request of the form off the main thread and answers the form on the main thread.
 */
public class CollectMediaInfoPresenter implements CollectMediaInfoWrapper.Presenter {
    /**
     * Static, so every presenter shares it and its threads outlive one screen; a cached pool
     * starts a thread per concurrent request and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Activity activity;
    private final CollectMediaInfoWrapper.View view;
    /**
     * Bound to the main looper, so every view callback runs on the UI thread, whichever pool
     * thread finished the request.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CollectMediaInfoPresenter(Activity activity, CollectMediaInfoWrapper.View view) {
        this.activity = activity;
        this.view = view;
        // Runs before the constructor returns, so the view receives the presenter as soon as it is
        // created.
        view.setPresenter(this);
    }

    @Override
    public void getArea() {
        run(new AreaListLogic(activity), view::handleGetArea);
    }

    @Override
    public void checkHasRegister(MediaCheckRegisterParams params) {
        run(new MediaCheckRegisterLogic(activity, params), view::handleCheckRegister);
    }

    @Override
    public void requestSendAuthCode(MediaSendAuthCodeParams params) {
        run(new MediaSendAuthCodeLogic(activity, params), view::handleSendAuthCode);
    }

    @Override
    public void requestUploadMediaIcon(UploadMissiveParams params) {
        run(new UploadMediaIconUrlLogic(activity, params), view::handleUploadMediaIcon);
    }

    @Override
    public void openPictureSelector(Activity activity, int requestCode) {
        // Starts the picker from the activity passed in, so its result reaches that activity's
        // onActivityResult under requestCode; MainActivity passes it on to the form fragment.
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class), requestCode);
    }

    /** A failure reaches handleError tagged with the logic's class name. */
    private <T> void run(BaseLogic<T> logic, Consumer<T> answer) {
        EXECUTOR.execute(() -> {
            try {
                T result = logic.request();
                // Only LogicException is caught; an unchecked exception on the pool thread reaches
                // neither handler.
                mainHandler.post(() -> answer.accept(result));
            } catch (BaseLogic.LogicException e) {
                // isToken is always false from here; the tag tells the view which request failed,
                // e.g. the full class name of MediaSendAuthCodeLogic after a code request.
                mainHandler.post(() -> view.handleError(false, logic.getClass().getName(), e.getErrorCode(), e.getMessage()));
            }
        });
    }
}
