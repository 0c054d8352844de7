/*
 * Walks an ArrayMap's keys or values, or an ArraySet, by index, and allows removal through the
 * iterator. The field kind picks what is read: 0 for map keys, 1 for map values and any other
 * value for set values. The size is captured at construction and changes only through remove().
 */
package unnamed;

import androidx.collection.ArraySet;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMutableIterator;

public final class ArrayIterator implements Iterator, KMutableIterator {
    public boolean canRemove;
    public int index;
    public int kind;
    public int size;
    public Object source;

    public ArrayIterator(ArrayMap arrayMap, int i) {
        this(arrayMap.size());
        this.kind = i;
        this.source = arrayMap;
    }

    public ArrayIterator(ArraySet arraySet) {
        this(arraySet.size());
        this.kind = 2;
        this.source = arraySet;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object element;
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int index = this.index;
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                element = ((ArrayMap) source).keyAt(index);
                break;
            case 1:
                element = ((ArrayMap) source).valueAt(index);
                break;
            default:
                element = ((ArraySet) source).valueAt(index);
                break;
        }
        this.index++;
        this.canRemove = true;
        return element;
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.canRemove) {
            // Removal steps the index back onto the element just returned, so the element that
            // shifts into that slot comes from the next call to next(), and size drops by one to
            // match.
            int index = this.index - 1;
            this.index = index;
            int kind = this.kind;
            Object source = this.source;
            switch (kind) {
                case 0:
                    ((ArrayMap) source).removeAt(index);
                    break;
                case 1:
                    ((ArrayMap) source).removeAt(index);
                    break;
                default:
                    ((ArraySet) source).removeAt(index);
                    break;
            }
            this.size--;
            // Resetting the flag makes a second remove() without a call to next() in between fail.
            this.canRemove = false;
            return;
        }
        ArrayUtils.fail("Call next() before removing an element.");
    }

    /**
     * Base constructor used by the other two; iteration runs from index 0 up to this size.
     */
    public ArrayIterator(int i) {
        this.size = i;
    }
}
