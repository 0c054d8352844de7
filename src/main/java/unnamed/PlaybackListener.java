/*
 * Contract for something that can be started, released, and given back-event listeners.
 */
package unnamed;

public interface PlaybackListener {

    public abstract void start();

    public abstract void release();

    public abstract void addListener(BackEventCompat backEvent);

    public abstract void removeListener(BackEventCompat backEvent);
}
