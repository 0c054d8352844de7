/*
 * Subclasses turn a period id into an EventTime with createEventTime and deliver each event with
 * sendEvent; periodTracker is one queue shared by every event of the hub.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

/**
 * Collects a player's analytics events, stamped with the time of the period they concern and
 * sent under a flag saying their kind; periodTracker follows the queued periods.
 */
public abstract class AnalyticsHub {
    public final PeriodQueue periodTracker = new PeriodQueue();

    public abstract EventTime createEventTime(PeriodId periodId);

    public abstract void sendEvent(EventTime eventTime, int eventFlag, Object event);
}
