/*
 * Runs on every scroll callback of the watched RecyclerView and compares the layout manager's item
 * count with the last visible position. The mode decides whether the stored adapter is cast to
 * PagedAdapter or MultiViewAdapter. The listener checks that adapter's loading flag, sets it, then
 * calls the adapter's load-more listener if it has one. Setting the flag before the call keeps
 * repeated scroll callbacks from asking for the same page twice.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks a list's load-more listener for the next page once the last visible row comes within the
 * adapter's threshold of the end, and marks the adapter as loading until its reply arrives. mode
 * names the adapter: 0 and 7 a PagedAdapter (MovieAdapter, PlaylistAdapter; MovieGridAdapter),
 * 10 and 11 GenreListAdapter (whose theme lists come whole, so nothing more is asked), any other
 * MultiViewAdapter.
 */
public final class PagingScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Kept as Object because the mode decides which type it is cast to; a mode that doesn't match
     * the adapter's type throws ClassCastException on the first scroll.
     */
    public final Object adapter;
    public final LinearLayoutManager layoutManager;
    public final int mode;

    public PagingScrollListener(Object adapter, LinearLayoutManager layoutManager, int mode) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.mode = mode;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int total = layoutManager.getItemCount();
        // Returns -1 when no row is visible.
        int last = layoutManager.findLastVisibleItemPosition();
        // An empty list is being (re)loaded by its screen; a loading row now would stay on top.
        if (total == 0) {
            return;
        }
        switch (mode) {
            case 0:
            case 7:
                PagedAdapter pagedAdapter = (PagedAdapter) adapter;
                // The threshold is 4: with 20 items, a last visible position of 16 triggers (20 <=
                // 20), but 15 does not (20 > 19).
                if (!pagedAdapter.loading && total <= last + 4) {
                    pagedAdapter.loading = true;
                    // loading is set even when there is no listener, so such a list stays marked
                    // as loading after the first trigger.
                    if (pagedAdapter.pageListener() != null) {
                        pagedAdapter.pageListener().loadMore();
                    }
                }
                break;
            // These modes make no check at all.
            case 10:
            case 11:
                break;
            default:
                MultiViewAdapter multiViewAdapter = (MultiViewAdapter) adapter;
                // The threshold here is the adapter's maxItems, not a fixed 4: with maxItems 5 and
                // 30 items, last position 25 triggers.
                if (!multiViewAdapter.loading && total <= last + multiViewAdapter.maxItems) {
                    multiViewAdapter.loading = true;
                    if (multiViewAdapter.helper != null) {
                        multiViewAdapter.helper.loadMore();
                    }
                }
                break;
        }
    }
}
