/*
 * A forward-only cursor that reads by index; hasNext checks the list's size on every call, so it
 * always sees the current length.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ReadOnlyList from a start index; it cannot change the list.
 */
public class ReadOnlyIterator implements Iterator<Object> {
    public final ReadOnlyList list;
    public int index;

    public ReadOnlyIterator(ReadOnlyList list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return index < list.size();
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // The post-increment returns the item at the old index: with index 2, get(2) is returned
        // and index becomes 3.
        return list.get(index++);
    }
}
