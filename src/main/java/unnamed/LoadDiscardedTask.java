/*
 * Every argument is captured at construction, so the call can be made later as a plain Runnable.
 * run unpacks the pair by casting: first must be an Integer and second a PeriodId, or it throws
 * ClassCastException. bytesLoaded reaches the collector unchanged.
 */
package unnamed;

import android.util.Pair;

/**
 * Hands one discarded load on to the relay's collector; the pair holds the window index and period
 * id.
 */
public final class LoadDiscardedTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair pair;
    public final UriRequest loadEventInfo;
    public final Callback mediaLoadData;
    public final int bytesLoaded;

    public LoadDiscardedTask(MediaSourceEventRelay relay, Pair pair, UriRequest loadEventInfo, Callback mediaLoadData,
            int bytesLoaded) {
        this.relay = relay;
        this.pair = pair;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.bytesLoaded = bytesLoaded;
    }

    @Override
    public void run() {
        relay.eventDispatcher.renderer.onLoadDiscarded((Integer) pair.first, (PeriodId) pair.second, loadEventInfo,
                mediaLoadData, bytesLoaded);
    }
}
