/*
 * Holds five fixed values copied from a PlaybackWindowBuilder: start, end and duration times, plus
 * volume and speed. toBuilder copies them back into a fresh builder, so a changed copy can be made
 * without touching this instance. equals and hashCode both use all five fields, so instances act
 * as values.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class PlaybackWindow {
    public final long startTimeUs;
    public final long endTimeUs;
    public final long durationUs;
    public final float volume;
    public final float speed;

    public PlaybackWindow(PlaybackWindowBuilder builder) {
        this.startTimeUs = builder.startTimeUs;
        this.endTimeUs = builder.endTimeUs;
        this.durationUs = builder.durationUs;
        this.volume = builder.volume;
        this.speed = builder.speed;
    }

    public final PlaybackWindowBuilder toBuilder() {
        PlaybackWindowBuilder builder = new PlaybackWindowBuilder(0);
        builder.startTimeUs = this.startTimeUs;
        builder.endTimeUs = this.endTimeUs;
        builder.durationUs = this.durationUs;
        builder.volume = this.volume;
        builder.speed = this.speed;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackWindow)) {
            return false;
        }
        PlaybackWindow otherWindow = (PlaybackWindow) obj;
        // The floats are compared with ==, so windows whose volume or speed is NaN never equal
        // each other, while 0.0 and -0.0 count as equal.
        if (this.startTimeUs == otherWindow.startTimeUs && this.endTimeUs == otherWindow.endTimeUs && this.durationUs == otherWindow.durationUs && this.volume == otherWindow.volume && this.speed == otherWindow.speed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.startTimeUs;
        int i = ((int) (j ^ (j >>> 32))) * 31;
        long j2 = this.endTimeUs;
        int i2 = (i + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        long j3 = this.durationUs;
        float f = this.volume;
        int i3 = 0;
        // Each long is folded to an int by XORing its high and low halves, and the running total
        // is multiplied by 31 at each step. A float of 0.0 or -0.0 adds 0 instead of its bits, so
        // the two zeros hash alike, just as equals treats them alike.
        int floatToIntBits = (((i2 + ((int) (j3 ^ (j3 >>> 32)))) * 31) + (f != 0.0f ? Float.floatToIntBits(f) : 0)) * 31;
        float f2 = this.speed;
        if (f2 != 0.0f) {
            i3 = Float.floatToIntBits(f2);
        }
        return floatToIntBits + i3;
    }

    static {
        PlaybackWindowBuilder playbackWindowBuilder = new PlaybackWindowBuilder();
        PlaybackWindow playbackWindow = new PlaybackWindow(playbackWindowBuilder);
    }

    static {
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
    }
}
