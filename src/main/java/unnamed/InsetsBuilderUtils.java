/*
 * Forwards a platform type mask and platform insets to WindowInsets.Builder.setInsets; callers
 * convert from androidx types first.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Sets platform insets on a platform WindowInsets.Builder.
 */
public final class InsetsBuilderUtils {
    public static void setInsets(WindowInsets.Builder builder, int platformType, android.graphics.Insets insets) {
        builder.setInsets(platformType, insets);
    }
}
