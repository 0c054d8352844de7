/*
 * An abstract base that only passes its function up to KeyTransformer.
 */
package unnamed;

import com.google.common.base.Function;

/**
 * A list whose elements are those of another list passed through function (TransformingListIterator's
 * other modes).
 */
public abstract class ValueTransformer extends KeyTransformer {
    public ValueTransformer(Function function) {
        super(function);
    }
}
