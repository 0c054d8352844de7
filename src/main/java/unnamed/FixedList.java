/*
 * Read-only list over an array given at construction. size is the array length taken at that
 * moment, and get indexes the array directly.
 */
package unnamed;

/**
 * A ReadOnlyList over a fixed array of items.
 */
public class FixedList extends ReadOnlyList {
    /**
     * One shared empty instance backed by a zero-length array.
     */
    public static final FixedList EMPTY = new FixedList(new Object[0]);
    public final Object[] items;
    public final int count;

    public FixedList(Object[] items) {
        this.items = items;
        this.count = items.length;
    }

    @Override
    public final int size() {
        return count;
    }

    @Override
    public final Object get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException from the array access.
        return items[index];
    }
}
