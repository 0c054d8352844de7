/*
 * Describes one pointer of a touch session: where its events go, their id and source, and a
 * release hook that does nothing here.
 */
package unnamed;

/**
 * Stand-in for one pointer of a touch session (SwitchRunnable case 10): its event sink, event id
 * and source.
 */
public class TouchPointer {
    public EventSink sink;
    public int eventId;
    public Object source;

    /** Lets go of the pointer. */
    public void release(boolean cancel) {
    }
}
