/*
 * Static checks over typed text: each precompiled pattern must match the whole string, and null
 * never matches.
 */
package utils;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Reads and checks what the user typed.
 */
public class InputUtils {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern LANDLINE = Pattern.compile("0\\d{2,3}-?\\d{7,8}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CARD_CHECK_CHARS = "10X98765432";

    /** The edit box's text without surrounding blanks. */
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** An 11-digit mobile number starting 13 to 19. */
    public static boolean isMobile(String text) {
        // matches() requires the full text, so a ten-digit 1371234567 fails.
        return text != null && MOBILE.matcher(text).matches();
    }

    /** Type "1" checks a landline, an area code from 0 then 7 or 8 digits (e.g. 028-85551234); any other type a mobile number. */
    public static boolean isTelephone(String type, String text) {
        // Anything but the exact string "1", null included, falls back to the mobile check.
        if (!"1".equals(type)) {
            return isMobile(text);
        }
        return text != null && LANDLINE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** An 18-character ID number: 17 digits and the check character they give (a digit or X). */
    public static boolean isIdCard(CharSequence text) {
        if (text == null || !ID_CARD.matcher(text).matches()) {
            return false;
        }
        // The 17 digits are multiplied by ID_CARD_WEIGHTS and summed, and sum % 11 picks the
        // expected character from ID_CARD_CHECK_CHARS; a remainder of 2, for example, expects 'X'.
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        // Upper-casing lets a lowercase x pass as X.
        return Character.toUpperCase(text.charAt(17)) == ID_CARD_CHECK_CHARS.charAt(sum % 11);
    }

    /** A stored text made ready for an edit box: surrounding blanks dropped. */
    public static String formatText(String text) {
        // Null becomes empty text, never null.
        return text == null ? "" : text.trim();
    }
}
