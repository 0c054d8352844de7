/*
 * Static helpers for building strings, setting an image from a resource, and turning field numbers
 * into bundle key strings.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.content.Context;
import android.widget.ImageView;

/**
 * Small text and view helpers of the screens.
 */
public final class StringUtils {
    /** Appends a and b to the builder and returns its whole text. */
    public static String concat(StringBuilder builder, Object a, Object b) {
        // The builder keeps the appended text, so its contents afterwards include a and b.
        return builder.append(a).append(b).toString();
    }

    /** The prefix followed by the number, e.g. "file_42". */
    public static String numberWithPrefix(int number, String prefix) {
        return prefix + number;
    }

    /** Shows the drawable resource resId in the image view. */
    public static void setDrawable(Context context, int resId, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(resId));
    }

    /** The bundle keys of several field numbers. */
    public static String[] of(int... fields) {
        String[] keys = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // Each key is the base-36 text of its number from Util.intToStringMaxRadix, so 10
            // gives "a" and 36 gives "10". An empty argument list gives an empty array.
            keys[i] = Util.intToStringMaxRadix(fields[i]);
        }
        return keys;
    }
}
