/*
 * Adds a linear value search to SimpleArrayMap; the constructors pass the capacity or the source
 * map straight to it.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Objects;

/**
 * The array-backed map that ArrayMap builds its Map views on: androidx.collection's SimpleArrayMap.
 */
public class ArrayMap2 extends SimpleArrayMap {
    public ArrayMap2(int capacity) {
        super(capacity);
    }

    public ArrayMap2(ArrayMap2 source) {
        super(source);
    }

    /** The index of the first entry holding the value, or -1. */
    public int indexOfValue(Object value) {
        // Compares with Objects.equals, so a null value matches a null entry; the search takes
        // time linear in size().
        for (int i = 0; i < size(); i++) {
            if (Objects.equals(valueAt(i), value)) {
                return i;
            }
        }
        return -1;
    }
}
