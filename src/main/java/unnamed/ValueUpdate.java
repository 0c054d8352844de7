/*
 * A state update function that ignores the incoming state and always yields the fixed int, boxed
 * as an Integer.
 */
package unnamed;

import java.util.function.Function;

/**
 * A state change that replaces the state with one value (kind 3, the only kind used).
 */
public final class ValueUpdate implements Function {
    public final int value;

    public ValueUpdate(int value, int kind) {
        this.value = value;
    }

    @Override
    public Object apply(Object state) {
        return value;
    }
}
