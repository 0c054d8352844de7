/*
 * Runs one step of a countdown on a shared Counter and hands argument to its deliver method when
 * the count is zero. Mode 0 only checks the count, while any other mode decrements it first.
 */
package unnamed;

public final class CountdownRunnable implements Runnable {
    public final int mode;
    public final Counter owner;
    public final Object argument;

    public CountdownRunnable(Counter counter, Object obj, int mode) {
        this.mode = mode;
        this.owner = counter;
        this.argument = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {

            case 0:
                Counter deliveryCounter = this.owner;
                // Mode 0 does not change count, so it delivers only if an earlier decrement
                // already reached zero.
                if (deliveryCounter.count == 0) {
                    deliveryCounter.deliver(this.argument);
                    break;
                }
                break;

            default:
                Counter decrementCounter = this.owner;
                // Example: a count of 2 takes two non-zero-mode runs, 2 to 1 and then 1 to 0, and
                // only the second delivers. A run starting at 0 goes to -1 and does not deliver.
                int nextCount = decrementCounter.count - 1;
                decrementCounter.count = nextCount;
                if (nextCount == 0) {
                    decrementCounter.deliver(this.argument);
                    break;
                }
                break;
        }
    }
}
