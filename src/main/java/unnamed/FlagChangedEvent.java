/*
 * Immutable event value that pairs a flag kind with its new boolean state.
 */
package unnamed;

/**
 * Event telling that a player's flag changed, with its kind and new value.
 */
public final class FlagChangedEvent {
    public final int kind;
    public final boolean enabled;

    public FlagChangedEvent(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }
}
