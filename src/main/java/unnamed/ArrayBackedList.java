/*
 * Stores the array's length once, at construction; EMPTY is a single shared list over a
 * zero-length array.
 */
package unnamed;

/**
 * A FixedList that also gives its size as length (the sorted cue lists).
 */
public final class ArrayBackedList extends FixedList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);
    public final int length;

    public ArrayBackedList(Object[] items) {
        super(items);
        this.length = items.length;
    }
}
