/*
 * Drives paging of the cast list through fields on the activity. onRefresh wipes the list and its
 * counters, then reloads from page 0. loadMore appends a null loading row and posts the next
 * request.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_casts_list;

/**
 * Pull-to-refresh and load-more of the cast list (activity_casts_list). The next page is asked for
 * 2 s after the loading row is shown (SwitchRunnable 19).
 */
public final class CastsListRefreshListener implements CompletionListener, ItemHelper {
    public final activity_casts_list activity;

    public CastsListRefreshListener(activity_casts_list activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.castList.clear();
        activity.castRecycler.removeAllViews();
        activity.castAdapter.notifyDataSetChanged();
        activity.pageNumber = 0;
        activity.loadedCount = 0;
        // Clearing isLoading lets loadMore work again after an earlier empty page.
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
        // The null row's index is saved so the reply can remove it; with 20 casts the null sits at
        // 20.
        activity.loadedCount = activity.castList.size() - 1;
        activity.castAdapter.notifyItemInserted(activity.loadedCount);
        // Handler() binds to the calling thread's Looper, so loadMore must be called on a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new SwitchRunnable(19, this), 2000L);
    }
}
