/*
 * Static helpers for the screens: Persian digit conversion, grouping of whole numbers and phone
 * masking, plus thin pass-throughs to media3 logging, Objects.equals, AppCompatResources,
 * MaterialResources and ThemeEnforcement. Only the first three hold logic. Each works on one
 * string and copies the characters it does not change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

/**
 * Formats the numbers that the screens show.
 */
public final class HtmlUtils {
    /** The text with its Latin digits written as Persian digits. */
    public static String format(String text) {
        // A null text yields the empty string, so callers can pass absent values straight through.
        if (text == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Each ASCII digit maps by its offset from U+06F0, so '7' becomes U+06F7. Other
            // characters, including Persian digits already present, are copied unchanged.
            out.append(c >= '0' && c <= '9' ? (char) ('\u06f0' + (c - '0')) : c);
        }
        return out.toString();
    }

    /** A whole number (a price) with its thousands separated, e.g. "120,000"; other text unchanged. */
    public static String parse(String number) {
        try {
            // Locale.US fixes the comma as separator, so " 120000 " becomes "120,000". A decimal,
            // or a value beyond the long range, fails to parse and comes back untouched. number
            // must not be null, since trim runs before any check.
            return NumberFormat.getIntegerInstance(Locale.US).format(Long.parseLong(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** The phone number with all but its first four and last two digits hidden. */
    public static String maskNumber(String phone) {
        // Up to six characters there is nothing between the kept ends to hide, so the text is
        // returned as is.
        if (phone.length() <= 6) {
            return phone;
        }
        StringBuilder out = new StringBuilder(phone.substring(0, 4));
        // For example, "12345678901" (11 characters) keeps "1234", stars indexes 4 to 8, and ends
        // with "01", giving "1234*****01".
        for (int i = 4; i < phone.length() - 2; i++) {
            out.append('*');
        }
        return out.append(phone.substring(phone.length() - 2)).toString();
    }

    /** Logs a warning under the tag. */
    public static void logWarning(String tag, String message) {
        androidx.media3.common.util.Log.w(tag, message);
    }

    /** Whether the two are equal, or both null. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The drawable of the resource id (appcompat's AppCompatResources). */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The colour state list at the index of the attributes (material's MaterialResources). */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** A widget's styled attributes, checked against the theme (material's ThemeEnforcement). */
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes, int[] textAppearanceIndices) {
        return ThemeEnforcement.obtainStyledAttributes(context, set, attrs, defStyleAttr, defStyleRes, textAppearanceIndices);
    }
}
