/*
 * Handles the server's answer to a request for one page of a ticket's messages. On success each
 * message is appended to the activity's list and the adapter is refreshed. A refused request shows
 * the server's message, and a network error shows a toast.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_show_tiket;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A page of a ticket's messages: {state_all, all:[{id,state,body,time}], msg}. An empty page ends
 * the paging (isLoading).
 */
public final class TicketResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final FetchTicketsTask task;

    public TicketResponseListener(FetchTicketsTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        activity_show_tiket activity = task.activity;
        try {
            // The response is turned back into raw bytes, one byte per char under ISO-8859-1, and
            // then decoded as UTF-8. This way, UTF-8 text that was read as Latin-1 comes out
            // right.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(activity, activity.messagesRecycler, json.getString("msg"));
                return;
            }
            JSONArray all = new JSONArray(json.getString("all"));
            // An empty page sets isLoading, which marks the end of the thread's paging.
            activity.isLoading = all.length() == 0;
            for (int i = 0; i < all.length(); i++) {
                JSONObject item = all.getJSONObject(i);
                // Messages have no title or date, so those slots stay empty.
                activity.messages.add(new TicketItem(item.getString("id"), "", "", item.getString("state"),
                        item.getString("time"), item.getString("body")));
            }
            activity.messageAdapter.notifyDataSetChanged();
            activity.messageAdapter.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity_show_tiket activity = task.activity;
        Toast.makeText(activity, activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
