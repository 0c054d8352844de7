/*
 * Implements FutureAtomicHelper with AtomicReferenceFieldUpdater instances. Three of them update a
 * BaseFuture's listeners, value and waiters fields, and two set a FutureWaiter's next and thread
 * links. The link setters use lazySet, and each compare-and-set method reports whether it replaced
 * the expected value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterQueueHelper extends FutureAtomicHelper {
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater tailUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * The parameters come in the order thread, next, tail, listener, value, which differs from the
     * field order, so callers must match this order.
     */
    public FieldUpdaterQueueHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater tailUpdater, AtomicReferenceFieldUpdater listenerUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.tailUpdater = tailUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void putNext(FutureWaiter waiter, FutureWaiter next) {
        // lazySet makes an ordered write without an immediate full fence, so other threads may see
        // the new link slightly later.
        nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(FutureWaiter waiter, Thread thread) {
        threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(BaseFuture future, FutureListener expect, FutureListener update) {
        // The loop repeats only while the field still holds expect. Once another thread has stored
        // something else, it returns false instead of overwriting.
        do {
            AtomicReferenceFieldUpdater updater = listenerUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            if (updater.get(future) != expect) {
                return false;
            }
        } while (true);
    }

    @Override
    public final boolean casValue(BaseFuture future, Object expect, Object update) {
        do {
            AtomicReferenceFieldUpdater updater = valueUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            if (updater.get(future) != expect) {
                return false;
            }
        } while (true);
    }

    @Override
    public final boolean casWaiters(BaseFuture future, FutureWaiter expect, FutureWaiter update) {
        do {
            // Waiters are swapped through tailUpdater, with the same retry-while-unchanged rule as
            // the other compare-and-set methods.
            AtomicReferenceFieldUpdater updater = tailUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
            if (updater.get(future) != expect) {
                return false;
            }
        } while (true);
    }
}
