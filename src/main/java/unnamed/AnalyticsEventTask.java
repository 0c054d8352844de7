/*
 * Holds the event time and decoder counters of one renderer-enabled event; the kind argument is
 * accepted but not stored.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

/**
 * Event telling that a renderer was enabled, with its decoder counters (kind 4, the only one used).
 */
public final class AnalyticsEventTask {
    public final EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEventTask(EventTime eventTime, DecoderCounters counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
    }
}
