/*
 * Launches the form with empty extras and waits until the province list has loaded from the
 * server. It then prints the logo address, every visible text field, the submit button's state and
 * the province count.
 */
package com.velrolio.zsxt;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravator.certification.fragment.McGovernmentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -q test -Dtest=FormStart): runs the server replacement on this machine, hands a
 * signed-in user over as sign-in would, launches MainActivity as Android does, lets it settle and
 * prints what the form shows.
 */
@RunWith(RobolectricTestRunner.class)
public class FormStart {

    @Test
    public void start() throws Exception {
        McGovernmentFragment form = FormHarness.form(FormHarness.open(new Bundle()).get());
        FormHarness.waitFor(() -> !form.provinceNames.isEmpty());
        System.out.println("logo: " + form.mediaIconUrl);
        print(form.getView());
        System.out.println("submit button: " + (form.submitButton.isEnabled() ? "enabled" : "disabled"));
        System.out.println("provinces loaded: " + form.provinceNames.size());
    }

    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            String hint = text.getHint() == null ? "" : " (" + text.getHint() + ")";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + hint + ": " + text.getText());
        }
    }
}
