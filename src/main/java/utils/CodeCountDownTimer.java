/*
 * Drives a resend-code label from Android's CountDownTimer: each tick disables the view and shows
 * the whole seconds left, and the finish step restores the text and colour given at construction.
 * Nothing changes on screen until start() is called on the timer. The view is re-enabled only in
 * onFinish.
 */
package utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Counts the seconds down on a code button, which stays disabled until the count ends; then it
 * shows finishText in finishColorRes and is enabled again.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private final Context context;
    private final TextView textView;
    private final String finishText;
    private final int finishColorRes;

    public CodeCountDownTimer(Context context, TextView textView, long millisInFuture, long countDownInterval,
                              String finishText, int finishColorRes) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.textView = textView;
        this.finishText = finishText;
        this.finishColorRes = finishColorRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, e.g. 59,400 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // Also ends a running count when called early, e.g. after a failed request.
        cancel();
        textView.setText(finishText);
        // finishColorRes is a colour resource id, resolved against context rather than used as a
        // raw colour value.
        textView.setTextColor(ContextCompat.getColor(context, finishColorRes));
        textView.setEnabled(true);
    }
}
