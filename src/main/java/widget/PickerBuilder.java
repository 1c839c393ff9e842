/*
 * Collects PickerView settings in package-private fields that the PickerView constructor reads
 * directly when build is called. Setters return the builder for chaining. A setting left unset
 * keeps its Java default of 0 or null, which PickerView applies as is, so a colour left at 0 is
 * transparent. setLayoutRes must be called before build, because the constructor inflates
 * layoutRes and calls customListener unconditionally.
 */
package widget;

import android.content.Context;
import android.view.View;

/**
 * Sets up a PickerView: its colours, title, text size and layout, and who hears the choice.
 */
public class PickerBuilder {

    public interface OnOptionsSelectListener {
        /** The selected index of each column. */
        void onOptionsSelect(int options1, int options2, int options3, View view);
    }

    public interface CustomListener {
        /** Called with the inflated layout. */
        void customLayout(View view);
    }

    final Context context;
    /**
     * Called by the picker's confirm button before the dialog is dismissed.
     */
    final OnOptionsSelectListener listener;
    String titleText;
    int dividerColor;
    int centerTextColor;
    int textSize;
    int backgroundColor;
    int titleColor;
    int buttonColor;
    int layoutRes;
    CustomListener customListener;

    public PickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public PickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public PickerBuilder setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        return this;
    }

    /** In sp. */
    public PickerBuilder setTextSize(int textSize) {
        // Converted to pixels against the display metrics in PickerView.
        this.textSize = textSize;
        return this;
    }

    public PickerBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public PickerBuilder setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public PickerBuilder setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        return this;
    }

    /** layoutRes holds a title, cancel and confirm, a divider and three NumberPickers, as layout_pickerview_options. */
    public PickerBuilder setLayoutRes(int layoutRes, CustomListener customListener) {
        this.layoutRes = layoutRes;
        // Called once with the inflated view at the end of PickerView's constructor, after the
        // built-in buttons are wired.
        this.customListener = customListener;
        return this;
    }

    public PickerView build() {
        return new PickerView(this);
    }
}
