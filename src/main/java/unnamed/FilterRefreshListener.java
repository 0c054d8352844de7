/*
 * Drives the filter results list. A refresh resets and reruns the search, and reaching the end
 * adds a loading placeholder and schedules the next page.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_filters;

/**
 * Pull-to-refresh and load-more of the filter results (activity_filters). The next page is asked
 * for 2 s after the loading row is shown (SwitchRunnable 25).
 */
public final class FilterRefreshListener implements CompletionListener, ItemHelper {
    public final activity_filters activity;

    public FilterRefreshListener(activity_filters activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.resetSearch();
        activity.performSearch(activity);
    }

    @Override
    public void loadMore() {
        // Once no more pages remain, load-more is ignored.
        if (activity.noMorePages) {
            return;
        }
        activity_filters.loadingMoreLayout.setVisibility(View.VISIBLE);
        activity.resultItems.add(null);
        // loadedCount becomes the placeholder's index: 20 results plus the null row give 20.
        activity.loadedCount = activity.resultItems.size() - 1;
        activity.movieAdapter.notifyItemInserted(activity.loadedCount);
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new SwitchRunnable(25, this), 2000L);
    }
}
