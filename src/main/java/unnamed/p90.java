package unnamed;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * A media period: e selects streams, g gives the next load position, h adjusts a seek, i
 * prepares, j gives the track groups, n throws a pending preparation error, p seeks and q discards
 * the buffer before a position (all in us).
 */
public interface p90 extends SequencedLoader {
    long e(ExoTrackSelection[] selections, boolean[] streamResetFlags, StreamSource[] streams, boolean[] mayRetainStreamFlags,
            long positionUs);

    long g();

    long h(long positionUs, oo0 seekParameters);

    void i(MediaPeriodCallback callback, long positionUs);

    sw0 j();

    void n();

    long p(long positionUs);

    void q(long positionUs);

    long readDiscontinuity();
}
