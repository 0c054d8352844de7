/*
 * Handles the server's reply to saving the hidden genre and country filters. On success the new
 * lists replace the static AppConfig values, and whenever the reply parses, the server message is
 * shown by the reset button. A network error shows the generic error toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_settings_genre_country;
import com.brademex.madp2.R;

import org.json.JSONObject;

/**
 * Reply of saving the hidden genres and countries (set_filter_show_gc): {state_all, msg,
 * unselected_genres, unselected_countryes}. The server's lists are kept and its message shown.
 */
public final class FilterShowCallback implements ResponseListener, ErrorCallback {
    public final activity_settings_genre_country activity;
    public final Context context;

    public FilterShowCallback(activity_settings_genre_country activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            // Only "T" counts as success, but any other state still shows msg.
            if (json.getString("state_all").equals("T")) {
                // optString keeps the current value when a key is missing, so a partial reply
                // leaves that list unchanged.
                AppConfig.unselectedGenres = json.optString("unselected_genres", AppConfig.unselectedGenres);
                AppConfig.unselectedCountries = json.optString("unselected_countryes", AppConfig.unselectedCountries);
            }
            AppUtils.showNonEmptyMessage(context, activity.resetButton, json.getString("msg"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(context, context.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }
}
