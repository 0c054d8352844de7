/*
 * Pairs a start time in microseconds with its encoded cue bytes, both in final fields.
 */
package unnamed;

/**
 * Encoded cues and the time they start.
 */
public final class CueSample {
    public final long timeUs;
    public final byte[] data;

    public CueSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
