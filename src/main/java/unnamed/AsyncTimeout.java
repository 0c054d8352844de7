/*
 * Keeps pending timeouts in a list that starts at head, whose next is the earliest node. Callers
 * must hold the AsyncTimeout class lock while calling awaitTimeout, because Object.wait throws
 * IllegalMonitorStateException otherwise. The watcher loop gets a due node to time out, null to
 * look again, or head to stop after an idle minute.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * A timeout watched by TimeoutThread: a queue of pending timeouts, ordered by when they run out,
 * behind the head node; timedOut runs when one does.
 */
public class AsyncTimeout {
    /**
     * 60 seconds, also kept in nanoseconds to compare against System.nanoTime differences.
     */
    private static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);
    private static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);

    public static AsyncTimeout head;
    private AsyncTimeout next;
    private long timeoutAt;

    /**
     * Under the class lock: removes and returns the first timed-out node; null if it waited and
     * none is due yet; head once the queue stayed empty for the idle time.
     */
    public static AsyncTimeout awaitTimeout() throws InterruptedException {
        // head must be set before the first call.
        AsyncTimeout node = head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            // Waking early or finding a new node gives null, so the caller looks again; head is
            // returned only after a full idle wait with the queue still empty.
            return head.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS ? head : null;
        }
        // The remaining nanoseconds are split into millis and nanos for wait, e.g. 2,500,000 ns
        // waits 2 ms plus 500,000 ns.
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            AsyncTimeout.class.wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            return null;
        }
        // A due node is unlinked and its next cleared before it is returned.
        head.next = node.next;
        node.next = null;
        return node;
    }

    /** Runs when this timeout runs out. */
    public void timedOut() {
    }
}
