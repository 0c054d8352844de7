/*
 * An abstract timeline that keeps its items' timelines in a public array that starts null.
 */
package unnamed;

/**
 * A playlist's timeline, made of one timeline per item.
 */
public abstract class PlaylistTimelineData extends TimelineData {
    public TimelineData[] timelines;
}
