package unnamed;

import android.view.WindowInsets;

/**
 * Sets platform insets on a platform WindowInsets.Builder.
 */
public final class LogUtils {
    public static void setInsets(WindowInsets.Builder builder, int platformType, android.graphics.Insets insets) {
        builder.setInsets(platformType, insets);
    }
}
