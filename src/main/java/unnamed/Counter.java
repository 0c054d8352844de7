/*
 * Abstract base that pairs a mutable int count with a deliver callback.
 */
package unnamed;

/**
 * A count that CountdownRunnable checks or counts down; deliver hands on the result when it is due.
 */
public abstract class Counter {
    public int count;

    public abstract void deliver(Object result);
}
