/*
 * A single-method interface that SwitchRunnable's case 9 calls with a boolean flag.
 */
package unnamed;

/**
 * Stand-in for a queue of deferred actions that SwitchRunnable case 9 runs.
 */
public interface PendingActionQueue {
    void runPending(boolean all);
}
