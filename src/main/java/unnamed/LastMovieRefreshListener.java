/*
 * Drives paging of the last viewed titles. A refresh wipes the list, page counters and loading
 * flag, then loads again from the start. loadMore adds a null placeholder row for the loading
 * indicator and schedules a SwitchRunnable with this listener.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_last_movie_view;

/**
 * Pull-to-refresh and load-more of the last viewed titles (activity_last_movie_view). The next
 * page is asked for 2 s after the loading row is shown (SwitchRunnable 26).
 */
public final class LastMovieRefreshListener implements CompletionListener, ItemHelper {
    public final activity_last_movie_view activity;

    public LastMovieRefreshListener(activity_last_movie_view activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.items2.clear();
        activity.recyclerView2.removeAllViews();
        activity.moviesAdapter2.notifyDataSetChanged();
        activity.currentPage2 = 0;
        activity.itemCount = 0;
        // Clearing the flag lets loadMore fetch again after a refresh.
        activity.isLoading = false;
        activity.loadNextPage(activity);
    }

    @Override
    public void loadMore() {
        // isLoading is set once a page came back empty: there is nothing more to load.
        if (activity.isLoading) {
            return;
        }
        activity.RelLoadingMore.setVisibility(View.VISIBLE);
        // The null element is the loading row, and itemCount becomes its index; with 20 titles it
        // is 20.
        activity.items2.add(null);
        activity.itemCount = activity.items2.size() - 1;
        activity.moviesAdapter2.notifyItemInserted(activity.itemCount);
        new Handler().postDelayed(new SwitchRunnable(26, this), 2000L);
    }
}
