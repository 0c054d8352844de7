/*
 * A callback contract with one method per load event (started, completed, canceled, discarded and
 * error). Each method gets a window index and a PeriodId that identify the load; the discard and
 * error methods also get details of the outcome.
 */
package unnamed;

import java.io.IOException;

public interface LoadEventListener {

    void onLoadCanceled(int windowIndex, PeriodId mediaPeriodId, UriRequest loadEventInfo, Callback mediaLoadData);

    void onLoadCompleted(int windowIndex, PeriodId mediaPeriodId, UriRequest loadEventInfo, Callback mediaLoadData);

    void onLoadDiscarded(int windowIndex, PeriodId mediaPeriodId, UriRequest loadEventInfo, Callback mediaLoadData, int bytesLoaded);

    void onLoadError(int windowIndex, PeriodId mediaPeriodId, UriRequest loadEventInfo, Callback mediaLoadData, IOException error, boolean wasCanceled);

    void onLoadStarted(int windowIndex, PeriodId mediaPeriodId, Callback mediaLoadData);
}
