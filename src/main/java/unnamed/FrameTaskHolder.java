/*
 * A single mutable slot; whoever reads it runs whatever Runnable is stored at that moment.
 */
package unnamed;

/**
 * Holds the task FrameRunnableCallback runs on the next frame.
 */
public final class FrameTaskHolder {
    public Runnable task;
}
