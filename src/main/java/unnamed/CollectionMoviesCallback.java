/*
 * Handles the server reply when a collection screen loads its movie list. On success it parses the
 * JSON, turns each complete entry into a VideoItem added to the screen's list and marks whether
 * more pages remain. When the state is not T it shows the server's msg, and on a network error it
 * shows a generic error toast. Both paths end by clearing the adapter's loading flag and the
 * refresh spinner, so another load can start.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_show_collection_movies;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CollectionMoviesCallback implements ResponseListener, ErrorCallback {
    public final activity_show_collection_movies activity;
    public final Context context;

    public CollectionMoviesCallback(activity_show_collection_movies activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingMoreLayout.setVisibility(View.GONE);
        activity.adapter.loading = false;
        activity.swipeRefresh.setRefreshing(false);
        Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String encryptedResponse) {
        try {
            activity.loadingMoreLayout.setVisibility(View.GONE);
            // Takes the text's ISO-8859-1 bytes and decodes them as UTF-8, which rebuilds
            // multibyte characters from a reply that was decoded one byte per character.
            String decryptedResponse = new String(encryptedResponse.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject jsonObject = new JSONObject(decryptedResponse);
            String stateAll = jsonObject.getString("state_all");
            if (stateAll.equals("T")) {
                String list = jsonObject.getString("list");
                JSONArray jsonArray = new JSONArray(list);
                JsonUtils.handleResponse(jsonObject);
                int arrLength = jsonArray.length();
                // A non-empty page leaves allLoaded false, so another page may be asked for, while
                // an empty page sets it true.
                if (arrLength > 0) {
                    activity.allLoaded = false;
                    // an item with a missing field is skipped
                    String id = "";
                    String title = "";
                    String image = "";
                    String view = "";
                    String imdb = "";
                    for (int i = 0; i < arrLength; i++) {
                        try {
                            JSONObject object = jsonArray.getJSONObject(i);
                            id = object.getString("videos_id");
                            title = object.getString("title");
                            image = object.getString("thumbnail_url");
                            view = object.getString("year");
                            imdb = object.getString("imdb");
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        // Only id, title, thumbnail, year and imdb are filled in; the remaining
                        // fields are empty strings.
                        VideoItem videoItem = new VideoItem(id, title, "", "", image, "", view, imdb);
                        activity.items.add(videoItem);
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    activity.allLoaded = true;
                }
            } else {
                String msg = jsonObject.getString("msg");
                AppUtils.showNonEmptyMessage(context, activity.recycler, msg);
            }
        } catch (Exception e) {
            // Any parse failure is only logged. The list stays as it was, and the loading state
            // below is still reset.
            e.printStackTrace();
        }
        activity.adapter.loading = false;
        activity.swipeRefresh.setRefreshing(false);
    }
}
