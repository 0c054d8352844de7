/*
 * Thread whose constructor picks its run behaviour. The name-only constructor sets mode 0 and runs
 * the AsyncTimeout watchdog loop. The two Runnable constructors set modes 1 and 2; both lower the
 * thread to background priority and then run the given Runnable.
 */
package unnamed;

import android.os.Process;

public final class TimeoutThread extends Thread {
    public final int mode;

    public TimeoutThread(Runnable r) {
        super(r);
        mode = 2;
    }

    public TimeoutThread(Runnable r, String name) {
        super(r, name);
        mode = 1;
    }

    public TimeoutThread(String name) {
        super(name);
        mode = 0;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Fires expired timeouts until the queue runs empty.
                while (true) {
                    try {
                        AsyncTimeout timeout;
                        synchronized (AsyncTimeout.class) {
                            timeout = AsyncTimeout.awaitTimeout();
                            // Null means nothing has expired yet, so the loop waits again.
                            if (timeout == null) {
                                continue;
                            }
                            // When awaitTimeout returns the head node itself, head is cleared
                            // under the lock and this thread ends.
                            if (timeout == AsyncTimeout.head) {
                                AsyncTimeout.head = null;
                                return;
                            }
                        }
                        // The callback runs outside the AsyncTimeout.class lock.
                        timeout.timedOut();
                    } catch (InterruptedException ignored) {
                    }
                }
            // Case 0 has no break because its loop leaves only by return; modes 1 and 2 land here.
            default:
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                super.run();
        }
    }
}
