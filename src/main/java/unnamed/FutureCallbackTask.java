/*
 * Pairs a Guava FutureCallback with the executor that is to run it once its future completes; it
 * holds no other state.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.Executor;

/**
 * A callback waiting for a future, called on executor once the future is done.
 */
public final class FutureCallbackTask {
    public final Executor executor;
    public final FutureCallback callback;

    public FutureCallbackTask(Executor executor, FutureCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
