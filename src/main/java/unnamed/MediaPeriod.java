/*
 * Declares a media period as a SequencedLoader that also takes track selections and stream arrays,
 * seeks with SeekParameters, discards buffer and exposes its TrackGroupArray and buffered
 * position. Positions are passed as long values.
 */
package unnamed;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.TrackGroupArray;

public interface MediaPeriod extends SequencedLoader {

    long selectStreams(ExoTrackSelection[] selections, boolean[] retainFlags, StreamSource[] streams, boolean[] resetFlags, long positionUs);

    long setPositionUs(long positionUs);

    void continueLoading(MediaPeriodCallback callback, long positionUs);

    void discardBuffer(long newPositionUs);

    long getBufferedPositionUs();

    TrackGroupArray getTrackGroups();

    void maybeThrowPrepareError();

    long seekToUs(long newPositionUs, SeekParameters seekParameters);
}
