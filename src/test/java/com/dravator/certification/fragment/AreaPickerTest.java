/*
 * Drives the fragment's area picker through FormHarness: the form is opened, the area list
 * awaited, and each column turned as a user would. The picked province, city and county land in
 * locationText joined by double tabs, with an empty name wherever a column shows only its blank
 * item.
 */
package com.dravator.certification.fragment;

import static com.velrolio.zsxt.FormHarness.form;
import static com.velrolio.zsxt.FormHarness.open;
import static com.velrolio.zsxt.FormHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.NumberPicker;

import com.dravator.modle_media_certification.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AreaPickerTest {

    @Test
    public void pickingAProvinceCityAndCountyShowsTheLocation() throws Exception {
        McGovernmentFragment form = form(open(new Bundle()).get());
        // waitFor polls until the asynchronously fetched list is set.
        waitFor(() -> form.areaList != null);
        Dialog picker = openPicker(form);
        choose(picker, R.id.options1, 1);
        // Index 1 of the first column is Gansu; its cities refill column two and the first city's
        // counties refill column three.
        assertArrayEquals(new String[]{"Lanzhou", "Tianshui", "Jiayuguan"}, shown(picker, R.id.options2));
        assertArrayEquals(new String[]{"Chengguan", "Qilihe"}, shown(picker, R.id.options3));
        choose(picker, R.id.options2, 1);
        assertArrayEquals(new String[]{"Qinzhou", "Maiji"}, shown(picker, R.id.options3));
        choose(picker, R.id.options3, 1);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertFalse(picker.isShowing());
        assertEquals("Gansu\t\tTianshui\t\tMaiji", form.locationText.getText().toString());

        picker = openPicker(form);
        choose(picker, R.id.options1, 1);
        choose(picker, R.id.options2, 2);
        // Jiayuguan has no counties, so column three holds the single blank item and the location
        // ends in an empty name.
        assertArrayEquals(new String[]{""}, shown(picker, R.id.options3));
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Gansu\t\tJiayuguan\t\t", form.locationText.getText().toString());

        picker = openPicker(form);
        // Overseas has no cities, leaving both later columns blank.
        choose(picker, R.id.options1, 2);
        picker.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Overseas\t\t\t\t", form.locationText.getText().toString());

        picker = openPicker(form);
        picker.findViewById(R.id.btnCancel).performClick();
        assertFalse(picker.isShowing());
        // Cancel dismisses without touching the earlier location.
        assertEquals("Overseas\t\t\t\t", form.locationText.getText().toString());

        // Until the area list has arrived, tapping opens nothing.
        form.areaList = null;
        form.locationText.performClick();
        // The latest dialog is still the earlier one, so no new picker was created.
        assertSame(picker, ShadowDialog.getLatestDialog());
    }

    private static Dialog openPicker(McGovernmentFragment form) {
        form.locationText.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        return picker;
    }

    /** Turns a column to index as a user's swipe does. */
    private static void choose(Dialog picker, int column, int index) {
        NumberPicker numberPicker = picker.findViewById(column);
        // The old value is read first so the listener gets the same pair a real scroll would
        // report.
        int old = numberPicker.getValue();
        numberPicker.setValue(index);
        // setValue alone does not notify the OnValueChangeListener, so the one the shadow holds is
        // called by hand.
        NumberPicker.OnValueChangeListener listener = shadowOf(numberPicker).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(numberPicker, old, index);
        }
    }

    private static String[] shown(Dialog picker, int column) {
        return ((NumberPicker) picker.findViewById(column)).getDisplayedValues();
    }
}
