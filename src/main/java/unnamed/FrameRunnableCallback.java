/*
 * Adapts a FrameTaskHolder's task to a Choreographer frame callback, ignoring the frame time.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameRunnableCallback implements Choreographer.FrameCallback {

    public final FrameTaskHolder runnable;

    public FrameRunnableCallback(FrameTaskHolder runnable) {
        this.runnable = runnable;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        runnable.task.run();
    }
}
