/*
 * A Guava Supplier that returns the object it was built with; get() never reads kind.
 */
package unnamed;

import com.google.common.base.Supplier;

/**
 * A supplier handing out one value (kind 2: the track selector given to the player builder).
 * Subclasses compute or cache their value instead.
 */
public class ValueSupplier implements Supplier<Object> {
    public final int kind;
    public final Object value;

    public ValueSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Leaves value null, for subclasses that override get().
     */
    protected ValueSupplier() {
        this(0, null);
    }

    @Override
    public Object get() {
        return value;
    }
}
