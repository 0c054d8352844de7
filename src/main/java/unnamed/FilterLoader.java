/*
 * Handles the replies and failures of requests made for the filter screen, writing results
 * straight into the lists, adapter and layouts of activity_filters. The mode given at construction
 * picks the branch in both callbacks. In onResponse, mode 0 means the genre and country lists and
 * any other mode means one page of videos. In onErrorResponse, mode 1 shows a disconnect popup and
 * any other mode resets the loading state. Both reply branches re-decode the body and act only
 * when state_all is "T". Because views and the adapter are changed directly, the callbacks have to
 * run on the thread that owns them.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FilterLoader implements ResponseListener, ErrorCallback {
    public final activity_filters activity;
    public final Context context;
    public final int mode;

    public FilterLoader(activity_filters activity, Context context, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = this.mode;
        switch (i) {
            case 1: {
                // The popup is anchored to loadingLayout. The value -1 for both sizes in the
                // PopupWindow constructor is MATCH_PARENT, so the popup covers the whole window.
                LinearLayout linearLayout = activity.loadingLayout;
                try {
                    View popupView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.popup_show_disconnect, null);
                    PopupWindow popupWindow = new PopupWindow(popupView, -1, -1);
                    // Focusable lets the popup receive key events such as back.
                    popupWindow.setFocusable(true);
                    popupWindow.update();
                    Button okButton = (Button) popupView.findViewById(R.id.PopupShowDisConnect_BtnOk);
                    Button backButton = (Button) popupView.findViewById(R.id.PopupShowDisConnect_BtnNo);
                    okButton.setOnClickListener(new FilterPopupClickListener(activity, popupWindow, 0));
                    backButton.setText("بازگشت");
                    backButton.setOnClickListener(new FilterPopupClickListener(activity, popupWindow, 1));
                    // Gravity 17 is Gravity.CENTER. Any failure while inflating or showing is only
                    // printed, and then no popup appears.
                    popupWindow.showAtLocation(linearLayout, 17, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // loadingMoreLayout is a static field of activity_filters, shared by every
                // instance of it.
                activity_filters.loadingMoreLayout.setVisibility(View.GONE);
                Toast.makeText(context, activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
                Log.d("fdsfoddfdfsifod", String.valueOf(error.getMessage()));
                // Clearing the adapter's loading flag and the refresh spinner matches what a
                // successful page does, so the screen does not stay in a loading state.
                activity.movieAdapter.loading = false;
                activity.swipeRefresh.setRefreshing(false);
                // In view state 4 the items already shown stay visible and the filter panel stays
                // hidden. Otherwise the filter panel replaces the content.
                if (activity.viewState == 4) {
                    activity.loadingLayout.setVisibility(8);
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    activity.filtersLayout.setVisibility(8);
                    return;
                }
                activity.loadingLayout.setVisibility(8);
                activity.resultLayout.setVisibility(View.GONE);
                activity.filtersLayout.setVisibility(0);
                return;
            }
        }
    }

    @Override
    public void onResponse(String response) {
        int i = this.mode;
        switch (i) {
            case 0: {
                // Loads the genre and country filter lists
                String countries;
                String genres;
                try {
                    // The body arrives as ISO-8859-1 and is re-read as UTF-8
                    String decoded = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                    JSONObject jsonObject = new JSONObject(decoded);
                    // Any state_all other than "T" is a refusal. Its msg is shown and no list is
                    // touched.
                    if (!jsonObject.getString("state_all").equals("T")) {
                        String message = jsonObject.getString("msg");
                        AppUtils.showNonEmptyMessage(context, activity_filters.loadingMoreLayout, message);
                        return;
                    }
                    // country and genre hold JSON array text, which is parsed below with new
                    // JSONArray. An empty string skips that list.
                    countries = jsonObject.getString("country");
                    genres = jsonObject.getString("genre");
                    JsonUtils.handleResponse(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (!genres.equals("")) {
                    try {
                        JSONArray genreArray = new JSONArray(genres);
                        int length = genreArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject genre = genreArray.getJSONObject(index);
                            try {
                                String genreId = genre.getString("genre_id");
                                // Each entry becomes "name::id"; for example, name Drama and
                                // genre_id 5 give "Drama::5". Entries are appended to genreList
                                // without clearing it first.
                                String item = genre.getString("name") + "::" + genreId;
                                activity.genreList.add(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    if (!genres.equals("")) {
                        JSONArray genreArray = new JSONArray(genres);
                        int length = genreArray.length();
                        // The parallel arrays are replaced only for a non-empty list, so an empty
                        // array keeps whatever arrays were there before.
                        if (length > 0) {
                            activity.genreNames = new String[length];
                            activity.genreIds = new String[length];
                            for (int index = 0; index < length; index++) {
                                try {
                                    JSONObject genre = genreArray.getJSONObject(index);
                                    String genreId = genre.getString("genre_id");
                                    String name = genre.getString("name");
                                    // Both arrays share the index of the JSON entry. If genre_id
                                    // fails, neither slot is set; if name fails, only genreIds is
                                    // set, leaving null in genreNames.
                                    activity.genreIds[index] = genreId;
                                    activity.genreNames[index] = name;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unlike the first pass, a failure here returns, so the country lists and the
                    // delayed step are skipped.
                    return;
                }
                if (!countries.equals("")) {
                    try {
                        JSONArray countryArray = new JSONArray(countries);
                        int length = countryArray.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject country = countryArray.getJSONObject(index);
                            try {
                                String countryId = country.getString("country_id");
                                String item = country.getString("name") + "::" + countryId;
                                // Country entries use the same "name::id" form in countryList.
                                activity.countryList.add(item);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    if (!countries.equals("")) {
                        JSONArray countryArray = new JSONArray(countries);
                        int length = countryArray.length();
                        // The same rules as the genre arrays apply: they are replaced only when
                        // non-empty, and indexes follow the JSON order.
                        if (length > 0) {
                            activity.countryNames = new String[length];
                            activity.countryIds = new String[length];
                            for (int index = 0; index < length; index++) {
                                try {
                                    JSONObject country = countryArray.getJSONObject(index);
                                    String countryId = country.getString("country_id");
                                    String name = country.getString("name");
                                    activity.countryIds[index] = countryId;
                                    activity.countryNames[index] = name;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Runs SwitchRunnable case 24 with this loader one second later, on the Looper
                    // of the calling thread. It is posted only if every earlier step of this try
                    // block succeeds.
                    new Handler().postDelayed(new SwitchRunnable(24, this), 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                // Loads a page of videos
                try {
                    activity_filters.loadingMoreLayout.setVisibility(View.GONE);
                    try {
                        int loadingPosition = activity.loadedCount;
                        // Position 0 means no placeholder row is present. Any other value is
                        // the row removed before the reply is read, so a failed page drops it too.
                        if (loadingPosition != 0) {
                            activity.resultItems.remove(loadingPosition);
                            // The notify uses loadedCount again after the removal. If remove
                            // throws, for example on an index past the list end, the error is
                            // printed and parsing still goes on.
                            activity.movieAdapter.notifyItemRemoved(activity.loadedCount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Encoding back to ISO-8859-1 turns each char below 256 into its original
                    // byte, and those bytes are then decoded as UTF-8 text.
                    String decoded = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                    JSONObject jsonObject = new JSONObject(decoded);
                    if (jsonObject.getString("state_all").equals("T")) {
                        String videoList = jsonObject.getString("all");
                        // The value is discarded, but a missing "test" key throws and the whole
                        // page is dropped. The loading flags are then cleared as on success.
                        jsonObject.getString("test");
                        String is_end = jsonObject.getString("is_end");
                        JsonUtils.handleResponse(jsonObject);

                        JSONArray videos = new JSONArray(videoList);
                        int size = videos.length();
                        // noMorePages is true when the page is empty or is_end is "T". Ten items
                        // with is_end "F" give false, and ten with "T" give true.
                        if (size == 0) {
                            activity.noMorePages = true;
                        } else {
                            activity.noMorePages = false;
                        }
                        if (is_end.equals("T")) {
                            activity.noMorePages = true;
                        }

                        if (size > 0) {
                            // These are declared outside the loop, but each entry either sets all
                            // five or is skipped, so no value from a previous entry reaches an
                            // added item.
                            String video_id = "";
                            String title = "";
                            String thumbnail_url = "";
                            String year = "";
                            String imdb = "";
                            for (int index = 0; index < size; index++) {
                                try {
                                    // An entry with a field that fails is skipped.
                                    JSONObject json = videos.getJSONObject(index);
                                    video_id = json.getString("videos_id");
                                    title = json.getString("title");
                                    thumbnail_url = json.getString("thumbnail_url");
                                    year = json.getString("year");
                                    imdb = json.getString("imdb");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                activity.resultItems.add(new VideoItem(video_id, title, "", "", thumbnail_url, "", year, imdb));
                            }
                            // The adapter is told about new rows only when some arrived; an empty
                            // page leaves it unnotified.
                            activity.movieAdapter.notifyDataSetChanged();
                        }
                        activity.movieAdapter.loading = false;
                        activity.swipeRefresh.setRefreshing(false);
                        // View state 4 keeps the filter panel hidden. Any other state shows the
                        // results and moves the view state to 3 without touching the filter
                        // panel's visibility.
                        if (activity.viewState == 4) {
                            activity.filtersLayout.setVisibility(8);
                            activity.loadingLayout.setVisibility(8);
                            activity.resultLayout.setVisibility(0);
                        } else {
                            activity.loadingLayout.setVisibility(8);
                            activity.resultLayout.setVisibility(0);
                            activity.viewState = 3;
                        }
                        // An empty reply for page 1 shows the Txt327 popup and calls onNoResults.
                        // An empty later page only sets noMorePages.
                        if (activity.pageCount == 1 && size < 1) {
                            AppUtils.showMessagePopup(context, activity_filters.loadingMoreLayout, activity.getResources().getString(R.string.Txt327));
                            activity.onNoResults();
                        }
                    } else {
                        // A refused page shows the server's msg and clears the loading flags,
                        // leaving the layouts and noMorePages unchanged.
                        String message = jsonObject.getString("msg");
                        AppUtils.showNonEmptyMessage(context, activity_filters.loadingMoreLayout, message);
                        activity.movieAdapter.loading = false;
                        activity.swipeRefresh.setRefreshing(false);
                    }
                } catch (Exception e) {
                    // Any parse failure outside the per-entry loop lands here and only clears the
                    // loading flags, leaving the layouts as they were.
                    e.printStackTrace();
                    activity.movieAdapter.loading = false;
                    activity.swipeRefresh.setRefreshing(false);
                }
                return;
        }
    }
}
