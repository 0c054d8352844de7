/*
 * Forwards load events from a child media source to an outer event dispatcher, translating their
 * coordinates first. Each callback maps the window index and period id through
 * getWindowAndPeriodId. When a mapping exists it posts a task onto eventDispatcher.eventHandler,
 * so listeners run on that handler's thread. When no mapping exists, the event is dropped.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.io.IOException;

public final class MediaSourceEventRelay implements LoadEventListener, DrmSessionEventListener {
    public final SessionOwner eventDispatcher;
    public final RequestHolder windowInfo;

    public MediaSourceEventRelay(SessionOwner eventDispatcher, RequestHolder windowInfo) {
        this.eventDispatcher = eventDispatcher;
        this.windowInfo = windowInfo;
    }

    @Override
    public final void onLoadError(int i, PeriodId periodId, UriRequest loadEventInfo, Callback loadData, IOException iOException, boolean z) {
        Pair windowAndPeriodId = getWindowAndPeriodId(i, periodId);
        if (windowAndPeriodId != null) {
            // The exception and the boolean flag travel with the task unchanged.
            this.eventDispatcher.eventHandler.post(new LoadErrorTask(this, windowAndPeriodId, loadEventInfo, loadData, iOException, z));
        }
    }

    @Override
    public final void onLoadDiscarded(int i, PeriodId periodId, UriRequest loadEventInfo, Callback loadData, int i3) {
        Pair windowAndPeriodId = getWindowAndPeriodId(i, periodId);
        if (windowAndPeriodId != null) {
            this.eventDispatcher.eventHandler.post(new LoadDiscardedTask(this, windowAndPeriodId, loadEventInfo, loadData, i3));
        }
    }

    /**
     * The window index is shifted by holder.index, so i = 2 with an index of 5 gives 7. A null
     * periodId passes through as null. Otherwise it must share a windowSequenceNumber with one of
     * holder.items, and its periodUid is wrapped in a Pair with holder.lock; if none matches, null
     * is returned.
     */
    public final Pair getWindowAndPeriodId(int i, PeriodId periodId) {
        RequestHolder holder = this.windowInfo;
        PeriodId mappedId = null;
        if (periodId != null) {
            int index = 0;
            while (true) {
                if (index < holder.items.size()) {
                    if (((PeriodId) holder.items.get(index)).windowSequenceNumber == periodId.windowSequenceNumber) {
                        Object periodUid = periodId.periodUid;
                        Object lock = holder.lock;
                        int base = TimelineOffsets.base;
                        mappedId = periodId.withPeriodUid(Pair.create(lock, periodUid));
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (mappedId == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(i + holder.index), mappedId);
    }

    @Override
    public final void onLoadStarted(int i, PeriodId periodId, Callback loadData) {
        Pair windowAndPeriodId = getWindowAndPeriodId(i, periodId);
        if (windowAndPeriodId != null) {
            this.eventDispatcher.eventHandler.post(new IndexedTask(this, windowAndPeriodId, loadData, 4));
        }
    }

    @Override
    public final void onLoadCompleted(int i, PeriodId periodId, UriRequest loadEventInfo, Callback loadData) {
        Pair windowAndPeriodId = getWindowAndPeriodId(i, periodId);
        if (windowAndPeriodId != null) {
            // The trailing int tells PairDispatchRunnable which event it carries: 0 here for
            // completed, and 1 for canceled.
            this.eventDispatcher.eventHandler.post(new PairDispatchRunnable(this, windowAndPeriodId, loadEventInfo, loadData, 0));
        }
    }

    @Override
    public final void onLoadCanceled(int i, PeriodId periodId, UriRequest loadEventInfo, Callback loadData) {
        Pair windowAndPeriodId = getWindowAndPeriodId(i, periodId);
        if (windowAndPeriodId != null) {
            this.eventDispatcher.eventHandler.post(new PairDispatchRunnable(this, windowAndPeriodId, loadEventInfo, loadData, 1));
        }
    }
}
