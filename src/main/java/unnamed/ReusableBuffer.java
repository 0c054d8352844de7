/*
 * Subclasses define clear() and release(); the three fields are plain mutable state that they
 * share.
 */
package unnamed;

/**
 * A decoder output buffer that is reused: flags, time, whether it is to be skipped, and release()
 * to give it back once read.
 */
public abstract class ReusableBuffer {
    public int flags;
    public long timeUs;
    public boolean skipped;

    public abstract void clear();

    public abstract void release();
}
