/*
 * Adapts TextWatcher to a two-argument callback that also carries the watched EditText, so one
 * listener can serve several boxes and tell them apart.
 */
package widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Reports each change of an edit box's text together with the edit box.
 */
public class InputWatcher implements TextWatcher {

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence charSequence, View view);
    }

    private final EditText editText;
    private final OnTextChangedListener listener;

    public InputWatcher(EditText editText, OnTextChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        listener.onTextChanged(s, editText);
    }
}
