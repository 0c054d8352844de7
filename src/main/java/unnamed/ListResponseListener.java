/*
 * Both screens keep their paging state in static fields: the row list, its adapter, the loading
 * row's position, endReached and the adapter's loading flag. The handler picks one screen's set
 * once at the start and works on it throughout; any kind but 10 means the playlist screen's
 * titles. context is used only to show the server's message.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_playlist;
import com.brademex.madp2.Acts.activity_playlist_show;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of the user's playlists (kind 10, activity_playlist) or of a playlist's titles (kind 11,
 * activity_playlist_show): the loading row goes, the page's rows are added, and the last page
 * (is_end "T") ends the paging.
 */
public final class ListResponseListener implements Response.Listener<String> {
    public final Context context;
    public final int kind;

    public ListResponseListener(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        boolean lists = kind == 10;
        ArrayList items = lists ? activity_playlist.playlists : activity_playlist_show.items;
        BaseRecyclerAdapter adapter = lists ? activity_playlist.adapter : activity_playlist_show.adapter;
        // removePosition is read before parsing, 0 meaning no loading row is pending. The two
        // lines after it stop the spinners before parsing, so they stop even when the reply is
        // bad.
        int removePosition = lists ? activity_playlist.removePosition : activity_playlist_show.removePosition;
        (lists ? activity_playlist.loadingLayout : activity_playlist_show.loadingLayout).setVisibility(View.GONE);
        (lists ? activity_playlist.swipeRefresh : activity_playlist_show.swipeRefresh).setRefreshing(false);
        try {
            // Each character is turned back into its byte, then the bytes are read as UTF-8.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(context,
                        lists ? activity_playlist.recyclerView : activity_playlist_show.recyclerView, json.getString("msg"));
                return;
            }
            // The loading row goes before the page's rows are appended. With removePosition 20,
            // row 20 is removed and notifyItemRemoved(20) is sent, then the new rows follow the
            // old ones.
            if (removePosition != 0) {
                items.remove(removePosition);
                adapter.notifyItemRemoved(removePosition);
            }
            JSONArray rows = new JSONArray(json.getString("all"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (lists) {
                    items.add(readList(row));
                } else {
                    // is_movie "0" marks a series ("seryal"), and any other value a movie. A
                    // missing key throws, which stops the loop in the catch and leaves the rows
                    // added so far.
                    items.add(new PlaylistVideo(row.getString("videos_id"), row.getString("title"),
                            row.getString("thumbnail_url"), row.getString("is_movie").equals("0") ? "seryal" : "movie",
                            row.getString("year"), row.getString("imdb"), row.getString("token_id")));
                }
            }
            adapter.notifyDataSetChanged();
            // getString, not optString, so a missing is_end throws and the paging state below is
            // left as it was.
            boolean end = json.getString("is_end").equals("T");
            if (lists) {
                // Resetting removePosition keeps a later reply from removing a real row at that
                // position.
                activity_playlist.removePosition = 0;
                activity_playlist.endReached = end;
                activity_playlist.adapter.loading = false;
            } else {
                activity_playlist_show.removePosition = 0;
                activity_playlist_show.endReached = end;
                activity_playlist_show.adapter.loading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A playlist row {id, title, what_list, poster, count}. */
    public static PlaylistItem readList(JSONObject row) throws Exception {
        // Any missing key throws, so a list row is built whole or not at all.
        return new PlaylistItem(row.getString("id"), row.getString("title"), row.getString("what_list"),
                row.getString("poster"), row.getString("count"));
    }
}
