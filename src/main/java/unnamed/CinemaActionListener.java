/*
 * Pull-to-refresh and load-more for six grids of CinemaFragment, whose state lives on the
 * fragment. Each grid has a movie list, an adapter, a page, a total and a finished flag. onRefresh
 * clears one grid, zeroes its counters and reloads. loadMore appends a null loading row and posts
 * an ActionRunnable.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;

/**
 * Pull-to-refresh and load-more of CinemaFragment's grids, by mode. Load-more: 8 all, 10 dubbed,
 * 0 subtitled, 2 separate subtitles (ActionRunnable 12, 13, 16, 17), 3 the second tab (14), 4 the
 * third tab (15), each 2 s after the loading row is shown. Refresh: 5 all, 9 dubbed, 11
 * subtitled, 1 separate subtitles, 6 the second tab, 7 the third tab.
 */
public final class CinemaActionListener implements CompletionListener, ItemHelper {
    public final CinemaFragment fragment;
    public final int mode;

    public CinemaActionListener(CinemaFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        CinemaFragment f = fragment;
        switch (mode) {
            // The second and third tabs have their own loaders and return early; the other four
            // grids fall through to loadPageForTab.
            case 6:
                clear(f.tab2Movies, f.tab2Adapter);
                f.tab2Page = 0;
                f.tab2Total = 0;
                f.tab2Finished = false;
                f.loadNextPageTab2(f.getContext());
                return;
            case 7:
                clear(f.tab3Movies, f.tab3Adapter);
                f.tab3Page = 0;
                f.tab3Total = 0;
                f.tab3Finished = false;
                f.loadNextPageTab3(f.getContext());
                return;
            case 9:
                clear(f.dubMovies, f.dubAdapter);
                f.dubPage = 0;
                f.dubTotal = 0;
                f.dubFinished = false;
                break;
            case 11:
                clear(f.subMovies, f.subAdapter);
                f.subPage = 0;
                f.subTotal = 0;
                f.subFinished = false;
                break;
            case 1:
                clear(f.noSubMovies, f.noSubAdapter);
                f.noSubPage = 0;
                f.noSubTotal = 0;
                f.noSubFinished = false;
                break;
            // The default covers mode 5 and any unlisted mode: the all grid.
            default:
                clear(f.allMovies, f.allAdapter);
                f.allPage = 0;
                f.allTotal = 0;
                f.allFinished = false;
                break;
        }
        // Reached for modes 9, 11, 1 and the default; getContext() is null once the fragment is
        // detached.
        f.loadPageForTab(f.getContext());
    }

    /**
     * The list is cleared before the adapter is notified, so the adapter never reads a count
     * larger than its list.
     */
    private static void clear(ArrayList items, MovieAdapter adapter) {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        CinemaFragment f = fragment;
        ArrayList items;
        MovieAdapter adapter;
        int action;
        // Load-more modes differ from refresh modes; e.g. mode 9 here falls to the default branch
        // and pages the all grid.
        switch (mode) {
            case 10:
                // A finished grid ignores load-more, so no loading row or request follows its last
                // page.
                if (f.dubFinished) return;
                items = f.dubMovies;
                adapter = f.dubAdapter;
                // The total is the size before the null row goes in, which is the index that row
                // will take.
                f.dubTotal = items.size();
                action = 13;
                break;
            case 0:
                if (f.subFinished) return;
                items = f.subMovies;
                adapter = f.subAdapter;
                f.subTotal = items.size();
                action = 16;
                break;
            case 2:
                if (f.noSubFinished) return;
                items = f.noSubMovies;
                adapter = f.noSubAdapter;
                f.noSubTotal = items.size();
                action = 17;
                break;
            case 3:
                if (f.tab2Finished) return;
                items = f.tab2Movies;
                adapter = f.tab2Adapter;
                f.tab2Total = items.size();
                action = 14;
                break;
            case 4:
                if (f.tab3Finished) return;
                items = f.tab3Movies;
                adapter = f.tab3Adapter;
                f.tab3Total = items.size();
                action = 15;
                break;
            // The default covers mode 8 and any unlisted mode.
            default:
                if (f.allFinished) return;
                items = f.allMovies;
                adapter = f.allAdapter;
                f.allTotal = items.size();
                action = 12;
                break;
        }
        // The loading row's index is kept above, so the reply can drop it before adding the page.
        f.loadingMoreLayout.setVisibility(View.VISIBLE);
        // With 30 titles, total is 30, the null lands at index 30 and the size becomes 31.
        items.add(null);
        // notifyItemInserted at size − 1 animates only the new row instead of rebinding the whole
        // grid.
        adapter.notifyItemInserted(items.size() - 1);
        // Handler() needs a Looper on the calling thread; ActionRunnable runs on it after 2000 ms
        // with this listener.
        new Handler().postDelayed(new ActionRunnable(action, this), 2000L);
    }
}
