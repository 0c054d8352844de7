/*
 * A single-method mapping from microsecond times to seek target times.
 */
package unnamed;

/**
 * Maps a time in microseconds to the position a seek looks for.
 */
public interface PositionMapper {
    long mapTimeUs(long timeUs);
}
