/*
 * Acts as both the refresh callback and the load-more helper for a single activity.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_search_cast;

/**
 * Pull-to-refresh and load-more of the cast search results (activity_search_cast). The next page
 * is asked for 2 s after the loading row is shown (ActionRunnable 4).
 */
public final class SearchCastRefreshListener implements CompletionListener, ItemHelper {
    public final activity_search_cast activity;

    public SearchCastRefreshListener(activity_search_cast activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.refresh(activity);
    }

    @Override
    public void loadMore() {
        // Once a page has come back empty, nothing more is requested.
        if (activity.endReached) {
            return;
        }
        activity.loadingLayout.setVisibility(View.VISIBLE);
        // A null entry stands for the loading row, and requestCount records its index so the
        // response can remove it. Example: 10 results plus the null give requestCount 10.
        activity.items.add(null);
        activity.requestCount = activity.items.size() - 1;
        activity.adapter.notifyItemInserted(activity.requestCount);
        new Handler().postDelayed(new ActionRunnable(4, this), 2000L);
    }
}
