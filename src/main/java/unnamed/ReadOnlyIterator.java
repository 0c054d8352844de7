package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks an ArrayUtils2 from a start index; it cannot change the list.
 */
public class ReadOnlyIterator implements Iterator<Object> {
    public final ArrayUtils2 list;
    public int index;

    public ReadOnlyIterator(ArrayUtils2 list, int index) {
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
        return list.get(index++);
    }
}
