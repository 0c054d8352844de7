/*
 * Immutable microsecond start time; START is one shared instance at zero.
 */
package unnamed;

/**
 * Where a processing stage starts in the stream, in microseconds; START is the beginning.
 */
public final class StagePosition {
    public static final StagePosition START = new StagePosition(0L);

    public final long timeUs;

    public StagePosition(long timeUs) {
        this.timeUs = timeUs;
    }
}
