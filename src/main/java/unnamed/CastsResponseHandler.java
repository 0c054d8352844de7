/*
 * Handles one page of results for the casts list screen, and failures of that request, using the
 * activity passed in. On success it removes the entry at loadedCount and checks the state_all
 * flag. It then parses movie_list into CastItem objects, appends them to the activity's castList
 * and refreshes the adapter. On every path it hides the load-more row, stops the swipe spinner and
 * clears the adapter's loading flag. On a network error the first failure shows a disconnect popup
 * and later ones show a toast.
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

import com.brademex.madp2.Acts.activity_casts_list;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CastsResponseHandler implements ResponseListener, ErrorCallback {
    public final activity_casts_list activity;
    public final Context context;

    public CastsResponseHandler(activity_casts_list activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(String rawResponse) {
        // 8 is View.GONE, so the load-more row is hidden before anything else, even if parsing
        // fails later.
        activity.loadingMoreLayout.setVisibility(8);
        try {
            // Takes the bytes of a response that was decoded as ISO-8859-1 and decodes them again
            // as UTF-8, so multi-byte characters come out whole.
            String str = new String(rawResponse.getBytes("ISO-8859-1"), "UTF-8");
            // Runs before the JSON is parsed, so a malformed or refused response still removes the
            // entry at index loadedCount; when loadedCount is 0 nothing is removed.
            if (activity.loadedCount != 0) {
                activity.castList.remove(activity.loadedCount);
                activity.castAdapter.notifyItemRemoved(activity.loadedCount);
            }

            JSONObject json = new JSONObject(str);
            // Any value other than "T" ends here without adding items, and msg is shown over
            // closeAdsLayout; a missing key makes getString throw into the outer catch instead.
            if (!json.getString("state_all").equals("T")) {
                AppUtils.showNonEmptyMessage(context, activity.closeAdsLayout, json.getString("msg"));
                return;
            }

            String listStr = json.getString("movie_list");
            JsonUtils.handleResponse(json);

            JSONArray array = new JSONArray(listStr);
            int size = array.length();

            // An empty page sets isLoading to true and a non-empty one sets it to false, before
            // any item is added.
            if (size == 0) {
                activity.isLoading = true;
            } else {
                activity.isLoading = false;
            }

            if (size > 0) {
                // These are declared outside the loop. If reading an item throws partway, the
                // item is skipped.
                String name = "", pic = "", id = "", user = "";
                for (int i = 0; i < size; i++) {
                    try {
                        JSONObject movie = array.getJSONObject(i);
                        id = movie.getString("id");
                        name = movie.getString("name");
                        user = movie.getString("action_user");
                        pic = movie.getString("pic_url");
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }

                    CastItem cast = new CastItem(id, name, pic, activity.castType, user);
                    activity.castList.add(cast);
                    // The adapter is refreshed after each appended item, not once after the loop.
                    activity.castAdapter.refresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Every outcome, the early return included, stops the spinner and clears loading.
            activity.swipeRefresh.setRefreshing(false);
            activity.castAdapter.loading = false;
        }
    }

    @Override
    public void onErrorResponse(VolleyError err) {
        activity.loadingMoreLayout.setVisibility(8);
        activity.swipeRefresh.setRefreshing(false);
        activity.castAdapter.loading = false;

        // isFirstLoad is cleared here, so only the first failure gets the popup and every later
        // one gets the toast in the else branch.
        if (activity.isFirstLoad) {
            activity.isFirstLoad = false;

            RelativeLayout parent = activity.closeAdsLayout;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popup_show_disconnect, null);

            PopupWindow popup = PopupUtils.createPopupWindow(popupView, -1, -1, true);

            Button btnOk = popupView.findViewById(R.id.PopupShowDisConnect_BtnOk);
            Button btnNo = popupView.findViewById(R.id.PopupShowDisConnect_BtnNo);

            btnOk.setOnClickListener(new DispatchClickListener(activity, popup, 19));
            btnNo.setOnClickListener(new DismissClickListener(popup, 2));

            // 17 is Gravity.CENTER, so the popup is centred over closeAdsLayout with no offset.
            popup.showAtLocation(parent, 17, 0, 0);

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        }
    }
}
