/*
 * Base receiver that holds a kind and a target. Its range-insert, range-remove and flush hooks do
 * nothing, so subclasses override only the ones they handle.
 */
package unnamed;

/**
 * A receiver of events, of a kind and for a target; each subclass takes the events it needs, the
 * others are ignored.
 */
public class EventSink {
    public final int kind;
    public final Object target;

    public EventSink(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** count items were inserted. */
    public void onRangeInserted(int count) {
    }

    /** count items were removed. */
    public void onRangeRemoved(int count) {
    }

    /** The pending events of eventId are over. */
    public void flush(int eventId) {
    }
}
