/*
 * Exercises the jobs McGovernmentFragment hands to its server: fetching and caching the area list,
 * compressing and uploading a picked logo, sending the phone code, and checking and then handing
 * on an application. Each case opens the form through FormHarness and, because these jobs finish
 * off the main thread, polls with waitFor until their effect shows on the form, in the shared
 * preferences or in the toasts. Hand-offs to other modules' screens are read back from LostRoutes,
 * which records the navigations ARouter cannot resolve.
 */
package com.dravator.certification.fragment;

import static com.velrolio.zsxt.FormHarness.USER_PHONE;
import static com.velrolio.zsxt.FormHarness.firstApplication;
import static com.velrolio.zsxt.FormHarness.form;
import static com.velrolio.zsxt.FormHarness.open;
import static com.velrolio.zsxt.FormHarness.resubmission;
import static com.velrolio.zsxt.FormHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.core.LostRoutes;
import com.alibaba.android.arouter.facade.Postcard;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.PictureSelectorActivity;
import com.dravator.modle_media_certification.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrolio.zsxt.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FormServerJobsTest {
    /**
     * Not routed in this module, so navigating there lands in LostRoutes, where handedOn finds the
     * postcard.
     */
    private static final String PERMISSION_SCREEN = "/mc/activity/AuthPermissionListActivity";

    @Test
    public void areasAreFetchedCachedAndThenShownFromTheCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        McGovernmentFragment first = form(open(new Bundle()).get());
        waitFor(() -> !first.provinceNames.isEmpty());
        assertEquals(Arrays.asList("Sichuan", "Gansu", "Overseas"), first.provinceNames);
        // The fetched areas are kept as JSON under sp_area_list.
        assertTrue(SPUtils.getString(context, "sp_area_list").contains("Jiayuguan"));

        // A cache with at least one area is used as is: the provinces are there as soon as the
        // form opens, and after 300 ms plus an idle main looper they are still the cached ones, so
        // no fetch replaced them.
        SPUtils.putString(context, "sp_area_list", "{\"areas\": [{\"name\": \"Cached\", \"childAreaList\": []}]}");
        McGovernmentFragment cached = form(open(new Bundle()).get());
        assertEquals(Arrays.asList("Cached"), cached.provinceNames);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Cached"), cached.provinceNames);

        // An empty areas array counts as no cache, so the form fetches again and overwrites the
        // stored list.
        SPUtils.putString(context, "sp_area_list", "{\"areas\": []}");
        McGovernmentFragment refetched = form(open(new Bundle()).get());
        waitFor(() -> !refetched.provinceNames.isEmpty());
        assertEquals("Sichuan", refetched.provinceNames.get(0));
        assertTrue(SPUtils.getString(context, "sp_area_list").contains("Sichuan"));
    }

    @Test
    public void aPickedLogoIsCompressedUploadedAndShown() throws Exception {
        MainActivity activity = open(new Bundle()).get();
        McGovernmentFragment form = form(activity);
        // Tapping the logo starts the picture selector for a result tagged with
        // mediaHeadRequestCode.
        form.mediaHeadView.performClick();
        ShadowActivity.IntentForResult toSelector = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(form.mediaHeadRequestCode, toSelector.requestCode);

        // The selector, started from that same intent, asks the device for any image through
        // ACTION_GET_CONTENT.
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, toSelector.intent).setup().get();
        Intent toDevicePicker = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, toDevicePicker.getAction());
        assertEquals("image/*", toDevicePicker.getType());
        File png = File.createTempFile("logo", ".png");
        // A 40 by 30 RGB PNG written to disk is returned as the user's pick.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        shadowOf(selector).receiveResult(toDevicePicker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Given the pick, the selector finishes at once and returns a non-empty JPEG copy
        // compressed into its own cache directory.
        assertTrue(selector.isFinishing());
        Intent picked = shadowOf(selector).getResultIntent();
        File copy = new File(PictureSelector.obtainMultipleResult(picked).get(0).getCompressPath());
        assertEquals(selector.getCacheDir(), copy.getParentFile());
        assertTrue(copy.getName().endsWith(".jpg") && copy.length() > 0);

        // Returning the selector's result to the activity reaches the fragment, which uploads the
        // copy; the new url lies under the server's files/ path, and the head view swaps the
        // ic_circle_replace placeholder for the downloaded bitmap.
        shadowOf(activity).receiveResult(toSelector.intent, shadowOf(selector).getResultCode(), picked);
        waitFor(() -> form.mediaIconUrl.startsWith(form.getString(R.string.server_url) + "files/"));
        waitFor(() -> form.mediaHeadView.getDrawable() instanceof BitmapDrawable
                && shadowOf(form.mediaHeadView.getDrawable()).getCreatedFromResId() != R.drawable.ic_circle_replace);

        // The server refuses an empty picture.
        Files.write(copy.toPath(), new byte[0]);
        // Sending the same result again uploads the emptied file; the failure toast comes with a
        // cleared mediaIconUrl and a disabled submit button.
        shadowOf(activity).callOnActivityResult(form.mediaHeadRequestCode, Activity.RESULT_OK, picked);
        waitFor(() -> "The picture is empty".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", form.mediaIconUrl);
        assertFalse(form.submitButton.isEnabled());
    }

    @Test
    public void theCodeGoesOnlyToAGoodPhoneAndStartsTheCountdown() throws Exception {
        McGovernmentFragment form = form(open(new Bundle()).get());
        // Ten digits fail the mobile pattern, so the only toast is the input prompt and no code is
        // requested.
        form.phoneEdit.setText("1371234567");
        form.obtainCodeText.performClick();
        assertEquals(form.getString(R.string.string_input_right_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        form.phoneEdit.setText(USER_PHONE);
        form.obtainCodeText.performClick();
        // The success toast masks the middle four digits, and the button turns into a disabled
        // countdown from 60s that loses one second per second of main-looper time.
        waitFor(() -> "The code was sent to 137****5678".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("60s", form.obtainCodeText.getText().toString());
        assertFalse(form.obtainCodeText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", form.obtainCodeText.getText().toString());

        // A resubmission sends the code to the phone on record; when the server refuses it, the
        // toast names the number and the button stays usable.
        McGovernmentFragment badRecord = form(open(resubmission("1361234567")).get());
        badRecord.obtainCodeText.performClick();
        waitFor(() -> "No code can be sent to 1361234567".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(badRecord.obtainCodeText.isEnabled());
    }

    @Test
    public void submittingChecksThePhoneAndTheInputThenHandsOnTheApplication() throws Exception {
        McGovernmentFragment form = form(open(firstApplication()).get());
        form.mediaNameEdit.setText("Chengdu Daily");
        form.companyNameEdit.setText("Chengdu Media Group");
        form.realNameEdit.setText("Li Lei");
        form.idCardEdit.setText("11010519491231002X");
        form.phoneCodeEdit.setText("1234");
        // The server reports 13800000000 as already applying and 13900000000 as registered, and
        // either answer stops the submit.
        form.phoneEdit.setText("13800000000");
        submitAndExpect(form, form.getString(R.string.mc_phone_applying));
        form.phoneEdit.setText("13900000000");
        submitAndExpect(form, form.getString(R.string.mc_phone_has_registe));
        form.phoneEdit.setText(USER_PHONE);
        // Without the leading 0 and area code, the landline pattern fails.
        form.landlineEdit.setText("85551234");
        submitAndExpect(form, form.getString(R.string.mc_input_right_call));
        form.landlineEdit.setText("028-85551234");
        // No dot after the @, so the email check fails.
        form.officeEmailEdit.setText("news@cd");
        submitAndExpect(form, form.getString(R.string.check_email_prompt));
        form.officeEmailEdit.setText("news@cd.cn");
        // The same ID number with a check character its digits do not give; the toast is formatted
        // with the length 18.
        form.idCardEdit.setText("110105194912310021");
        submitAndExpect(form, form.getString(R.string.input_right_id_card, 18));
        // None of the refused submits reached the permission screen.
        assertNull(LostRoutes.last(PERMISSION_SCREEN));

        form.idCardEdit.setText("11010519491231002X");
        form.submitButton.performClick();
        // The hand-off comes only after the server's phone check passes, so it is polled for.
        waitFor(() -> LostRoutes.last(PERMISSION_SCREEN) != null);
        // The ApplyMediaParams handed on carry the typed values, the phone as both media and
        // operator phone, and missiveId m9 and mediaType 3.
        JsonObject sent = handedOn();
        assertEquals("Chengdu Daily", sent.get("mediaName").getAsString());
        assertEquals("Li Lei", sent.get("realName").getAsString());
        assertEquals("11010519491231002X", sent.get("idcard").getAsString());
        assertEquals(USER_PHONE, sent.get("mediaPhone").getAsString());
        assertEquals(USER_PHONE, sent.get("operatorPhone").getAsString());
        assertEquals("m9", sent.get("missiveId").getAsString());
        assertEquals(3, sent.get("mediaType").getAsInt());

        // A resubmission skips the phone check and sends what is on record.
        McGovernmentFragment again = form(open(resubmission("13612345678")).get());
        again.realNameEdit.setText("Typed Name");
        again.phoneCodeEdit.setText("1234");
        again.submitButton.performClick();
        // Read straight after the click: with no phone check there is nothing to wait for.
        sent = handedOn();
        // The locked record wins over the typed name, and the organisation, phone, mediaId and
        // service authority all come from the restored application.
        assertEquals("Wang Fang", sent.get("realName").getAsString());
        assertEquals("Chengdu Media Group", sent.get("organizationName").getAsString());
        assertEquals("13612345678", sent.get("mediaPhone").getAsString());
        assertEquals("42", sent.get("mediaId").getAsString());
        assertEquals("A,B,", sent.get("serviceAuthority").getAsString());

        // With another status, a resubmission checks the phone on record.
        Bundle checked = resubmission("13900000000");
        // With authenticate_status 0 the resubmission checks its recorded phone, which the server
        // reports as registered.
        checked.putInt("authenticate_status", 0);
        McGovernmentFragment recorded = form(open(checked).get());
        recorded.phoneCodeEdit.setText("1234");
        submitAndExpect(recorded, recorded.getString(R.string.mc_phone_has_registe));
    }

    private static void submitAndExpect(McGovernmentFragment form, String toast) throws InterruptedException {
        // The toast must differ beforehand, so the wait below proves this click produced it.
        assertNotEquals(toast, ShadowToast.getTextOfLatestToast());
        form.submitButton.performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static JsonObject handedOn() {
        Postcard postcard = LostRoutes.last(PERMISSION_SCREEN);
        // Gson turns the parcelable into a JSON tree so its fields can be read by their serialized
        // names.
        return new Gson().toJsonTree(postcard.getExtras().getParcelable("ApplyMediaParams")).getAsJsonObject();
    }
}
