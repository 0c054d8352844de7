package unnamed;

/**
 * The read-only iterator under the name ArrayUtils2.EMPTY_CURSOR has.
 */
public final class ListCursor extends ReadOnlyIterator {
    public ListCursor(ArrayUtils2 list, int index) {
        super(list, index);
    }
}
