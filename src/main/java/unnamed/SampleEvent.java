/*
 * An immutable record built once per sample; every field is final and the class has no behaviour
 * beyond its constructor.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

/**
 * A bandwidth sample: when, the time it took (ms), the bytes loaded and the new estimate.
 */
public final class SampleEvent {
    public final EventTime eventTime;
    /**
     * elapsedMs is an int, while the byte count and the estimate are longs.
     */
    public final int elapsedMs;
    public final long bytesLoaded;
    public final long estimate;

    public SampleEvent(EventTime eventTime, int elapsedMs, long bytesLoaded, long estimate) {
        this.eventTime = eventTime;
        this.elapsedMs = elapsedMs;
        this.bytesLoaded = bytesLoaded;
        this.estimate = estimate;
    }
}
