/*
 * A media period contract: prepare starts it and reports to the callback, selectTracks binds
 * streams to selections, and seekToUs, discardBuffer and readDiscontinuity handle position
 * changes.
 */
package unnamed;

import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * A media period, told its callback when it is asked to prepare; its positions are all in us.
 */
public interface PreparablePeriod extends SequencedLoader {
    /**
     * The arrays are read together, one slot per selection, and the returned position is where
     * playback resumes.
     */
    long selectTracks(ExoTrackSelection[] selections, boolean[] streamResetFlags, StreamSource[] streams,
            boolean[] mayRetainStreamFlags, long positionUs);

    long getNextLoadPositionUs();

    long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters);

    void prepare(MediaPeriodCallback callback, long positionUs);

    TrackGroupArray getTrackGroups();

    void maybeThrowPrepareError();

    long seekToUs(long positionUs);

    void discardBuffer(long positionUs);

    long readDiscontinuity();
}
