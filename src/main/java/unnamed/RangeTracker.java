/*
 * A running count changed only through the two static helpers: starting from 0, inserting 5 and
 * removing 2 leaves 3.
 */
package unnamed;

/**
 * Counts the items of a range as insertions and removals are reported.
 */
public final class RangeTracker {
    public int count;

    public static void onInserted(RangeTracker tracker, int inserted) {
        tracker.count += inserted;
    }

    public static void onRemoved(RangeTracker tracker, int removed) {
        tracker.count -= removed;
    }
}
