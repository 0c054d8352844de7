/*
 * add returns the builder so calls chain; build passes FixedList a fresh array copy, so later adds
 * do not reach it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects items, then makes a FixedList of them.
 */
public final class ListBuilder {
    public final ArrayList items = new ArrayList();

    public final ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public final FixedList build() {
        return new FixedList(items.toArray());
    }
}
