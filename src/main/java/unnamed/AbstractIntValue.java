/*
 * Base for serializable values that wrap one fixed int, expose it through getValue and render as
 * text through ObjectRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class AbstractIntValue implements Identifiable, Serializable {
    public final int value;

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return ObjectRenderer.render(this);
    }

    public AbstractIntValue(int value) {
        this.value = value;
    }
}
