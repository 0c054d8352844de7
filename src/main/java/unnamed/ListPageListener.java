/*
 * One object serves as both Volley listeners, but kind only steers failures: a success is always
 * read as a page of favourites. That page works on FavsFragment's static state, namely the two
 * title lists and their adapters, the positions of their loading rows, the paging flag isEnd and
 * each adapter's loading flag. Failures of kinds 8 and 9 reach their screens through those
 * screens' static views, since no context is kept here.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_playlist;
import com.brademex.madp2.Acts.activity_playlist_show;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A failed page of a list: kind 8 the user's playlists, kind 9 a playlist's titles (both stop
 * their spinners and say so), kind 11 the playlist sheet's lists (only logged: no context is kept).
 * Kind 10 is the reply of a page of favourites instead (FavsFragment's static lists).
 */
public final class ListPageListener implements Response.ErrorListener, Response.Listener<String> {
    public final int kind;

    public ListPageListener(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 10: a page of favourites, {state_all, all:[video items, is_movie "1" film or "0"
     * series], is_end, msg}. The loading rows are dropped, the titles added to their list, and an
     * empty or last page ends the paging.
     */
    @Override
    public void onResponse(String response) {
        // The spinners stop first, so they stop whatever the reply holds, even when parsing fails
        // below.
        FavsFragment.LoadingLayout.setVisibility(View.GONE);
        FavsFragment.swipeRefresh1.setRefreshing(false);
        FavsFragment.swipeRefresh2.setRefreshing(false);
        try {
            // An index of 0 means no loading row is pending. The row goes before new titles are
            // added, so it never ends up among them, and the index is reset so a later reply won't
            // remove a title.
            if (FavsFragment.cinemaLoadingIndex != 0) {
                FavsFragment.MovieCinemaList.remove(FavsFragment.cinemaLoadingIndex);
                FavsFragment.MovieCinema.notifyItemRemoved(FavsFragment.cinemaLoadingIndex);
                FavsFragment.cinemaLoadingIndex = 0;
            }
            if (FavsFragment.seriesLoadingIndex != 0) {
                FavsFragment.MovieSeryalList.remove(FavsFragment.seriesLoadingIndex);
                FavsFragment.MovieAdapterSeryal.notifyItemRemoved(FavsFragment.seriesLoadingIndex);
                FavsFragment.seriesLoadingIndex = 0;
            }
            // Turns each character back into its byte, then reads the bytes as UTF-8, repairing a
            // UTF-8 body that was read as Latin-1.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            // Any state other than "T" shows the server's msg and adds no titles.
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(FavsFragment.LoadingLayout.getContext(), FavsFragment.LoadingLayout, json.getString("msg"));
                return;
            }
            JSONArray all = new JSONArray(json.getString("all"));
            // optString gives "" for a missing key, so only "T" counts as the end, and an empty
            // page ends paging too. For example, 12 titles with is_end "F" leave it false, while 0
            // titles make it true.
            FavsFragment.isEnd = all.length() == 0 || json.optString("is_end").equals("T");
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                // Only "1" is a film; any other or missing value sends the title to the series
                // list with type "serie".
                boolean film = item.optString("is_movie").equals("1");
                (film ? FavsFragment.MovieCinemaList : FavsFragment.MovieSeryalList).add(new VideoItem(item.getString("videos_id"),
                        item.getString("title"), "", "", item.getString("thumbnail_url"), film ? "movie" : "serie",
                        item.getString("year"), item.getString("imdb")));
            }
            // Both adapters are refreshed whole, even when the page filled only one list.
            FavsFragment.MovieCinema.notifyDataSetChanged();
            FavsFragment.MovieAdapterSeryal.notifyDataSetChanged();
            // Clearing the loading flags comes last, after the new rows are in place.
            FavsFragment.MovieCinema.loading = false;
            FavsFragment.MovieAdapterSeryal.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (kind == 8) {
            activity_playlist.loadingLayout.setVisibility(View.GONE);
            activity_playlist.swipeRefresh.setRefreshing(false);
            Toast.makeText(activity_playlist.recyclerView.getContext(), R.string.ErrorMsg, Toast.LENGTH_LONG).show();
        } else if (kind == 9) {
            activity_playlist_show.loadingLayout.setVisibility(View.GONE);
            activity_playlist_show.swipeRefresh.setRefreshing(false);
            Toast.makeText(activity_playlist_show.recyclerView.getContext(), R.string.ErrorMsg, Toast.LENGTH_LONG).show();
        } else {
            // Every other kind, 10 and 11 included, only logs the error.
            Log.d("ListPageListener", "kind " + kind + ": " + error);
        }
    }
}
