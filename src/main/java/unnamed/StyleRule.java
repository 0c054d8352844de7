/*
 * A property map for a style, filled from another rule by mergeFrom without overwriting what it
 * already has.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A named text style: its properties, where those set by another rule can be merged in.
 */
public final class StyleRule {
    public final Map<String, String> properties = new HashMap<>();

    /** Takes each property of the other rule that this one does not set. */
    public StyleRule mergeFrom(StyleRule other) {
        if (other != null) {
            for (Map.Entry<String, String> e : other.properties.entrySet()) {
                // Existing keys win: {color: red} merged with {color: blue, size: 10} gives
                // {color: red, size: 10}. A null other changes nothing.
                properties.putIfAbsent(e.getKey(), e.getValue());
            }
        }
        return this;
    }
}
