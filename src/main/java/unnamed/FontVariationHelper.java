/*
 * Applies font variation settings to a TextView's typeface and hands the new typeface to a
 * callback. applyFontVariation builds on the last typeface it produced, or on the paint's current
 * typeface if other code has changed it. It adds the system font weight adjustment and records the
 * settings only when a typeface is produced.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

public final class FontVariationHelper {
    public final TextView textView;
    public final FontCallback callback;
    public String fontVariationSettings;
    public Typeface appliedTypeface;
    public Typeface typeface;

    /**
     * Returns false and changes no state when FontCompatHelper.applyWeight yields null.
     */
    public final boolean applyFontVariation(String settings) {
        Typeface base = this.typeface;
        TextView view = this.textView;
        Paint paint = view.getPaint();
        // appliedTypeface is the typeface this helper last produced; if it differs from the
        // paint's, the paint's typeface becomes the base.
        if (this.appliedTypeface != paint.getTypeface()) {
            Log.w("FontVarSettings", "getPaint().getTypeface() changed unexpectedly. App code should not modify the result of getPaint().");
            base = paint.getTypeface();
        }

        int weightAdjustment;
        if (Build.VERSION.SDK_INT >= 31) {
            weightAdjustment = view.getContext().getResources().getConfiguration().fontWeightAdjustment;
            boolean undefined;
            // In Configuration, Integer.MAX_VALUE marks an undefined adjustment, which is treated
            // as 0; below API 31 the adjustment is always 0.
            undefined = weightAdjustment == Integer.MAX_VALUE;
            int adjusted;
            if (undefined) {
                adjusted = 0;
            } else {
                adjusted = weightAdjustment;
            }

            weightAdjustment = adjusted;
        } else {
            weightAdjustment = 0;
        }

        Typeface result = FontCompatHelper.applyWeight(base, settings, weightAdjustment);
        if (result != null) {
            this.appliedTypeface = result;
            this.callback.accept(result);
            this.fontVariationSettings = settings;
            return true;
        }

        return false;
    }

    public FontVariationHelper(TextView textView, FontCallback callback) {
        this.textView = textView;
        this.callback = callback;
    }
}
