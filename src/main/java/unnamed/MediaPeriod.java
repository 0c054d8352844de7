package unnamed;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * Loading unit whose positions are in microseconds, as the Us suffixes show.
 */
public interface MediaPeriod extends SequencedLoader {

    long selectStreams(ExoTrackSelection[] selections, boolean[] retainFlags, StreamSource[] streams, boolean[] resetFlags, long positionUs);

    long setPositionUs(long positionUs);

    void continueLoading(MediaPeriodCallback callback, long positionUs);

    void discardBuffer(long newPositionUs);

    long getBufferedPositionUs();

    sw0 getTrackGroups();

    void maybeThrowPrepareError();

    long seekToUs(long newPositionUs, oo0 seekParameters);
}
