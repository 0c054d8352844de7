/*
 * Success and failure both hide the loading layout and stop the refresh spinner first. A
 * successful reply is decoded again and checked for state_all "T". Its cast entries are then
 * appended as CastItem objects with the activity's searchType; any parse error is only printed.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_search_cast;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listener of the cast search pages: {state_all, movie_list:[{id,name,action_user,pic_url}], msg}.
 * The loading row (at requestCount) is dropped before a page is added; an empty page ends the
 * paging (endReached).
 */
public final class SearchCastResponseListener implements ResponseListener, ErrorCallback {
    public final activity_search_cast activity;
    public final Context context;

    public SearchCastResponseListener(activity_search_cast activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
        try {
            // Zero marks that no loading row is pending, so it is set back to 0 after the
            // placeholder is removed.
            if (activity.requestCount != 0) {
                activity.items.remove(activity.requestCount);
                activity.adapter.notifyItemRemoved(activity.requestCount);
                activity.requestCount = 0;
            }
            // The reply is turned back into ISO-8859-1 bytes and read again as UTF-8, so UTF-8
            // bytes that were decoded as Latin-1 come out as the intended characters.
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(context, activity.resultList, json.getString("msg"));
                return;
            }
            JSONArray list = new JSONArray(json.getString("movie_list"));
            // An empty movie_list stops loadMore; any other page clears endReached again.
            activity.endReached = list.length() == 0;
            for (int i = 0; i < list.length(); i++) {
                JSONObject cast = list.getJSONObject(i);
                activity.items.add(new CastItem(cast.getString("id"), cast.getString("name"), cast.getString("pic_url"),
                        activity.searchType, cast.getString("action_user")));
            }
            activity.adapter.notifyDataSetChanged();
            // loading is cleared only after a successful page; a msg reply or a parse error leaves
            // it as it was.
            activity.adapter.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.swipeRefresh.setRefreshing(false);
        Toast.makeText(context, context.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
