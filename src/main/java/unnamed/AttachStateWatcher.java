/*
 * The pending queue and the listener are static, so every watcher shares them, and
 * ConcurrentLinkedQueue lets other threads add work without a lock; refresh does nothing here.
 */
package unnamed;

import android.view.View;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for a view watcher refreshed from SwitchRunnable case 15: its view, its busy flag, the
 * shared queue of pending work and the shared attach listener.
 */
public class AttachStateWatcher {
    public static final Queue pendingQueue = new ConcurrentLinkedQueue();
    public static final AttachListener attachListener = new AttachListener();
    public View view;
    public boolean busy;

    /** Updates from the view's current state. */
    public void refresh() {
    }
}
