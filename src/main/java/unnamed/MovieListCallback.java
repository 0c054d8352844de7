/*
 * Volley callback for the cast screen that turns a server reply into VideoItem rows in
 * activity_casts, or handles a failed request. onResponse hides the loading-more view, re-decodes
 * the body, drops the adapter row at loadedCount, and checks state_all. On success it shows or
 * hides a bio button and appends one item per movie. Both paths clear the swipe-refresh spinner
 * and the adapter's loading flag on normal completion. onErrorResponse shows a disconnect popup
 * only while isFirstLoad is set, and a toast otherwise.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_casts;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MovieListCallback implements ResponseListener, ErrorCallback {
    public final activity_casts activity;
    public final Context context;

    public MovieListCallback(activity_casts activityCasts, Context context) {
        this.activity = activityCasts;
        this.context = context;
    }

    @Override
    public void onResponse(String str) {
        activity_casts activityCasts = this.activity;
        activityCasts.loadingMoreLayout.setVisibility(View.GONE);
        String bio;
        JSONArray jSONArray;
        int length;
        int bioLength;
        try {
            // Turns each char back into one Latin-1 byte and decodes the bytes as UTF-8. This
            // recovers multi-byte text that was read as single-byte characters.
            String jsonStr = new String(str.getBytes("ISO-8859-1"), "UTF-8");
            // Runs before the state check, so the row is removed even when the reply reports
            // failure.
            if (activityCasts.loadedCount != 0) {
                activityCasts.castList.remove(activityCasts.loadedCount);
                activityCasts.castAdapter.notifyItemRemoved(activityCasts.loadedCount);
            }
            JSONObject jSONObject = new JSONObject(jsonStr);
            // Any state other than "T" shows msg, stops the swipe refresh and returns.
            if (!jSONObject.getString("state_all").equals("T")) {
                AppUtils.showMessagePopup(this.context, activityCasts.closeAdsLayout, jSONObject.getString("msg"));
                activityCasts.swipeRefresh.setRefreshing(false);
                activityCasts.castAdapter.loading = false;
                return;
            }
            String string = jSONObject.getString("movie_list");
            bio = jSONObject.getString("bio");
            JsonUtils.handleResponse(jSONObject);
            jSONArray = new JSONArray(string);
            length = jSONArray.length();
            // An empty page sets isLoading to true, and any items set it to false.
            if (length == 0) {
                activityCasts.isLoading = true;
            } else {
                activityCasts.isLoading = false;
            }
            // Measured here so the button logic below needs only the bio length after parsing
            // succeeds.
            bioLength = bio.length();
        } catch (Exception e) {
            e.printStackTrace();
            activityCasts.swipeRefresh.setRefreshing(false);
            activityCasts.castAdapter.loading = false;
            return;
        }
        View loadMoreButton = activityCasts.loadMoreButton;
        try {
            // A bio longer than 15 characters shows the button, whose listener gets the full bio
            // text. Shorter bios hide it.
            if (bioLength > 15) {
                loadMoreButton.setVisibility(View.VISIBLE);
                activityCasts.loadMoreButton.setOnClickListener(new DispatchClickListener(this, bio, 17));
            } else {
                loadMoreButton.setVisibility(View.GONE);
            }
            if (length > 0) {
                // Declared outside the loop, but a failed read skips the add through continue, so
                // values from an earlier item are never reused.
                String videoId = "";
                String title = "";
                String thumbnailUrl = "";
                String year = "";
                String imdb = "";
                for (int i2 = 0; i2 < length; i2++) {
                    try {
                        // If reading a field fails, the item is skipped.
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                        videoId = jSONObject2.getString("videos_id");
                        title = jSONObject2.getString("title");
                        thumbnailUrl = jSONObject2.getString("thumbnail_url");
                        year = jSONObject2.getString("year");
                        imdb = jSONObject2.getString("imdb");
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    // The adapter is told of a full data change after each added item rather than
                    // once per page.
                    activityCasts.castList.add(new VideoItem(videoId, title, "", "", thumbnailUrl, activityCasts.castFilter, year, imdb));
                    activityCasts.castAdapter.notifyDataSetChanged();
                }
            }
            activityCasts.swipeRefresh.setRefreshing(false);
            activityCasts.castAdapter.loading = false;
        } catch (Exception e3) {
            // A failure in this block is only printed, and the spinner and loading flag are left
            // as they were.
            e3.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity_casts activityCasts = this.activity;
        activityCasts.loadingMoreLayout.setVisibility(View.GONE);
        activityCasts.swipeRefresh.setRefreshing(false);
        activityCasts.castAdapter.loading = false;
        // isFirstLoad is cleared here, so only the first failure shows the popup. Its OK button
        // runs DispatchClickListener kind 18 with the activity and popup, and its other button
        // dismisses the popup.
        if (activityCasts.isFirstLoad) {
            activityCasts.isFirstLoad = false;
            RelativeLayout layout = activityCasts.closeAdsLayout;
            View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.popup_show_disconnect, null);
            PopupWindow popupWindow = PopupUtils.createPopupWindow(inflate, -1, -1, true);
            Button button = (Button) inflate.findViewById(R.id.PopupShowDisConnect_BtnOk);
            Button button2 = (Button) inflate.findViewById(R.id.PopupShowDisConnect_BtnNo);
            button.setOnClickListener(new DispatchClickListener(activityCasts, popupWindow, 18));
            button2.setOnClickListener(new DismissClickListener(popupWindow, 1));
            popupWindow.showAtLocation(layout, 17, 0, 0);
            return;
        }
        // Later failures show only the ErrorMsg string as a long toast.
        Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
