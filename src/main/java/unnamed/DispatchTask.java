/*
 * When run, posts the dispatcher's current task on the dispatcher's handler with the stored delay.
 */
package unnamed;

/**
 * Runs on the dispatcher's thread and schedules the dispatcher's task after delayMillis.
 */
public final class DispatchTask implements Runnable {
    public final Dispatcher dispatcher;
    public final long delayMillis;

    public DispatchTask(Dispatcher dispatcher, long delayMillis) {
        this.dispatcher = dispatcher;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // The task is read when run() executes, not when this object was built, and a null task
        // means nothing is posted.
        if (dispatcher.task != null) {
            dispatcher.handler.postDelayed(dispatcher.task, delayMillis);
        }
    }
}
