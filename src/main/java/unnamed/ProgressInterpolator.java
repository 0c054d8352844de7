/*
 * Adds nothing to FastOutSlowInInterpolator, so every instance follows the same curve.
 */
package unnamed;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * The fast-out-slow-in interpolator of the back animations; kind 1 is the only kind used.
 */
public final class ProgressInterpolator extends FastOutSlowInInterpolator {
    public ProgressInterpolator(int kind) {
    }
}
