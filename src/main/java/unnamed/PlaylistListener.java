/*
 * Handles the playlist screen's swipe refresh and paging by changing activity_playlist's static
 * list, adapter and loading view directly, so only one screen's state is kept at a time.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.brademex.madp2.Acts.activity_playlist;

/**
 * Pull-to-refresh and load-more of the user's playlists (activity_playlist, whose list state is
 * static). The next page is asked for 2 s after the loading row is shown (ActionRunnable 0);
 * activity_playlist.loadMore removes that row once the last page is reached.
 */
public final class PlaylistListener implements CompletionListener, ItemHelper {
    public final activity_playlist activity;

    public PlaylistListener(activity_playlist activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The refresh is handed entirely to the static reload method.
        activity_playlist.reload(activity);
    }

    @Override
    public void loadMore() {
        activity_playlist.loadingLayout.setVisibility(View.VISIBLE);
        activity_playlist.playlists.add(null);
        // The index of the null row just added, e.g. 10 when the list held 10 playlists before.
        activity_playlist.removePosition = activity_playlist.playlists.size() - 1;
        activity_playlist.adapter.notifyItemInserted(activity_playlist.removePosition);
        // The Handler binds to the calling thread's looper, so the page request runs on that
        // thread 2000 ms later.
        new Handler().postDelayed(new ActionRunnable(0, this), 2000L);
    }
}
