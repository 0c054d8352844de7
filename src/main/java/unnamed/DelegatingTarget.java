/*
 * Forwards the request, timeline and single-item queries to one child source and lets subclasses
 * react when that child's timeline changes. prepare() stores the transfer listener and a handler
 * on the current or main looper and then calls onReset(), which by default binds the child through
 * prepareChild. Subclasses implement handleResult, which gets each timeline update the child
 * reports.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.TransferListener;

/**
 * Wraps one child MediaItemSource. Window indexes and times pass through unchanged, and only period ids go
 * through transform.
 */
public abstract class DelegatingTarget extends CompositeSource {
    public final MediaItemSource delegate;

    public DelegatingTarget(MediaItemSource delegate) {
        this.delegate = delegate;
    }

    /**
     * An override that skips rebind() leaves the child unprepared by this class.
     */
    public void onReset() {
        rebind();
    }

    public PeriodId transform(PeriodId periodId) {
        return periodId;
    }

    public abstract void handleResult(Timeline timeline);

    @Override
    public void updateRequest(Request mediaSourceCaller) {
        delegate.updateRequest(mediaSourceCaller);
    }

    @Override
    public final Timeline getTimeline() {
        return delegate.getTimeline();
    }

    @Override
    public final boolean isSingleItem() {
        return delegate.isSingleItem();
    }

    @Override
    public final Request getRequest() {
        return delegate.getRequest();
    }

    @Override
    public final PeriodId mapPeriodId(Object nullVoid, PeriodId mediaPeriodId) {
        return transform(mediaPeriodId);
    }

    @Override
    public final int mapIndex(int i, Object unused) {
        return i;
    }

    @Override
    public final long mapTime(long i, Object unused) {
        return i;
    }

    @Override
    public final void onChildUpdated(Object unused, MediaItemSource mediaSource, Timeline timeline) {
        handleResult(timeline);
    }

    public final void rebind() {
        // The null id is the key for the single child, matching the null first argument that the
        // mapping methods ignore.
        prepareChild(null, delegate);
    }

    @Override
    public final void prepare(TransferListener transferListener) {
        this.transferListener = transferListener;
        this.handler = Util.createHandlerForCurrentOrMainLooper(null);
        onReset();
    }
}
