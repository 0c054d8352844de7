package unnamed;

import com.google.common.base.Function;

import java.util.AbstractList;

/**
 * A list whose elements are those of another list passed through function (TransformingListIterator's
 * other modes).
 */
public abstract class ValueTransformer extends AbstractList {
    public final Function function;

    public ValueTransformer(Function function) {
        this.function = function;
    }
}
