package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

/**
 * A live view of the values of an {@link ArrayMap}.
 */
public final class MapValuesCollection implements Collection {

    /**
     * The map whose values are viewed.
     */
    public final ArrayMap map;

    /**
     * Constructs a new {@link MapValuesCollection}.
     *
     * @param map the map where the collection data will be fetched
     */
    public MapValuesCollection(ArrayMap map) {
        this.map = map;
    }

    /**
     * Not supported.
     */
    @Override
    public final boolean add(Object element) {
        // A value cannot be added without a key.
        throw new UnsupportedOperationException();
    }

    /**
     * Not supported.
     */
    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Removes whole entries, keys included, from the underlying map.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.indexOfValue(element) >= 0;
    }

    /**
     * @param elements the elements to search
     * @return Whether every element in the specified collection is included
     * in the current collection.
     */
    @Override
    public final boolean containsAll(Collection elements) {
        // An empty argument gives true.
        for (Object obj : elements) if (!contains(obj)) return false;
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayIterator(this.map, 1);
    }

    /**
     * @param element the element to be removed
     * @return {@code true} if the element was removed
     */
    @Override
    public final boolean remove(Object element) {
        ArrayMap2 map = this.map;
        int index = map.indexOfValue(element);
        if (index >= 0) {
            // Removes only the entry at the found index. Other entries with an equal value stay.
            map.removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * @param elements the elements to be removed
     * @return {@code true} if at least one element was removed
     */
    @Override
    public final boolean removeAll(Collection elements) {
        ArrayMap2 map = this.map;
        boolean any = false;
        for (int i = 0, length = map.size(); i < length; i++) {
            if (elements.contains(map.valueAt(i))) {
                // Later entries shift down after a removal, so the index and bound both drop by
                // one and the same slot is checked again.
                map.removeAt(i);
                i--;
                length--;
                any = true;
            }
        }
        return any;
    }

    /**
     * @param elements the elements to be held
     * @return {@code true} if at least one element was removed
     */
    @Override
    public final boolean retainAll(Collection elements) {
        ArrayMap2 map = this.map;
        boolean removed = false;
        for (int i = 0, size = map.size(); i < size; i++) {
            // An empty argument removes every entry. Index and bound are adjusted as in removeAll.
            if (!elements.contains(map.valueAt(i))) {
                map.removeAt(i);
                i--;
                size--;
                removed = true;
            }
        }
        return removed;
    }

    /**
     * @return the number of elements in the collection
     */
    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ArrayMap2 map = this.map;
        int length = map.size();
        // A too-small array is replaced by a new one of the same component type and exact length.
        if (array.length < length) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), length);
        }
        for (int i = 0; i < length; i++) {
            array[i] = map.valueAt(i);
        }
        if (array.length > length) {
            // Marks the end with null when the array is longer than the map.
            array[length] = null;
        }
        return array;
    }

    @Override
    public final Object[] toArray() {
        ArrayMap2 map = this.map;
        int length = map.size();
        Object[] array = new Object[length];
        for (int i = 0; i < length; i++) {
            array[i] = map.valueAt(i);
        }
        return array;
    }
}
