/*
 * Abstract parent for sources built from children. Subclasses map child period ids, indexes and
 * times, and react to each child's timeline through onChildUpdated.
 */
package unnamed;

import androidx.media3.common.Timeline;
import android.os.Handler;

import androidx.media3.datasource.TransferListener;

/**
 * A source made of child sources: subclasses map their children's ids, indexes and times, and are
 * told each child's timeline. transferListener and handler are set when it is prepared.
 */
public abstract class CompositeSource implements MediaItemSource {
    public TransferListener transferListener;
    public Handler handler;

    public abstract void prepare(TransferListener transferListener);

    public abstract PeriodId mapPeriodId(Object childId, PeriodId periodId);

    public abstract int mapIndex(int index, Object childId);

    public abstract long mapTime(long timeMs, Object childId);

    public abstract void onChildUpdated(Object childId, MediaItemSource child, Timeline timeline);

    /**
     * Takes a child on under childId and hands on its current timeline.
     */
    public final void prepareChild(Object childId, MediaItemSource child) {
        // The child's timeline is read once, right now, and passed to onChildUpdated. Nothing here
        // listens for later changes to it.
        onChildUpdated(childId, child, child.getTimeline());
    }
}
