/*
 * Mostly public state, with no logic except isReady.
 */
package unnamed;

import android.widget.ListView;

/**
 * Stand-in for the auto-scroll helper's scrolling task (SwitchRunnable case 0): the view and list
 * it scrolls, its timing, and its state flags.
 */
public class ScrollFlinger {
    public ScrollableView scrollView;
    public ListView recycler;
    public FlingScroller scroller;
    public boolean isScrolling, startPending, cancelPending;

    /** Whether the list can still scroll. */
    public boolean isReady() {
        // canScrollList(1) asks whether the list can scroll down; a null list counts as not ready
        // instead of throwing.
        return recycler != null && recycler.canScrollList(1);
    }
}
