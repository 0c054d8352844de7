/*
 * Appends a null loading row to the fragment's list, keeps its index in rm_poss and starts the
 * delayed page request.
 */
package unnamed;

import android.os.Handler;

/**
 * Load-more of the playlist sheet's lists: shows the loading row, then asks for the next page
 * 2 s later (ActionRunnable 26).
 */
public final class PlaylistItemListener implements ItemHelper {
    public final PlaylistSheetFragment fragment;

    public PlaylistItemListener(PlaylistSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.items.add(null);
        fragment.rm_poss = fragment.items.size() - 1;
        fragment.adapter.notifyItemInserted(fragment.rm_poss);
        // new Handler() binds to the calling thread's looper, so loadMore must run on a looper
        // thread such as the UI thread.
        new Handler().postDelayed(new ActionRunnable(26, this), 2000L);
    }
}
