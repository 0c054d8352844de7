/*
 * One object plays three roles for activity_off_filtershekan. onRefresh restarts from page 0, and
 * loadMore schedules the next request. onResponse appends a page's VideoItems to the activity's
 * list and updates the adapter's loading flag. All three work directly on the activity's public
 * fields.
 */
package unnamed;

import android.os.Handler;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_off_filtershekan;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The off-filter list's pull-to-refresh, load-more (SwitchRunnable's default case, 2 s later) and
 * reply listener. Each reply is a page ({state_all, all:[video items with des and link], is_end,
 * msg}) added to the list; the adapter stays marked as loading after the last one (is_end "T").
 */
public final class OffFilterHolder implements CompletionListener, ItemHelper, ResponseListener {
    public final activity_off_filtershekan activity;

    public OffFilterHolder(activity_off_filtershekan activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The page number and the list are reset before loadFilters, so the new request starts
        // over instead of adding to the old rows.
        activity.pageNumber = 0;
        activity.items.clear();
        activity.loadFilters(activity);
    }

    @Override
    public void loadMore() {
        // A Handler built without arguments uses the calling thread's looper, so this must run on
        // a looper thread such as the main thread, where scroll callbacks arrive.
        new Handler().postDelayed(new SwitchRunnable(29, this), 2000L);
    }

    @Override
    public void onResponse(String response) {
        // Stopped first, so the refresh spinner ends after a success, a server-side failure and a
        // parse error alike.
        activity.swipeRefreshLayout.setRefreshing(false);
        try {
            // Reads the text back as UTF-8, undoing the Latin-1 decoding of the body.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (!json.getString("state_all").equals("T")) {
                // On a failure the current rows stay as they are and only the server's msg is
                // shown.
                AppUtils.showNonEmptyMessage(activity, activity.recyclerView, json.getString("msg"));
                return;
            }
            // "all" arrives as a JSON string that holds an array, so it is parsed a second time.
            JSONArray all = new JSONArray(json.getString("all"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                // des and link are optional and become empty strings when absent. Every other key
                // is required: a missing one throws into the catch below, and the page stops at
                // that item.
                activity.items.add(new VideoItem(item.getString("videos_id"), item.getString("title"), item.optString("des"),
                        item.optString("link"), item.getString("thumbnail_url"), "", item.getString("year"), item.getString("imdb")));
            }
            activity.moviesAdapter.notifyDataSetChanged();
            // Stays true after the last page, so the scroll listener never asks again. A missing
            // is_end reads as an empty string, which re-arms paging.
            activity.moviesAdapter.loading = json.optString("is_end").equals("T");
        } catch (Exception e) {
            e.printStackTrace();
            // A parse error is logged and reported with the generic error message.
            Toast.makeText(activity, activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        }
    }
}
