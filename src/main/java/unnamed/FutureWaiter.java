package unnamed;

/**
 * A thread waiting on a BaseFuture, a node of its waiter list.
 */
public final class FutureWaiter {
}
