package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LastMovieListCallback implements ResponseCallback, ErrorCallback {
    public final activity_last_movie_view activity;
    public final Context context;

    public LastMovieListCallback(activity_last_movie_view activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onError(NetworkError error) {

        this.activity.loadingMoreLayout.setVisibility(View.GONE);

        this.activity.refreshLayout.setRefreshing(false);

        Toast.makeText(this.context, this.context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();

    }

    @Override
    public void onResponse(String response) {
        try {
            // Hidden first, so the load-more indicator disappears even when state_all is not "T".
            this.activity.loadingMoreLayout.setVisibility(View.GONE);
            String decoded = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject responseObject = new JSONObject(decoded);
            String stateAll = responseObject.getString("state_all");
            if (!stateAll.equals("T")) {
                DialogUtils.showNonEmptyMessage(this.context, this.activity.recyclerView, responseObject.getString("msg"));
                return;
            }
            String allJson = responseObject.getString("all");
            JSONArray itemsArray = new JSONArray(allJson);
            JsonUtils.handleResponse(responseObject);
            int length = itemsArray.length();
            String videoId = "";
            String title = "";
            String thumbnailUrl = "";
            String year = "";
            String imdb = "";
            // On a first load (loadCount 0) nothing is removed. Otherwise the entry at loadCount
            // is removed before new items are appended, and adapter.e gets the same index.
            if (this.activity.loadCount != 0) {
                this.activity.items.remove(this.activity.loadCount);
                this.activity.adapter.e(this.activity.loadCount);
            }
            if (length > 0) {
                this.activity.allLoaded = false;
                // Each row is added after its parse attempt. If a row's parse fails, it reuses the
                // previous row's values, or empty strings when the first row fails.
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
                    }
                    VideoItem videoItem = new VideoItem(videoId, title, "", "", thumbnailUrl, "", year, imdb);
                    this.activity.items.add(videoItem);
                    this.activity.adapter.c();
                }
            } else {
                // An empty page marks the list as fully loaded.
                this.activity.allLoaded = true;
            }
            // Reached only on a successful parse with state_all "T".
            this.activity.adapter.isLoading = false;
            this.activity.refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
