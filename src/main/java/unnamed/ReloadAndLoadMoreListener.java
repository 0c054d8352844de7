package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_my_comments;

public final class ReloadAndLoadMoreListener implements CompletionListener, ItemHelper {
	public final activity_my_comments activity;

	public ReloadAndLoadMoreListener(activity_my_comments acty) {
		this.activity = acty;
	}

	@Override
	public void onRefresh() {
		activity_my_comments acty78 = this.activity;
		acty78.items2.clear();
		acty78.recyclerView2.removeAllViews();
		acty78.moviesAdapter2.notifyDataSetChanged();
		acty78.currentPage2 = 0;
		acty78.itemCount = 0;
		acty78.isLoading = false;
		// Paging counters are reset before the first page is requested again.
		acty78.loadComments(acty78);
	}

	@Override
	public void loadMore() {
		activity_my_comments acty78 = this.activity;
		acty78.RelLoadingMore.setVisibility(View.VISIBLE);
		// A null item stands for the loading row at the end of the list
		acty78.items2.add(null);
		// itemCount becomes the index of the null placeholder. For example, with 10 items the
		// placeholder sits at index 10, so the size is 11 and itemCount is 10.
		int v3 = acty78.items2.size();
		acty78.itemCount = v3 - 1;
		acty78.moviesAdapter2.notifyItemInserted(v3 - 1);
		// The follow-up step runs 2000 ms later on the thread that created this Handler.
		new Handler().postDelayed(new SwitchRunnable(28, this), 2000L);
	}
}
