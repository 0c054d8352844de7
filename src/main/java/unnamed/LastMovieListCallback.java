/*
 * Handles each page of the movie list request for activity_last_movie_view. The loading-more row
 * is hidden, and on later pages the entry at itemCount is removed. When state_all is "T", the
 * reply's "all" array is turned into VideoItem rows appended to items2. isLoading becomes false
 * when the page had rows and true when it was empty. Every path, including errors, clears the
 * adapter's loading flag and stops the swipe refresh.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LastMovieListCallback implements ResponseListener, ErrorCallback {
    public final activity_last_movie_view activity;
    public final Context context;

    public LastMovieListCallback(activity_last_movie_view activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Only the loading row, the refresh spinner and the adapter flag are reset here; items2 is
        // left as it was.
        this.activity.RelLoadingMore.setVisibility(View.GONE);

        this.activity.swipeRefreshLayout2.setRefreshing(false);
        this.activity.moviesAdapter2.loading = false;

        Toast.makeText(this.context, this.context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onResponse(String response) {
        try {
            this.activity.RelLoadingMore.setVisibility(View.GONE);
            // On a first load (itemCount 0) nothing is removed. Otherwise the entry at itemCount
            // is removed before the reply is read, and the adapter is told of that index.
            if (this.activity.itemCount != 0) {
                this.activity.items2.remove(this.activity.itemCount);
                this.activity.moviesAdapter2.notifyItemRemoved(this.activity.itemCount);
            }
            String decoded = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject responseObject = new JSONObject(decoded);
            String stateAll = responseObject.getString("state_all");
            if (!stateAll.equals("T")) {
                // The message is shown against recyclerView2, no rows are added, and isLoading is
                // not changed.
                AppUtils.showNonEmptyMessage(this.context, this.activity.recyclerView2, responseObject.getString("msg"));
                this.activity.moviesAdapter2.loading = false;
                this.activity.swipeRefreshLayout2.setRefreshing(false);
                return;
            }
            String allJson = responseObject.getString("all");
            JSONArray itemsArray = new JSONArray(allJson);
            JsonUtils.handleResponse(responseObject);
            int length = itemsArray.length();
            // Declared outside the loop, but a failed row skips the add through continue, so
            // values left over from an earlier row are never added again.
            String videoId = "";
            String title = "";
            String thumbnailUrl = "";
            String year = "";
            String imdb = "";
            if (length > 0) {
                this.activity.isLoading = false;
                // Each row is added after its parse attempt. A row whose parse fails is skipped.
                for (int i = 0; i < length; i++) {
                    try {
                        JSONObject itemObject = itemsArray.getJSONObject(i);
                        videoId = itemObject.getString("videos_id");
                        title = itemObject.getString("title");
                        thumbnailUrl = itemObject.getString("thumbnail_url");
                        year = itemObject.getString("year");
                        imdb = itemObject.getString("imdb");
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Fields this reply does not carry are passed as empty strings.
                    VideoItem videoItem = new VideoItem(videoId, title, "", "", thumbnailUrl, "", year, imdb);
                    this.activity.items2.add(videoItem);
                    // The whole adapter is refreshed after each added row.
                    this.activity.moviesAdapter2.notifyDataSetChanged();
                }
            } else {
                this.activity.isLoading = true;
            }
            this.activity.moviesAdapter2.loading = false;
            this.activity.swipeRefreshLayout2.setRefreshing(false);
        } catch (Exception e) {
            // Reached when decoding or the top-level parse fails; any removal at itemCount has
            // already happened by then.
            e.printStackTrace();
            this.activity.moviesAdapter2.loading = false;
            this.activity.swipeRefreshLayout2.setRefreshing(false);
        }
    }
}
