/*
 * Reports a sample event to the analytics collector when run. It builds the event time for the
 * last period in the collector's queue, or for no period when the queue is empty, and dispatches
 * it under id 1006 with the elapsed time, bytes loaded and estimate.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

public final class SeekRunnable implements Runnable {
    public final EventDispatcher dispatcher;
    public final int elapsedMs;
    public final long bytesLoaded;
    public final long estimate;

    public SeekRunnable(EventDispatcher dispatcher, int elapsedMs, long bytesLoaded, long estimate) {
        this.dispatcher = dispatcher;
        this.elapsedMs = elapsedMs;
        this.bytesLoaded = bytesLoaded;
        this.estimate = estimate;
    }

    @Override
    public final void run() {
        int elapsedMs = this.elapsedMs;
        long bytesLoaded = this.bytesLoaded;
        long estimate = this.estimate;
        MediaEventCollector renderer = this.dispatcher.listener;
        PeriodQueue queue = renderer.periodQueue;
        EventTime eventTime = renderer.eventTimeFor((queue.periods.isEmpty() ? null : (PeriodId) MathUtils.last(queue.periods)));
        renderer.dispatch(eventTime, 1006, new SampleEvent(eventTime, elapsedMs, bytesLoaded, estimate));
    }
}
