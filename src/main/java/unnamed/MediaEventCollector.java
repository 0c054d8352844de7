/*
 * Bridges a player's load events to a subclass. The subclass turns a period id into an EventTime
 * and dispatches each event under an int flag. onLoadFinished sends a finished load to
 * LoadEventListener's completed or cancelled callback. The period queue is public, mutable state
 * that callers keep filled with the queued periods and the one being read.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

/**
 * Collects a player's media events: the load events of its periods, and events stamped with the
 * time of the period they concern, sent under a flag saying their kind.
 */
public abstract class MediaEventCollector implements LoadEventListener {
    /**
     * Created empty with each collector; whoever tracks the player's periods replaces its
     * contents.
     */
    public final PeriodQueue periodQueue = new PeriodQueue();

    public abstract EventTime eventTimeFor(PeriodId periodId);

    public abstract void dispatch(EventTime eventTime, int eventFlag, Object event);

    /**
     * Passes on a finished load: kind 0 completed, any other kind cancelled.
     */
    public final void onLoadFinished(Integer windowIndex, PeriodId periodId, UriRequest loadEventInfo,
            Callback mediaLoadData, int kind) {
        // Every nonzero kind counts as cancelled, not just one particular value; the method is
        // final, so subclasses can't change this routing.
        if (kind == 0) {
            onLoadCompleted(windowIndex, periodId, loadEventInfo, mediaLoadData);
        } else {
            onLoadCanceled(windowIndex, periodId, loadEventInfo, mediaLoadData);
        }
    }
}
