/*
 * One-way gate: once opened it stays open, since nothing here sets isOpen back to false.
 */
package unnamed;

/**
 * A gate: block() waits until it is open, open() opens it and wakes the waiters. isOpen is guarded
 * by this object's monitor.
 */
public final class ConditionVariable {
    public boolean isOpen;

    public synchronized void open() {
        isOpen = true;
        notifyAll();
    }

    public synchronized void block() throws InterruptedException {
        // The loop waits again after each wakeup until isOpen is actually true.
        while (!isOpen) {
            wait();
        }
    }
}
