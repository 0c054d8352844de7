/*
 * Drives paging of the support ticket list. loadMore appends a null loading row and schedules the
 * next fetch. The response listener then fills the list from each page and stores the film-request
 * permission and the messages that the new-ticket form needs later. The success and error paths
 * both dismiss the progress dialog first.
 */
package unnamed;

import android.os.Handler;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_tikets;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ticket list's load-more (ActionRunnable 8, 2 s after the loading row is shown) and the
 * listener of its pages: {state_all, all:[{id,title,date,state,stateopen}], allow_req_film,
 * allow_req_film_msg, mg_in_send_tiket, msg}; a row's stateopen is kept in its time field. An
 * empty page ends the paging (isLoading).
 */
public final class TicketsCallback implements ItemHelper, ResponseListener, ErrorCallback {
    public final activity_tikets activity;

    public TicketsCallback(activity_tikets activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore() {
        // Once an empty page has set isLoading, loadMore returns without adding a row.
        if (activity.isLoading) {
            return;
        }
        // The null entry is the loading row, and selectedPosition records its index. For example,
        // with 10 rows already present it becomes index 10.
        activity.items.add(null);
        activity.selectedPosition = activity.items.size() - 1;
        activity.adapter.notifyItemInserted(activity.selectedPosition);
        // The fetch runs from ActionRunnable 8 two seconds later on the calling thread's looper.
        // new Handler() requires that thread to have a looper.
        new Handler().postDelayed(new ActionRunnable(8, this), 2000L);
    }

    @Override
    public void onResponse(String response) {
        // The dialog is dismissed before parsing, so it also closes when the page is refused or
        // can't be parsed.
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(activity, activity.recyclerView, json.getString("msg"));
                return;
            }
            // optString gives an empty string for a missing key. The getString calls, by contrast,
            // abort parsing.
            activity.allowReqFilm = json.optString("allow_req_film");
            activity.allowReqFilmMsg = json.optString("allow_req_film_msg");
            activity.sendTicketMsg = json.optString("mg_in_send_tiket");
            JSONArray all = new JSONArray(json.getString("all"));
            activity.isLoading = all.length() == 0;
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                // stateopen goes into the time slot and body stays empty.
                activity.items.add(new TicketItem(item.getString("id"), item.getString("title"), item.getString("date"),
                        item.getString("state"), item.getString("stateopen"), ""));
            }
            activity.adapter.notifyDataSetChanged();
            activity.adapter.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        Toast.makeText(activity, activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
