package unnamed;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * A media period: it selects tracks, gives the next load position, adjusts a seek, prepares,
 * gives the track groups, throws a pending preparation error, seeks and discards the buffer before
 * a position (all in us).
 */
public interface p90 extends SequencedLoader {
    long selectTracks(ExoTrackSelection[] selections, boolean[] streamResetFlags, StreamSource[] streams, boolean[] mayRetainStreamFlags,
            long positionUs);

    long getNextLoadPositionUs();

    long getAdjustedSeekPositionUs(long positionUs, oo0 seekParameters);

    void prepare(MediaPeriodCallback callback, long positionUs);

    sw0 getTrackGroups();

    void maybeThrowPrepareError();

    long seekToUs(long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();
}
