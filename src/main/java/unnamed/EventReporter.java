/*
 * A caller gets an EventTime from createContext and passes it to report along with the event and
 * its flag.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

/**
 * Reports a player event, stamped with the current event time, under a flag saying its kind.
 */
public interface EventReporter {
    EventTime createContext();

    void report(EventTime eventTime, int eventFlag, Object event);
}
