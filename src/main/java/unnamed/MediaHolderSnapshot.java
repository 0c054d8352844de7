/*
 * A mutable holder whose timeline field is replaced as the item's timeline changes.
 */
package unnamed;

/**
 * A playlist item as the player holds it, with its latest timeline.
 */
public final class MediaHolderSnapshot {
    public TimelineData timeline;
}
