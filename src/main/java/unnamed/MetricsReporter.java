/*
 * Holds the platform PlaybackSession, fixed at construction, for the reporting code to use.
 */
package unnamed;

import android.media.metrics.PlaybackSession;

/**
 * The platform's metrics session that playback events are reported to.
 */
public final class MetricsReporter {
    public final PlaybackSession session;

    public MetricsReporter(PlaybackSession session) {
        this.session = session;
    }
}
