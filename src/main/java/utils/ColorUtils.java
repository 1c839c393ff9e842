/*
 * Hands colour strings to Android's Color.parseColor and returns the colour int.
 */
package utils;

import android.graphics.Color;

public class ColorUtils {

    /** A colour string such as "#3478F6" as a colour int. */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
