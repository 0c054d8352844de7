/*
 * Groups what ending a fragment view transition needs: the container, the transitioning view and
 * the next listener to notify. finish does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for a fragment animation's end step (SwitchRunnable case 3): the container whose view
 * transition ends, that view, and the listener told when it is over.
 */
public class TransitionEnder {
    public ViewGroup container;
    public View transition;
    public TransitionEnder listener;

    /** Called once the transition has ended. */
    public void finish() {
    }
}
