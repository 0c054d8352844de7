/*
 * An abstract index-based list with static factories: of wraps one item, copyOf returns its
 * argument, sortedCopyOf sorts a copy and builder starts a ListBuilder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * A read-only list (Guava's ImmutableList under another name): the subtitle list of a media item,
 * the track groups of the player, the cues in force.
 */
public abstract class ReadOnlyList {
    /** The empty marker a media item's builder starts from. */
    public static final ListMarker EMPTY_MARKER = new ListMarker();
    /** An iterator over no items. */
    public static final ListCursor EMPTY_CURSOR = new ListCursor(new FixedList(new Object[0]), 0);

    public abstract int size();

    public abstract Object get(int index);

    public static FixedList of(Object item) {
        return new FixedList(new Object[]{item});
    }

    public static ReadOnlyList copyOf(FixedList list) {
        // No copy is made; the same FixedList comes back.
        return list;
    }

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    public static ArrayBackedList sortedCopyOf(Comparator comparator, Collection items) {
        // Sorting a new ArrayList leaves the input collection unchanged, and Collections.sort is
        // stable, so equal items keep their order.
        ArrayList sorted = new ArrayList(items);
        Collections.sort(sorted, comparator);
        return new ArrayBackedList(sorted.toArray());
    }

    public final boolean isEmpty() {
        return size() == 0;
    }

    public final ReadOnlyIterator listIterator(int index) {
        // The iterator starts at the given index, so listIterator(0) walks the whole list and
        // listIterator(size()) has nothing to return.
        return new ReadOnlyIterator(this, index);
    }
}
