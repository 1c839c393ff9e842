/*
 * Keeps the application context in a static field so toasts can be shown from anywhere; init must
 * run before showText or showRes.
 */
package utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the application's context, which the Application hands over through init.
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void showText(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showRes(int resId) {
        showText(context.getString(resId));
    }
}
