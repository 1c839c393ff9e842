/*
 * Checks McGovernmentFragment's form logic through FormHarness: what a first application or a
 * resubmission shows on opening, the length limits and summary counter, when submit is enabled,
 * the round trip to the group screen, back handling and teardown, and how handleError reacts to
 * each failing logic. Fields are read and set directly on the fragment, and each text change
 * re-evaluates the submit button at once, with no waiting.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LostRoutes;
import com.dravator.basic.dao.logic.subscribe.AreaListLogic;
import com.dravator.basic.dao.logic.subscribe.MediaCheckRegisterLogic;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.subscribe.UploadMediaIconUrlLogic;
import com.dravator.basic.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.dravator.modle_media_certification.R;
import com.google.gson.Gson;
import com.velrolio.zsxt.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class McGovernmentFragmentTest {

    @Test
    public void firstApplicationStartsFromTheUsersAvatarAndPhone() throws Exception {
        McGovernmentFragment form = form(open(new Bundle()).get());
        // A first application begins with the user's avatar as the logo and the user's phone
        // already typed.
        assertEquals("http://localhost/avatar.png", form.mediaIconUrl);
        assertEquals(USER_PHONE, form.phoneEdit.getText().toString());
    }

    @Test
    public void resubmissionRestoresTheEarlierApplication() throws Exception {
        // A resubmission refills every field from the earlier application and locks the name, ID
        // number, company and phone.
        McGovernmentFragment form = form(open(resubmission("13612345678")).get());
        assertEquals("Chengdu Daily", form.mediaNameEdit.getText().toString());
        assertEquals("http://localhost/logo.png", form.mediaIconUrl);
        assertEquals("City news.", form.summaryEdit.getText().toString());
        assertEquals("028-85551234", form.landlineEdit.getText().toString());
        assertEquals("news@cd.cn", form.officeEmailEdit.getText().toString());
        assertEquals("Sichuan\t\tChengdu\t\tWuhou", form.locationText.getText().toString());
        assertLocked(form.realNameText, form.realNameEdit, "Wang Fang");
        assertLocked(form.idCardText, form.idCardEdit, "11010519491231002X");
        assertLocked(form.companyNameText, form.companyNameEdit, "Chengdu Media Group");
        assertLocked(form.phoneText, form.phoneEdit, "13612345678");
        assertEquals("A,B,", form.serviceAuthority);
        // Group names are joined with 、 for display and their ids with commas in groupIds.
        assertEquals("Culture、Sport", form.classifyText.getText().toString());
        assertEquals("3,7", form.groupIds);
    }

    /**
     * A locked field shows its value in the TextView and hides the edit box entirely.
     */
    private static void assertLocked(TextView text, View edit, String value) {
        assertEquals(value, text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, edit.getVisibility());
    }

    @Test
    public void namesToastAtTheirLimitAndTheSummaryCounts() throws Exception {
        McGovernmentFragment form = form(open(firstApplication()).get());
        String fifty = "m".repeat(50);
        // 49 characters pass silently; the 50th raises the limit toast, formatted with 50, for
        // both names.
        form.mediaNameEdit.setText(fifty.substring(1));
        assertNull(ShadowToast.getTextOfLatestToast());
        form.mediaNameEdit.setText(fifty);
        assertEquals(form.getString(R.string.mc_media_name_limit_prompt, 50), ShadowToast.getTextOfLatestToast());
        form.companyNameEdit.setText(fifty);
        assertEquals(form.getString(R.string.mc_company_name_limit_prompt, 50), ShadowToast.getTextOfLatestToast());
        form.summaryEdit.setText("City news.");
        // The counter shows the summary's length over 500; "City news." has 10 characters.
        assertEquals("10/500", form.summaryCountText.getText().toString());
    }

    @Test
    public void firstApplicationSubmitNeedsEveryField() throws Exception {
        McGovernmentFragment form = form(open(firstApplication()).get());
        // Real name, landline and email stay empty throughout, yet the button still enables below,
        // so they do not gate it.
        form.mediaNameEdit.setText("Chengdu Daily");
        form.companyNameEdit.setText("Chengdu Media Group");
        form.phoneCodeEdit.setText("1234");
        assertFalse(form.submitButton.isEnabled());
        // Typed last, the ID number and then the phone each decide the button.
        form.phoneEdit.setText("");
        form.idCardEdit.setText("11010519491231002X");
        assertFalse(form.submitButton.isEnabled());
        form.phoneEdit.setText(USER_PHONE);
        assertTrue(form.submitButton.isEnabled());
        form.idCardEdit.setText("");
        assertFalse(form.submitButton.isEnabled());
        form.idCardEdit.setText("11010519491231002X");
        assertTrue(form.submitButton.isEnabled());

        // Codes of 3 and 7 digits keep the button off, while 4 digits here and 6 in the
        // resubmission case enable it.
        for (String code : new String[]{"123", "1234567"}) {
            form.phoneCodeEdit.setText(code);
            assertFalse(code, form.submitButton.isEnabled());
        }
        form.phoneCodeEdit.setText("1234");
        assertTrue(form.submitButton.isEnabled());
        // A ten-digit phone fails the mobile check and turns the button off.
        form.phoneEdit.setText("1371234567");
        assertFalse(form.submitButton.isEnabled());
        form.phoneEdit.setText(USER_PHONE);
        // Clearing either name disables the button, and retyping it enables it again.
        for (EditText required : Arrays.asList(form.mediaNameEdit, form.companyNameEdit)) {
            String typed = required.getText().toString();
            required.setText("");
            assertFalse(form.submitButton.isEnabled());
            required.setText(typed);
            assertTrue(form.submitButton.isEnabled());
        }

        // Opened with an empty bundle rather than firstApplication, the same input never enables
        // the button.
        McGovernmentFragment withoutLetter = form(open(new Bundle()).get());
        withoutLetter.mediaNameEdit.setText("Chengdu Daily");
        withoutLetter.companyNameEdit.setText("Chengdu Media Group");
        withoutLetter.idCardEdit.setText("11010519491231002X");
        withoutLetter.phoneCodeEdit.setText("1234");
        assertFalse(withoutLetter.submitButton.isEnabled());
    }

    @Test
    public void resubmissionSubmitNeedsTheNameAndCode() throws Exception {
        McGovernmentFragment form = form(open(resubmission("13612345678")).get());
        // Only the code is missing at first; the restored fields already meet every other rule.
        assertFalse(form.submitButton.isEnabled());
        form.phoneCodeEdit.setText("1234");
        assertTrue(form.submitButton.isEnabled());
        for (String code : new String[]{"123", "1234567"}) {
            form.phoneCodeEdit.setText(code);
            assertFalse(code, form.submitButton.isEnabled());
        }
        form.phoneCodeEdit.setText("123456");
        // The media name still gates a resubmission even though other fields are locked.
        form.mediaNameEdit.setText("");
        assertFalse(form.submitButton.isEnabled());
    }

    @Test
    public void chosenGroupsReplaceTheShownOnes() throws Exception {
        MainActivity activity = open(resubmission("13612345678")).get();
        McGovernmentFragment form = form(activity);
        form.classifyText.performClick();
        // Tapping the groups opens AuthGroupActivity, which ARouter cannot resolve here, handing
        // it the current groups under auth_group_result.
        ArrayList<MediaInfoGroupsBean> handed = LostRoutes.last("/mc/activity/AuthGroupActivity").getExtras()
                .getParcelableArrayList("auth_group_result");
        assertEquals(Arrays.asList("3", "7"), Arrays.asList(handed.get(0).getId(), handed.get(1).getId()));

        // Each result replaces the shown groups rather than adding to them.
        shadowOf(activity).callOnActivityResult(form.groupRequestCode, Activity.RESULT_OK, groups("{\"id\": \"3\", \"name\": \"A\"}, {\"id\": \"7\", \"name\": \"B\"}"));
        assertEquals("A、B", form.classifyText.getText().toString());
        assertEquals("3,7", form.groupIds);
        shadowOf(activity).callOnActivityResult(form.groupRequestCode, Activity.RESULT_OK, groups("{\"id\": \"9\", \"name\": \"C\"}"));
        assertEquals("C", form.classifyText.getText().toString());
        assertEquals("9", form.groupIds);
    }

    private static Intent groups(String json) {
        // Builds the result intent in the shape the group screen returns: a parcelable list under
        // auth_group_result.
        MediaInfoGroupsBean[] groups = new Gson().fromJson("[" + json + "]", MediaInfoGroupsBean[].class);
        return new Intent().putParcelableArrayListExtra("auth_group_result", new ArrayList<>(Arrays.asList(groups)));
    }

    @Test
    public void backIsNotConsumedAndDestroyingStopsTheCountdown() throws Exception {
        ActivityController<MainActivity> controller = open(new Bundle());
        McGovernmentFragment form = form(controller.get());
        // false means the fragment leaves back to the activity, which then finishes.
        assertFalse(form.onBackPressed());
        form.obtainCodeText.performClick();
        // Waited for because the countdown starts only once the send succeeds.
        waitFor(() -> "60s".contentEquals(form.obtainCodeText.getText()));
        // Destroying the activity stops the countdown, so three idle seconds leave it at 60s.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("60s", form.obtainCodeText.getText().toString());

        MainActivity activity = open(new Bundle()).get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorsAreRoutedByTheFailedLogic() throws Exception {
        McGovernmentFragment form = form(open(firstApplication()).get());
        // Area list failures show nothing.
        form.handleError(false, AreaListLogic.class.getName(), -1, "area");
        assertNull(ShadowToast.getTextOfLatestToast());

        // A failed registration check shows the server's message as a toast.
        form.handleError(false, MediaCheckRegisterLogic.class.getName(), -1, "check");
        assertEquals("check", ShadowToast.getTextOfLatestToast());

        form.obtainCodeText.performClick();
        waitFor(() -> !form.obtainCodeText.isEnabled());
        // A failed code request shows the message, restores the button's text and enables it, and
        // the countdown does not come back two seconds later.
        form.handleError(false, MediaSendAuthCodeLogic.class.getName(), 1001, "code");
        assertEquals("code", ShadowToast.getTextOfLatestToast());
        assertEquals(form.getString(R.string.mc_obtain_phone_code), form.obtainCodeText.getText().toString());
        assertTrue(form.obtainCodeText.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.obtainCodeText.isEnabled());

        // A failed upload shows the message and forgets the logo url.
        form.handleError(false, UploadMediaIconUrlLogic.class.getName(), 1002, "upload");
        assertEquals("upload", ShadowToast.getTextOfLatestToast());
        assertEquals("", form.mediaIconUrl);
    }
}
