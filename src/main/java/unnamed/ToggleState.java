package unnamed;

/**
 * Mutable holder for a count and visible, enabled and checked flags.
 */
public final class ToggleState {
    public int count;
    public boolean visible;
    public boolean enabled;
    public boolean checked;
}
