/*
 * A lazy mapping iterator: hasNext and remove pass straight to the wrapped iterator, and next
 * transforms each element as it is taken. So remove deletes the underlying element that was last
 * returned.
 */
package unnamed;

import java.util.Iterator;

/**
 * An iterator that hands out each element of the wrapped iterator through transform.
 */
public abstract class IteratorWrapper implements Iterator {
    public final Iterator iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return transform(iterator.next());
    }

    @Override
    public final void remove() {
        iterator.remove();
    }
}
