/*
 * Holds only the Guava Function. Subclasses must supply get and size, which AbstractList leaves
 * abstract.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.AbstractList;

/**
 * A list whose elements are those of another list passed through function (TransformingListIterator's
 * mode 0).
 */
public abstract class KeyTransformer extends AbstractList {
    public final Function function;

    public KeyTransformer(Function function) {
        this.function = function;
    }
}
