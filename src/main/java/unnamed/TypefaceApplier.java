/*
 * A deferred typeface change. It captures the view, typeface and style at construction and applies
 * them through TextStyleHelper whenever it is run.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets a typeface and style on a TextView when run.
 */
public final class TypefaceApplier implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int style;

    public TypefaceApplier(TextView textView, Typeface typeface, int style) {
        this.textView = textView;
        this.typeface = typeface;
        this.style = style;
    }

    @Override
    public void run() {
        TextStyleHelper.applyTypeface(textView, typeface, style);
    }
}
