/*
 * Walks an ArrayMap by position and acts as its own Map.Entry. next() advances index and returns
 * this same object, so the entry methods read the slot at the current index. canRemove marks that
 * slot as a live entry: next() sets it and remove() clears it. While it is false, the entry
 * methods call ArrayUtils.unsupportedOperation instead of reading the map. remove() deletes the
 * current slot and steps index and last back, so iteration continues with the entry that shifted
 * into that slot.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class MapEntryIterator implements Iterator, Map.Entry {
    public final ArrayMap container;
    /**
     * last is the highest index to visit. It is set to size - 1 at construction and lowered once
     * per remove(); hasNext() checks against it, not against the live size.
     */
    public int last;
    public boolean canRemove = false;
    public int index = -1;

    public MapEntryIterator(ArrayMap container) {
        this.container = container;
        this.last = container.size() - 1;
    }

    @Override // java.util.Map.Entry
    public final boolean equals(Object obj) {
        if (!this.canRemove) {
            ArrayUtils.unsupportedOperation("This container does not support retaining Map.Entry objects");
            return false;
        } else if (!(obj instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) obj;
            return HtmlUtils.areEqual(entry.getKey(), this.container.keyAt(this.index)) && HtmlUtils.areEqual(entry.getValue(), this.container.valueAt(this.index));
        }
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        if (this.canRemove) {
            return this.container.keyAt(this.index);
        }
        ArrayUtils.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        if (this.canRemove) {
            return this.container.valueAt(this.index);
        }
        ArrayUtils.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.last;
    }

    @Override // java.util.Map.Entry
    public final int hashCode() {
        if (!this.canRemove) {
            ArrayUtils.unsupportedOperation("This container does not support retaining Map.Entry objects");
            return 0;
        }
        ArrayMap arrayMap = this.container;
        int i = this.index;
        Object key = arrayMap.keyAt(i);
        Object value = arrayMap.valueAt(this.index);
        // Follows the Map.Entry hash rule, key hash XOR value hash, using 0 for a null key or
        // value.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            this.index++;
            this.canRemove = true;
            return this;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.canRemove) {
            this.container.removeAt(this.index);
            // Example: with size 3, last is 2 and one next() makes index 0. remove() then makes
            // index -1 and last 1, so the following next() returns slot 0, which now holds the
            // former second entry.
            this.index--;
            this.last--;
            this.canRemove = false;
            return;
        }
        ArrayUtils.illegalState();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object obj) {
        if (this.canRemove) {
            return this.container.setValueAt(this.index, obj);
        }
        ArrayUtils.unsupportedOperation("This container does not support retaining Map.Entry objects");
        return null;
    }

    @Override
    public final String toString() {
        return getKey() + "=" + getValue();
    }
}
