/*
 * Plain holder that pairs a Handler with the Runnable that DispatchTask posts on it.
 */
package unnamed;

import android.os.Handler;

/**
 * Runs its task on its handler's thread.
 */
public final class Dispatcher {
    public Handler handler;
    public Runnable task;
}
