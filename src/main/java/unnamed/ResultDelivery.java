/*
 * Runs once the future is complete and routes its outcome to exactly one of task.callback's two
 * methods.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Hands a done future's value, or its failure, to the task's callback.
 */
public final class ResultDelivery implements Runnable {
    public final ListenableFuture future;
    public final FutureCallbackTask task;

    public ResultDelivery(ListenableFuture future, FutureCallbackTask task) {
        this.future = future;
        this.task = task;
    }

    @Override
    public void run() {
        Object value;
        try {
            // getDone does not block; it needs a future that has already finished.
            value = Futures.getDone(future);
        } catch (ExecutionException e) {
            // The wrapped cause is passed on, not the ExecutionException itself.
            task.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException e) {
            task.callback.onFailure(e);
            return;
        }
        task.callback.onSuccess(value);
    }
}
