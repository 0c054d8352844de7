/*
 * Shows an ArrayMap's entries as a Set backed by the map. It iterates with MapEntryIterator and
 * reports the map's current size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * The entry set of an ArrayMap: a live view walked by a MapEntryIterator.
 */
public final class EntrySetView extends AbstractSet {
    public final ArrayMap map;

    /** kind is the view's kind among the map's views (2, the entries); only entries are viewed here. */
    public EntrySetView(ArrayMap map, int kind) {
        // kind is accepted but not stored.
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new MapEntryIterator(map);
    }

    @Override
    public int size() {
        return map.size();
    }
}
