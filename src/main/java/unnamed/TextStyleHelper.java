/*
 * Tracks whether a TextView's font is still loading, along with the typeface and style it should
 * get, and applies the pair through setTypeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The font state of a TextView: whether a font is still being loaded for it, the typeface and the
 * text style it gets.
 */
public final class TextStyleHelper {
    public boolean fontPending;
    public Typeface typeface;
    public int textStyle;

    /**
     * The style goes to setTypeface together with the typeface, so both change in one call.
     */
    public static void applyTypeface(TextView textView, Typeface typeface, int style) {
        textView.setTypeface(typeface, style);
    }
}
