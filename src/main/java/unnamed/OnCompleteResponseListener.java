/*
 * Handles both outcomes of a comments page request for activity_my_comments. Either way it first
 * hides the load-more row and stops the refresh spinner. A successful reply then removes the
 * placeholder row and appends one CommentItem per entry. It also updates two flags: the activity's
 * isLoading, set when the page was empty, and the adapter's loading, cleared so scrolling may ask
 * again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_my_comments;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of the comments screen: the loading row goes and the page's comments are added; an empty
 * page marks the list as fully loaded. A failure stops the spinners and says so.
 */
public final class OnCompleteResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final activity_my_comments activity;
    public final Context context;

    public OnCompleteResponseListener(activity_my_comments activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both spinners stop before the message, so a failed request leaves nothing spinning.
        activity.RelLoadingMore.setVisibility(View.GONE);
        activity.swipeRefreshLayout2.setRefreshing(false);
        Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        activity.RelLoadingMore.setVisibility(View.GONE);
        activity.swipeRefreshLayout2.setRefreshing(false);
        try {
            // Re-decodes the body as UTF-8 after Volley's Latin-1 decoding.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            // When the server reports a failure, the list is left untouched and its msg is shown.
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(context, activity.recyclerView2, json.getString("msg"));
                return;
            }
            // The loading row added by load-more sits at itemCount; a first page has none.
            if (activity.itemCount != 0) {
                // An int is passed, so remove works by index: with itemCount 10, the entry at
                // index 10 is removed.
                activity.items2.remove(activity.itemCount);
                activity.moviesAdapter2.notifyItemRemoved(activity.itemCount);
            }
            // "all" is a string that holds a JSON array, so it is parsed again.
            JSONArray rows = new JSONArray(json.getString("all"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // All seven keys are required; a missing one throws into the catch and ends the
                // page at that row.
                activity.items2.add(new CommentItem(row.getString("id"), row.getString("des"), row.getString("sal"),
                        row.getString("name"), row.getString("des_admin"), row.getString("can_delete"),
                        row.getString("spoyl")));
            }
            activity.moviesAdapter2.notifyDataSetChanged();
            // An empty page means the server has no more comments, so isLoading is set and the
            // list counts as fully loaded; a page with rows clears it.
            activity.isLoading = rows.length() == 0;
            // Cleared even after an empty page; the end of the list is recorded in isLoading, not
            // in this flag.
            activity.moviesAdapter2.loading = false;
        } catch (Exception e) {
            // Parse errors are only logged; the spinners have already stopped, but no message is
            // shown.
            e.printStackTrace();
        }
    }
}
