/*
 * Receives a font loaded asynchronously and applies it to a TextView held through a weak
 * reference, so the callback does not keep the view alive. On API 28 and later it first rebuilds
 * the typeface with the requested weight and italic style. It then stores the typeface on the
 * owner and applies it only while the owner still has fontPending set, posting to the view if the
 * view is attached.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontApplyCallback extends FontCallback {
    public final TextStyleHelper owner;
    public final int fontWeight;
    public final int style;
    public final WeakReference<TextView> viewRef;

    public FontApplyCallback(TextStyleHelper fontProvider, int weight, int style, WeakReference<TextView> textViewRef) {
        this.owner = fontProvider;
        this.fontWeight = weight;
        this.style = style;
        this.viewRef = textViewRef;
    }

    @Override // FontCallback
    public final void onFontRetrieved(Typeface typeface) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            int weight = this.fontWeight;
            boolean italic = (this.style & Typeface.ITALIC) != 0;
            // A weight of -1 keeps the loaded typeface's own weight.
            if (weight != -1) {
                typeface = CompatHelper.createTypeface(typeface, weight, italic);
            }
        }
        TextStyleHelper owner = this.owner;
        if (owner.fontPending) {
            owner.typeface = typeface;
            TextView textView = this.viewRef.get();
            if (textView != null) {
                if (textView.isAttachedToWindow()) {
                    textView.post(new TypefaceApplier(textView, typeface, owner.textStyle));
                } else {
                    TextStyleHelper.applyTypeface(textView, typeface, owner.textStyle);
                }
            }
        }
    }

    @Override // FontCallback
    public final void onFontFailed(int i) {
    }
}
