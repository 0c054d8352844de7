/*
 * Delivers a stored load-started event later, on whatever thread it is posted to, by calling
 * onLoadStarted on the relay's event dispatcher's renderer.
 */
package unnamed;

import android.util.Pair;

/**
 * Hands one started load on to the relay's collector; the pair holds the window index and period
 * id. Kind 4 is the only kind used.
 */
public final class IndexedTask implements Runnable {
    public final MediaSourceEventRelay relay;
    public final Pair pair;
    public final Callback mediaLoadData;

    public IndexedTask(MediaSourceEventRelay relay, Pair pair, Callback mediaLoadData, int kind) {
        this.relay = relay;
        this.pair = pair;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public void run() {
        // The pair must hold an Integer and then a PeriodId, or the casts fail when run.
        relay.eventDispatcher.renderer.onLoadStarted((Integer) pair.first, (PeriodId) pair.second, mediaLoadData);
    }
}
