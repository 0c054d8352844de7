/*
 * Adds nothing to ReadOnlyIterator; the list and start index pass straight through.
 */
package unnamed;

/**
 * The read-only iterator under the name ReadOnlyList.EMPTY_CURSOR has.
 */
public final class ListCursor extends ReadOnlyIterator {
    public ListCursor(ReadOnlyList list, int index) {
        super(list, index);
    }
}
