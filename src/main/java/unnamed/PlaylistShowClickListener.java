/*
 * Routes a tap on the playlist screen by kind: only kind 0 goes back, and every other kind sends
 * the delete request.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_playlist_show;

/**
 * The playlist screen's buttons: kind 0 goes back, kind 1 deletes the user's own list (the reply
 * goes to PlaylistShowHandler 0, which reloads the playlists and leaves).
 */
public final class PlaylistShowClickListener implements View.OnClickListener {
    public final activity_playlist_show activity;
    public final int kind;

    public PlaylistShowClickListener(activity_playlist_show activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.onBackPressed();
            return;
        }
        // The list id comes from the static activity_playlist_show.listId, so it must be set
        // before this tap; the two PlaylistShowHandler kinds take the outcomes of the request.
        PostParamsRequest request = new PostParamsRequest(activity_main.playlistUrl + "del_playlist",
                new PlaylistShowHandler(activity, 0), new PlaylistShowHandler(activity, 1), activity_playlist_show.listId, 5);
        // Volley caching is turned off, so a delete reply is never served from the cache.
        request.setShouldCache(false);
        VolleyHelper.getRequestQueue(activity).add(request);
    }
}
