/*
 * Base for guards that run an unlocked prepare step and then an enter step while lock is held.
 */
package unnamed;

/**
 * Guards the tasks of a GuardedTaskHost: prepare runs before lock is taken, enter once it is held.
 */
public abstract class TaskGuard {
    public final Object lock = new Object();

    public abstract void prepare();

    public abstract void enter();
}
