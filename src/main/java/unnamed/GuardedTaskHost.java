/*
 * Two mutable TaskGuard slots, the preparer and the guard, with no logic of their own.
 */
package unnamed;

/**
 * Runs tasks after its preparer and under its guard.
 */
public final class GuardedTaskHost {
    public TaskGuard preparer;
    public TaskGuard guard;
}
