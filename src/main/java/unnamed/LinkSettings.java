package unnamed;

/**
 * Plain mutable holder. Ints start at 0, booleans at false and attributes at null.
 */
public final class LinkSettings {
    public int type;
    public int flags;
    public int level;
    public boolean enabled;
    public boolean active;
    public int mode;
    public AudioAttributesProvider attributes;
    public int priority;
    public int count;
    public boolean muted;
    public boolean paused;
}
