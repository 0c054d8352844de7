/*
 * A mutable pair of an animator and an int state, starting as null and 0.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * Stand-in for a progress indicator's fade (SwitchRunnable case 8): its animator and state.
 */
public class ProgressAnimator {
    public ValueAnimator animator;
    public int state;
}
