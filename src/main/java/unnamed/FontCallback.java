/*
 * Adapts core's ResourcesCompat.FontCallback. A retrieval failure is forwarded, with its reason,
 * to the subclass's onFontFailed. accept delivers a typeface that is already made through
 * onFontRetrieved.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Told when a font is loaded or fails to load (core's ResourcesCompat.FontCallback); accept hands
 * it a typeface made elsewhere.
 */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
    public abstract void onFontFailed(int reason);

    @Override
    public final void onFontRetrievalFailed(int reason) {
        onFontFailed(reason);
    }

    public final void accept(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
