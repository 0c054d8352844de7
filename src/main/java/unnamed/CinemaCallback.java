/*
 * Parses a page reply into the second or third tab's list and adapter, or recovers from a failed
 * request on any tab. Both paths first hide the shared loading-more row. The fragment's lists,
 * adapters, swipe layouts, counters and flags are read and written directly on the fragment, so
 * these callbacks have to run on the main thread, where Android views may be touched.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Replies of CinemaFragment's pages, by mode: 0 a failed page of the first tab (whose pages
 * ResponseCallback reads), 1 and 2 a page and a failure of the second tab, 3 and 4 of the third.
 * A page is {state_all, all:[video items], country, genre, msg}: the loading row is dropped, the
 * titles added, and an empty page ends the tab's paging. A failure with a nearly empty list offers
 * the disconnect popup, otherwise it is only said.
 */
public final class CinemaCallback implements ResponseListener, ErrorCallback {
    public final CinemaFragment fragment;
    public final Context context;
    public final int mode;

    public CinemaCallback(CinemaFragment fragment, Context context, int mode) {
        this.fragment = fragment;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void onResponse(String response) {
        CinemaFragment f = fragment;
        // Any mode other than 1 is treated as the third tab here.
        boolean second = mode == 1;
        ArrayList items = second ? f.tab2Movies : f.tab3Movies;
        MovieAdapter adapter = second ? f.tab2Adapter : f.tab3Adapter;
        f.loadingMoreLayout.setVisibility(View.GONE);
        try {
            // Each char is turned back into its ISO-8859-1 byte and those bytes are decoded as
            // UTF-8, so text that was read as Latin-1 comes out as it was sent.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            // On a refused page, the loading row, the finished flag and the swipe spinner are left
            // as they are.
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(context, f.loadingMoreLayout, json.getString("msg"));
                return;
            }
            int loadingRow = second ? f.tab2Total : f.tab3Total;
            // A zero total is taken as the first page, with no loading row to drop. Otherwise the
            // row at that index is removed and only that removal is notified; for example, a total
            // of 20 removes index 20.
            if (loadingRow != 0) {
                items.remove(loadingRow);
                adapter.notifyItemRemoved(loadingRow);
            }
            JSONArray all = new JSONArray(json.getString("all"));
            if (second) {
                // A non-empty page sets the flag back to false, so paging can continue.
                f.tab2Finished = all.length() == 0;
            } else {
                f.tab3Finished = all.length() == 0;
            }
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                items.add(new VideoItem(item.getString("videos_id"), item.getString("title"), "", "",
                        item.getString("thumbnail_url"), "movie", item.getString("year"), item.getString("imdb")));
            }
            // All rows are notified at once, because new items were appended after the removal.
            adapter.notifyDataSetChanged();
            (second ? f.tab2Swipe : f.tab3Swipe).setRefreshing(false);
            adapter.loading = false;
        } catch (Exception e) {
            // A bad reply is only printed, and every step after the failing call is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        CinemaFragment f = fragment;
        f.loadingMoreLayout.setVisibility(View.GONE);
        SwipeRefreshLayout swipe;
        ArrayList items;
        // Modes 2 and 4 pick their tab directly. Any other mode goes by the first tab's
        // currentTab: T, F or B, and otherwise the all list.
        if (mode == 2) {
            swipe = f.tab2Swipe;
            items = f.tab2Movies;
        } else if (mode == 4) {
            swipe = f.tab3Swipe;
            items = f.tab3Movies;
        } else if (f.currentTab.equals("T")) {
            swipe = f.dubSwipe;
            items = f.dubMovies;
        } else if (f.currentTab.equals("F")) {
            swipe = f.subSwipe;
            items = f.subMovies;
        } else if (f.currentTab.equals("B")) {
            swipe = f.noSubSwipe;
            items = f.noSubMovies;
        } else {
            swipe = f.allSwipe;
            items = f.allMovies;
        }
        swipe.setRefreshing(false);
        // Fewer than 5 rows counts as nearly empty: 3 rows open the popup, while 12 rows show a
        // toast. The popup always gets allRecycler, whichever tab failed.
        if (items.size() < 5) {
            f.showDisconnectPopup(context, f.allRecycler);
        } else {
            Toast.makeText(context, context.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        }
    }
}
