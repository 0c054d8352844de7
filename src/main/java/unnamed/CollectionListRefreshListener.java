/*
 * Handles the collection screen's refresh and paging by resetting or extending the activity's
 * list, offset and allLoaded flag directly.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_collection_list;

/**
 * Pull-to-refresh and load-more of the collections (activity_collection_list). The next page is
 * asked for 2 s after the loading row is shown (SwitchRunnable 22).
 */
public final class CollectionListRefreshListener implements CompletionListener, ItemHelper {
    public final activity_collection_list activity;

    public CollectionListRefreshListener(activity_collection_list activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.collectionList.clear();
        activity.collectionRecycler.removeAllViews();
        activity.collectionAdapter.notifyDataSetChanged();
        // Paging state goes back to the start, so loadCollections fetches the first page again.
        activity.pageNumber = 0;
        activity.offset = 0;
        activity.allLoaded = false;
        activity.loadCollections(activity);
    }

    @Override
    public void loadMore() {
        // Once allLoaded is set, no loading row is added and no request is scheduled.
        if (activity.allLoaded) {
            return;
        }
        activity.loadingMoreLayout.setVisibility(View.VISIBLE);
        // A null entry stands for the loading row at the end of the list, and offset becomes its
        // index: 10 items plus the null give offset 10.
        activity.collectionList.add(null);
        activity.offset = activity.collectionList.size() - 1;
        activity.collectionAdapter.notifyItemInserted(activity.offset);
        // Handler() binds to the calling thread's looper, so the delayed task runs on the thread
        // that called loadMore.
        new Handler().postDelayed(new SwitchRunnable(22, this), 2000L);
    }
}
