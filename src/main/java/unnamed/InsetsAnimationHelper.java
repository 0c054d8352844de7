/*
 * Shared insets-animation helpers: a path interpolator for the animation's progress, and a
 * per-frame hand-off of insets to a view through ViewCompat.
 */
package unnamed;

import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.core.view.ViewCompat;

import java.util.List;

/**
 * Helpers of the window-insets animation: its interpolator, and the hand-off of each frame's
 * insets to the view.
 */
public final class InsetsAnimationHelper {
    /**
     * Both control points sit at x 0, so the curve rises steeply at first. The first y of 1.1 lets
     * it pass slightly above 1 before settling at 1.
     */
    public static final PathInterpolator INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);

    /** Applies one frame's insets to the view and its children. */
    public static void dispatchInsets(View view, InsetsCompat insets, List animations) {
        ViewCompat.dispatchApplyWindowInsets(view, insets);
    }
}
