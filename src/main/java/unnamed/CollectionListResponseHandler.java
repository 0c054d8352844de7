/*
 * Applies a paged collection-list reply to activity_collection_list. It appends a parsed
 * CollectionItem for each row and sets allLoaded from whether the page came back empty. The error
 * path and the reply path both hide the loading-more layout, clear the adapter's loading flag and
 * stop the swipe refresh.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_collection_list;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectionListResponseHandler implements ResponseListener, ErrorCallback {
    public final Context context;
    public final activity_collection_list activity;

    public CollectionListResponseHandler(activity_collection_list activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError servoError) {
        activity.loadingMoreLayout.setVisibility(View.GONE);
        activity.collectionAdapter.loading = false;
        activity.swipeRefresh.setRefreshing(false);
        Toast.makeText(context,context.getResources().getString(R.string.ErrorMsg),Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        // Any parse or missing-key failure is only printed; the list is left as already updated and
        // the adapter is ready for the next page.
        try {
            activity.loadingMoreLayout.setVisibility(View.GONE);
            // Drop the trailing placeholder item first, so a failed page drops it as well
            int offsetCurrent = activity.offset;
            // With offset 0 nothing is removed; otherwise the item at index offset goes, e.g.
            // offset 20 removes the 21st entry, right after 20 earlier rows.
            if(offsetCurrent!=0){
                activity.collectionList.remove(offsetCurrent);
                activity.collectionAdapter.notifyItemRemoved(offsetCurrent);
            }
            response = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject j = new JSONObject(response);
            // Only "T" counts as success; any other value shows the reply's msg over
            // collectionRecycler and leaves allLoaded unchanged.
            if (j.getString("state_all").equals("T")) {
                String list_String = j.getString("list");
                JSONArray data = new JSONArray(list_String);
                JsonUtils.handleResponse(j);
                int len = data.length();

                // An empty array marks the list as fully loaded; a non-empty page sets allLoaded
                // back to false.
                if(len>0){
                    activity.allLoaded = false;
                    for (int i = 0; i < len; i++) {
                        // Each row has its own try, so a row missing id, title or thumbnail_url is
                        // skipped while the rest of the page is still added.
                        try {
                            JSONObject json1 = data.getJSONObject(i);
                            String collectionId = json1.getString("id");
                            String collectionTitle = json1.getString("title");
                            String collectionThumb = json1.getString("thumbnail_url");
                            activity.collectionList.add(new CollectionItem(collectionId,collectionTitle,collectionThumb));
                            // Called once per added row, so the whole list is refreshed for each
                            // item.
                            activity.collectionAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    activity.allLoaded = true;
                }
            } else {
                String msg = j.getString("msg");
                AppUtils.showNonEmptyMessage(context, activity.collectionRecycler, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when parsing failed, so the loading flag and the refresh spinner are reset
        // either way.
        activity.collectionAdapter.loading = false;
        activity.swipeRefresh.setRefreshing(false);
    }
}
