/*
 * A mutable settings holder whose fields are assigned directly; C.TIME_UNSET and C.RATE_UNSET mark
 * each value that has not been given yet.
 */
package unnamed;

import androidx.media3.common.C;

/**
 * Builder of a PlaybackWindow (a media item's live settings); every value starts unset.
 */
public final class PlaybackWindowBuilder {
    public long startTimeUs = C.TIME_UNSET;
    public long endTimeUs = C.TIME_UNSET;
    public long durationUs = C.TIME_UNSET;
    /**
     * Volume uses the rate marker too, so an unset volume and an unset speed hold the same value.
     */
    public float volume = C.RATE_UNSET;
    public float speed = C.RATE_UNSET;

    public PlaybackWindowBuilder() {
    }

    /** The same as the no-argument form; the int is not used. */
    public PlaybackWindowBuilder(int unused) {
    }
}
