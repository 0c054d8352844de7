/*
 * Paging for one cast's titles, kept entirely in activity fields. Refresh clears the list, resets
 * page, count and flag, and reloads; load-more adds a loading row and defers the request.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_casts;

/**
 * Pull-to-refresh and load-more of a cast's titles (activity_casts). The next page is asked for
 * 2 s after the loading row is shown (SwitchRunnable 18).
 */
public final class CastsRefreshListener implements CompletionListener, ItemHelper {
    public final activity_casts activity;

    public CastsRefreshListener(activity_casts activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.castList.clear();
        activity.castRecycler.removeAllViews();
        activity.castAdapter.notifyDataSetChanged();
        activity.pageNumber = 0;
        activity.loadedCount = 0;
        // Resetting isLoading re-enables load-more after an empty page ended it.
        activity.isLoading = false;
        activity.loadCasts(activity);
    }

    @Override
    public void loadMore() {
        // isLoading is set once a page came back empty: there is nothing more to load.
        if (activity.isLoading) {
            return;
        }
        activity.loadingMoreLayout.setVisibility(View.VISIBLE);
        activity.castList.add(null);
        // Saves where the null loading row sits: 12 titles put it at index 12, size 13.
        activity.loadedCount = activity.castList.size() - 1;
        activity.castAdapter.notifyItemInserted(activity.loadedCount);
        // A no-argument Handler uses the current thread's Looper, and the runnable runs there
        // later.
        new Handler().postDelayed(new SwitchRunnable(18, this), 2000L);
    }
}
