/*
 * Resets or extends one of SeriesFragment's six lists, chosen by mode. A refresh clears that list
 * and its adapter, sets its page and retry count to zero and clears its flag, then starts loading
 * again. Load-more returns at once while that list's flag is true; otherwise it stores the list's
 * size, appends a null loading row, shows the shared loading view and posts the delayed page
 * request. Any mode without its own case takes the default branch, which serves the all list.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

/**
 * Pull-to-refresh and load-more of SeriesFragment's grids, by mode. Load-more: 9 all, 4 dubbed, 6
 * subtitled, 8 separate subtitles (ActionRunnable 19 to 22), 10 the second tab (23), 11 the third
 * tab (24), each 2 s after the loading row is shown. Refresh: 0 all, 3 dubbed, 5 subtitled, 7
 * separate subtitles, 1 the second tab, 2 the third tab.
 */
public final class RefreshListener implements CompletionListener, ItemHelper {
    public final SeriesFragment fragment;
    public final int mode;

    public RefreshListener(SeriesFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        SeriesFragment f = fragment;
        // Modes 1 and 2 return after their own loaders; modes 3, 5, 7 and the default end the
        // switch and all call loadNextFilteredPage.
        switch (mode) {
            case 1:
                clear(f.subItems, f.subAdapter);
                f.subPage = 0;
                f.subRetryCount = 0;
                f.loadingFlag2 = false;
                f.loadNextAllPage(f.getContext());
                return;
            case 2:
                clear(f.noSubItems, f.noSubAdapter);
                f.noSubPage = 0;
                f.noSubRetryCount = 0;
                f.loadingFlag3 = false;
                f.loadNextSubPage(f.getContext());
                return;
            case 3:
                clear(f.dubItems, f.dubAdapter);
                f.dubPage = 0;
                f.dubRetryCount = 0;
                f.dubRefreshing = false;
                break;
            case 5:
                clear(f.filterItems, f.filterAdapter);
                f.filterPage = 0;
                f.filterRetryCount = 0;
                f.filterRefreshing = false;
                break;
            case 7:
                clear(f.blockItems, f.blockAdapter);
                f.blockPage = 0;
                f.blockRetryCount = 0;
                f.blockRefreshing = false;
                break;
            // Mode 0 and every mode without a case reset the all list.
            default:
                clear(f.allItems, f.allAdapter);
                f.allPage = 0;
                f.allRetryCount = 0;
                f.loadingFlag = false;
                break;
        }
        f.loadNextFilteredPage(f.getContext());
    }

    /**
     * The list is cleared before notifyDataSetChanged, so the adapter redraws empty and does not
     * bind rows that are gone.
     */
    private static void clear(ArrayList items, MovieAdapter adapter) {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        SeriesFragment f = fragment;
        ArrayList items;
        MovieAdapter adapter;
        int action;
        switch (mode) {
            case 4:
                // Returns with no row added while this list's flag is true.
                if (f.dubRefreshing) return;
                items = f.dubItems;
                adapter = f.dubAdapter;
                // The size is taken before the null row is added: with 20 items the count is 20,
                // and the row goes at index 20.
                f.dubRetryCount = items.size();
                action = 20;
                break;
            case 6:
                if (f.filterRefreshing) return;
                items = f.filterItems;
                adapter = f.filterAdapter;
                f.filterRetryCount = items.size();
                action = 21;
                break;
            case 8:
                if (f.blockRefreshing) return;
                items = f.blockItems;
                adapter = f.blockAdapter;
                f.blockRetryCount = items.size();
                action = 22;
                break;
            case 10:
                if (f.loadingFlag2) return;
                items = f.subItems;
                adapter = f.subAdapter;
                f.subRetryCount = items.size();
                action = 23;
                break;
            case 11:
                if (f.loadingFlag3) return;
                items = f.noSubItems;
                adapter = f.noSubAdapter;
                f.noSubRetryCount = items.size();
                action = 24;
                break;
            // Mode 9 and every mode without a case page the all list with action 19.
            default:
                if (f.loadingFlag) return;
                items = f.allItems;
                adapter = f.allAdapter;
                f.allRetryCount = items.size();
                action = 19;
                break;
        }
        // The loading row's index is kept above, so the reply can drop it before adding the page.
        f.loadingMoreLayout.setVisibility(View.VISIBLE);
        items.add(null);
        adapter.notifyItemInserted(items.size() - 1);
        // The Handler binds to the calling thread's looper, so the ActionRunnable runs there 2000
        // ms later with this listener passed on.
        new Handler().postDelayed(new ActionRunnable(action, this), 2000L);
    }
}
