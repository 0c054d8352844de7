/*
 * A placeholder Timeline over the playlist holders: window i and period i both map to holder i and
 * share its uid, so their indexes match one to one. The shuffle order is consulted only for the
 * first window.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

import java.util.ArrayList;

/**
 * The timeline the player shows while a new playlist is set: one placeholder window and period per
 * entry, with unknown durations.
 */
public final class PlaylistSnapshot extends Timeline {
    public final ArrayList<SourceHolderSnapshot> holders;
    public final RandomShuffleOrder shuffleOrder;
    public final int windowCount;

    public PlaylistSnapshot(ArrayList<SourceHolderSnapshot> holders, RandomShuffleOrder shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        // The count is taken once, so the window and period counts keep the list's size at
        // construction.
        this.windowCount = holders.size();
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // An empty playlist has no first window, so C.INDEX_UNSET is returned in both modes.
        if (isEmpty()) {
            return C.INDEX_UNSET;
        }
        return shuffleModeEnabled ? shuffleOrder.order.getFirstIndex() : 0;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        // Each window is dynamic and not seekable, has default position 0 and covers only the
        // period with the same index, e.g. window 2 spans period 2 alone.
        return window.set(holders.get(windowIndex).uid, MediaItem.EMPTY, null, C.TIME_UNSET, C.TIME_UNSET,
                C.TIME_UNSET, false, true, null, 0, C.TIME_UNSET, windowIndex, windowIndex, 0);
    }

    @Override
    public int getPeriodCount() {
        return windowCount;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Object uid = holders.get(periodIndex).uid;
        // The id and the uid are both the holder's uid, and the period duration is unknown.
        return period.set(uid, uid, periodIndex, C.TIME_UNSET, 0);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // A linear search with equals: the first match wins, and a uid not in the list gives
        // C.INDEX_UNSET.
        for (int i = 0; i < windowCount; i++) {
            if (holders.get(i).uid.equals(uid)) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return holders.get(periodIndex).uid;
    }
}
