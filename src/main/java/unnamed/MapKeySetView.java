/*
 * Exposes the keys of an ArrayMap as a live Set. Reads, removals and clear go straight to the map,
 * while add and addAll throw UnsupportedOperationException. Nothing is copied, so changes to the
 * map show through, and a removal here drops the whole key-value entry.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final ArrayMap backingMap;

    public MapKeySetView(ArrayMap map) {
        this.backingMap = map;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.backingMap.clear();
    }

    public final boolean contains(Object obj) {
        return this.backingMap.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return this.backingMap.containsAllKeys(collection);
    }

    /**
     * Equal to any Set of the same size whose elements are all keys here. A NullPointerException
     * or ClassCastException from that check counts as not equal.
     */
    public final boolean equals(Object obj) {
        ArrayMap arrayMap = this.backingMap;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (arrayMap.size() == set.size() && arrayMap.containsAllKeys(set)) {
                    return true;
                }
                return false;
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Sum of the key hash codes with null counted as 0, so sets with equal keys hash alike
     * whatever their order.
     */
    public final int hashCode() {
        ArrayMap2 arrayMap2 = this.backingMap;
        int i = arrayMap2.size() - 1;
        int i2 = 0;
        while (i >= 0) {
            Object key = arrayMap2.keyAt(i);
            i2 += key == null ? 0 : key.hashCode();
            i--;
        }
        return i2;
    }

    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    public final Iterator iterator() {
        return new ArrayIterator(this.backingMap, 0);
    }

    public final boolean remove(Object obj) {
        ArrayMap2 arrayMap2 = this.backingMap;
        int index = arrayMap2.indexOfKey(obj);
        if (index < 0) {
            return false;
        }
        arrayMap2.removeAt(index);
        return true;
    }

    public final boolean removeAll(Collection collection) {
        return this.backingMap.removeAllKeys(collection);
    }

    /**
     * Walks from the last index down so that removeAt never shifts a key that has not been checked
     * yet. Returns true only if the size changed.
     */
    public final boolean retainAll(Collection collection) {
        ArrayMap2 arrayMap2 = this.backingMap;
        int i = arrayMap2.size();
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(arrayMap2.keyAt(i2))) {
                arrayMap2.removeAt(i2);
            }
        }
        return i != arrayMap2.size();
    }

    public final int size() {
        return this.backingMap.size();
    }

    /**
     * Allocates a new array of the same component type only when the given one is too short. A
     * longer array gets null right after the keys: 2 keys in a length-4 array leave index 2 null
     * and index 3 untouched.
     */
    public final Object[] toArray(Object[] array) {
        ArrayMap2 arrayMap2 = this.backingMap;
        int i = arrayMap2.size();
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = arrayMap2.keyAt(i2);
        }
        if (array.length > i) {
            array[i] = null;
        }
        return array;
    }

    public final Object[] toArray() {
        ArrayMap2 arrayMap2 = this.backingMap;
        int i = arrayMap2.size();
        Object[] array = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = arrayMap2.keyAt(i2);
        }
        return array;
    }
}
