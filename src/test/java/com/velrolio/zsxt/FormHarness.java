/*
 * Brings the form up under Robolectric for tests. open starts the local server, installs a
 * signed-in user and runs MainActivity with extras that firstApplication or resubmission build.
 * form then fetches the fragment in the content area, and waitFor drains the main looper until a
 * test's condition holds, so tests call them in that order.
 */
package com.velrolio.zsxt;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.core.LostRoutes;
import com.dravator.basic.dao.model.response.subscribe.MediaDetailBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.certification.fragment.McGovernmentFragment;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import server.AppServer;
import user.UserManager;

/**
 * Opens the form as the app does: the server replacement running at the app's own address, a
 * user handed over as sign-in would, and the launcher activity with the given extras.
 */
public final class FormHarness {
    public static final String USER_PHONE = "13712345678";

    public static ActivityController<MainActivity> open(Bundle extras) throws IOException {
        // This comes before the build so the form's first requests find a listener.
        // AppServer.start only creates a server on its first call, so later opens reuse it.
        AppServer.start(URI.create(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
        LostRoutes.record();
        UserManager.getInstance().setUserInfo(new Gson().fromJson("{\"id\": \"u7\", \"username\": \"lilei\", \"realname\": \"Li Lei\","
                + " \"phone\": \"" + USER_PHONE + "\", \"headimg\": \"http://localhost/avatar.png\"}", UserInfoBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() takes the activity through create, start, resume and visible, so the form's view
        // exists on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The arguments of a first application with its authorisation letter. */
    public static Bundle firstApplication() {
        Bundle extras = new Bundle();
        extras.putString("missive_id", "m9");
        return extras;
    }

    /** The arguments of a resubmission: an earlier application recorded with this phone. */
    public static Bundle resubmission(String phone) {
        Bundle extras = new Bundle();
        extras.putInt("authenticate_status", 1);
        extras.putString("missive_id", "m9");
        // Gson parses this record into MediaDetailBean, which is stored as a Parcelable. Its phone
        // is the argument, so a test can make it match USER_PHONE or differ from it.
        extras.putParcelable("authenticate_response", new Gson().fromJson("{\"id\": \"42\", \"name\": \"Chengdu Daily\","
                + " \"logo\": \"http://localhost/logo.png\", \"realName\": \"Wang Fang\", \"phone\": \"" + phone + "\","
                + " \"idNumber\": \"11010519491231002X\", \"orgName\": \"Chengdu Media Group\", \"province\": \"Sichuan\","
                + " \"city\": \"Chengdu\", \"county\": \"Wuhou\", \"description\": \" City news. \", \"telephone\": \"028-85551234\","
                + " \"email\": \"news@cd.cn\", \"serviceList\": [{\"code\": \"A\"}, {\"code\": \"B\"}],"
                + " \"groups\": [{\"id\": \"3\", \"name\": \"Culture\"}, {\"id\": \"7\", \"name\": \"Sport\"}]}", MediaDetailBean.class));
        return extras;
    }

    public static McGovernmentFragment form(MainActivity activity) {
        // Gives null if no fragment holds the content area, and throws ClassCastException if a
        // fragment of another type does.
        return (McGovernmentFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Runs the main thread's work until condition holds, as answers arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < deadline) {
            // Idling runs what other threads posted to the main looper before the condition is
            // read. A condition that is true at once returns without sleeping, and after ten
            // seconds fail throws AssertionError.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("Timed out");
    }
}
