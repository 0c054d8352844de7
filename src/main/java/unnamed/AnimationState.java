/*
 * Wraps the fraction tracker of an insets animation; the reference is fixed at construction.
 */
package unnamed;

/**
 * A running window-insets animation, whose progress is kept by its fraction tracker.
 */
public final class AnimationState {
    public final FractionTracker fraction;

    public AnimationState(FractionTracker fraction) {
        this.fraction = fraction;
    }
}
