/*
 * Builds its dialog once from a PickerBuilder and keeps the lists for columns two and three so
 * value changes can refill them. setOptions must run before show or any column change, because
 * both refill methods read those lists. Refills cascade: a change in column one refills two, which
 * refills three, and every fill resets its column to index 0.
 */
package widget;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dravator.modle_media_certification.R;

import java.util.List;

/**
 * A dialog with three linked columns, e.g. province, city and county: changing a column refills
 * the columns after it from the lists and selects their first item. An empty list shows one
 * blank item. Confirm reports the three selected indices.
 */
public class PickerView {
    private final Dialog dialog;
    private final NumberPicker options1;
    private final NumberPicker options2;
    private final NumberPicker options3;
    private List<? extends List<String>> options2Items;
    private List<? extends List<? extends List<String>>> options3Items;

    PickerView(PickerBuilder builder) {
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        view.setBackgroundColor(builder.backgroundColor);
        view.findViewById(R.id.divider).setBackgroundColor(builder.dividerColor);
        TextView title = view.findViewById(R.id.tvTitle);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        TextView cancel = view.findViewById(R.id.btnCancel);
        TextView submit = view.findViewById(R.id.btnSubmit);
        cancel.setTextColor(builder.buttonColor);
        submit.setTextColor(builder.buttonColor);
        options1 = view.findViewById(R.id.options1);
        options2 = view.findViewById(R.id.options2);
        options3 = view.findViewById(R.id.options3);
        // builder.textSize is in sp, while NumberPicker.setTextSize takes pixels.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                builder.context.getResources().getDisplayMetrics());
        for (NumberPicker picker : new NumberPicker[]{options1, options2, options3}) {
            picker.setTextColor(builder.centerTextColor);
            picker.setTextSize(textSize);
            // No wrapping, so the first and last items stay at the ends of each column.
            picker.setWrapSelectorWheel(false);
        }
        // These fire on user scrolls; setValue in fill does not call them, so refills never chain
        // through the listeners.
        options1.setOnValueChangedListener((picker, oldVal, newVal) -> refillOptions2());
        options2.setOnValueChangedListener((picker, oldVal, newVal) -> refillOptions3());

        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // Every column's range starts at 0, so getValue is the index into its list.
            builder.listener.onOptionsSelect(options1.getValue(), options2.getValue(), options3.getValue(), v);
            dialog.dismiss();
        });
        builder.customListener.customLayout(view);
    }

    public void setOptions(List<String> options1Items, List<? extends List<String>> options2Items,
                           List<? extends List<? extends List<String>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        fill(options1, options1Items);
        refillOptions2();
    }

    public void show() {
        dialog.show();
    }

    private void refillOptions2() {
        int i = options1.getValue();
        // An index past the end of options2Items leaves column two with a single blank item;
        // column three is refilled after it either way.
        fill(options2, i < options2Items.size() ? options2Items.get(i) : null);
        refillOptions3();
    }

    private void refillOptions3() {
        int i = options1.getValue();
        int j = options2.getValue();
        // With i = 1 and j = 2, options3Items.get(1).get(2) fills column three; if either index is
        // out of range, or that list is empty, the column shows one blank.
        fill(options3, i < options3Items.size() && j < options3Items.get(i).size() ? options3Items.get(i).get(j) : null);
    }

    private static void fill(NumberPicker picker, List<String> items) {
        // An empty or null list becomes one blank entry, which keeps the max value at 0 rather
        // than -1.
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        // Displayed values must never outnumber the range, so they are cleared before it changes.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // Always back to the first item, so the next column's refill reads index 0.
        picker.setValue(0);
    }
}
