package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.collection.LruCache;

import java.util.Objects;

/**
 * Static helpers for text auto-sizing and font variation settings. Typefaces built by applyWeight
 * are kept in a cache created with 30.
 */
public abstract class FontCompatHelper {

    public static final LruCache cache = new LruCache(30);

    /**
     * Shared scratch Paint, created on first use. Each applyWeight call resets its typeface and
     * settings.
     */
    public static Paint paint;

    /**
     * Gets the granularity of automatic text sizing on this view.
     */
    public static int getAutoSizeGranularity(TextView textView) {
        return textView.getAutoSizeStepGranularity();
    }

    /**
     * Gets the font variation settings of this view.
     */
    public static String getFontVariation(TextView textView) {
        return textView.getFontVariationSettings();
    }

    /**
     * Makes the text size of a view automatically adjusted within the given range, in pixels.
     *
     * @see TextView#setAutoSizeTextTypeUniformWithConfiguration(int, int, int, int)
     */
    public static void setAutoSizeUniform(
            TextView textView, int minSize, int maxSize, int granularity
    ) {
        textView.setAutoSizeTextTypeUniformWithConfiguration(
                minSize, maxSize, granularity, TypedValue.COMPLEX_UNIT_PX
        );
    }

    /**
     * Makes the text size of a view automatically adjusted to the given preset sizes, in pixels.
     *
     * @see TextView#setAutoSizeTextTypeUniformWithPresetSizes(int[], int)
     */
    public static void setAutoSizePresets(TextView textView, int[] sizes) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(
                sizes, TypedValue.COMPLEX_UNIT_PX
        );
    }

    /**
     * Sets the font variation settings.
     *
     * @param fontVariationSettings The font variation settings. May be empty.
     * @see TextView#setFontVariationSettings(String)
     */
    public static void setFontVariation(
            TextView textView, String fontVariationSettings
    ) {
        // clear first so that equal settings are applied again
        if (Objects.equals(textView.getFontVariationSettings(), fontVariationSettings)) {
            textView.setFontVariationSettings("");
        }
        textView.setFontVariationSettings(fontVariationSettings);
    }

    /**
     * Gets a typeface with the given font variation settings and the weight axis shifted by the
     * given amount. Results are cached.
     *
     * @param weight the amount added to the weight axis, or 0 to keep the settings as they are
     * @return the resulting typeface, or null if the settings could not be applied
     */
    public static Typeface applyWeight(
            Typeface originalTypeface, String fontVariationSettings, int weight
    ) {
        // cache
        TypefaceCacheKey key = new TypefaceCacheKey(originalTypeface, fontVariationSettings, weight);
        // The key holds all three arguments, so each typeface, settings and weight combination is
        // cached on its own.
        Typeface res = (Typeface) cache.get(key);
        if (res != null) {
            return res;
        }
        Paint paint = FontCompatHelper.paint;
        if (paint == null) {
            FontCompatHelper.paint = paint = new Paint();
        }
        // variation
        if (weight != 0) {
            // With weight 0 the settings are passed through unparsed.
            FontVariationAxis[] axes;
            // Null or empty settings start with no axes, so a wght axis is added below.
            if (TextUtils.isEmpty(fontVariationSettings)) {
                axes = new FontVariationAxis[0];
            } else {
                axes = FontVariationAxis.fromFontVariationSettings(fontVariationSettings);
            }
            // settings that cannot be parsed are used unchanged
            if (axes != null) {
                boolean found = false;
                for (int i = 0; i < axes.length; i++) {
                    FontVariationAxis axis = axes[i];
                    // Every wght axis is shifted, not only the first.
                    if ("wght".equals(axis.getTag())) {
                        found = true;
                        // Example: wght 700 with weight 400 gives 1100, clamped to 1000; with
                        // weight -800 it gives -100, clamped to 1.
                        float v = axis.getStyleValue() + weight;
                        // registered range
                        axes[i] = new FontVariationAxis(
                                "wght", v < 1 ? 1 : Math.min(v, 1000)
                        );
                    }
                }
                if (!found) {
                    FontVariationAxis[] newAxes = new FontVariationAxis[axes.length + 1];
                    System.arraycopy(axes, 0, newAxes, 0, axes.length);
                    // With no wght axis the base is 400. Example: weight 300 gives 'wght' 700
                    // appended after the existing axes.
                    float v = weight + 400;
                    newAxes[newAxes.length - 1] = new FontVariationAxis(
                            "wght", v < 1 ? 1 : Math.min(v, 1000)
                    );
                    axes = newAxes;
                }
                fontVariationSettings = FontVariationAxis.toFontVariationSettings(axes);
            }
        }
        // result
        if (Objects.equals(paint.getFontVariationSettings(), fontVariationSettings)) {
            // Clearing first keeps equal settings from being skipped once the new typeface is set.
            paint.setFontVariationSettings(null);
        }
        // The typeface must be set before the settings, because the settings are applied to the
        // current typeface.
        paint.setTypeface(originalTypeface);
        // On false, null is returned and nothing is cached, so the same arguments are tried again
        // on the next call.
        if (paint.setFontVariationSettings(fontVariationSettings)) {
            res = paint.getTypeface();
            cache.put(key, res);
            return res;
        }
        return null;
    }
}
