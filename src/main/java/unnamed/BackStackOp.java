/*
 * Mutable record of one fragment operation. It holds a command code, the target fragment, four
 * animation resources and the lifecycle states before and after. It has no behaviour.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/**
 * One op of a BackStackRecord: what it does to which fragment, with which animations, and the
 * lifecycle states it moves the fragment between.
 */
public final class BackStackOp {
    public int command;
    public BaseFragment fragment;
    public boolean fromExpandedOp;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;
    public Lifecycle.State oldState;
    public Lifecycle.State newState;
}
