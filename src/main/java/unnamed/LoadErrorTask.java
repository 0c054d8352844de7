/*
 * Everything is captured at construction, so the report can be made later as a plain Runnable. The
 * error and wasCanceled reach the collector unchanged. run casts the pair's first to Integer and
 * its second to PeriodId, so values of other types throw ClassCastException when the task runs,
 * not when it is built.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

/**
 * Hands one failed load on to the relay's collector; the pair holds the window index and period
 * id.
 */
public final class LoadErrorTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair pair;
    public final UriRequest loadEventInfo;
    public final Callback mediaLoadData;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorTask(MediaSourceEventRelay relay, Pair pair, UriRequest loadEventInfo, Callback mediaLoadData,
            IOException error, boolean wasCanceled) {
        this.relay = relay;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public void run() {
        relay.eventDispatcher.renderer.onLoadError((Integer) pair.first, (PeriodId) pair.second, loadEventInfo,
                mediaLoadData, error, wasCanceled);
    }
}
