/*
 * Abstracts the lock-free updates of a BaseFuture. It offers plain writes of a waiter's thread and
 * next link, and compare-and-set of the waiter head, the listener head and the value. Each
 * compare-and-set returns false when the expected value no longer matches.
 */
package unnamed;

/**
 * The atomic operations a BaseFuture's waiter list, listener list and value are changed with.
 */
public abstract class FutureAtomicHelper {
    public abstract void putThread(FutureWaiter waiter, Thread thread);

    public abstract void putNext(FutureWaiter waiter, FutureWaiter next);

    public abstract boolean casWaiters(BaseFuture future, FutureWaiter expect, FutureWaiter update);

    public abstract boolean casListeners(BaseFuture future, FutureListener expect, FutureListener update);

    public abstract boolean casValue(BaseFuture future, Object expect, Object update);
}
