/*
 * Forwards progress to a WindowInsetsAnimationCompat. setFraction stores the raw fraction on it,
 * and getInterpolatedFraction reads back the value after that animation's interpolator is applied.
 */
package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;

/**
 * The progress of a window-insets animation, kept by a real WindowInsetsAnimationCompat.
 */
public final class FractionTracker {
    public final WindowInsetsAnimationCompat animation;

    public FractionTracker(WindowInsetsAnimationCompat animation) {
        this.animation = animation;
    }

    public void setFraction(float fraction) {
        animation.setFraction(fraction);
    }

    public float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }
}
