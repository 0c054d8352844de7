/*
 * Handles one account-price load for the account list screen. A refresh gesture starts a new load.
 * A successful response is parsed into the screen's string fields and then shown. A failed request
 * stops the refresh indicator and shows a long error toast. All state it reads or writes lives on
 * the held activity.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountListCallbacks implements ErrorCallback, CompletionListener, ResponseListener {

    /**
     * All three callbacks read or write this screen's public fields; this object keeps no state of
     * its own.
     */
    public final activity_account_list activity;

    public AccountListCallbacks(activity_account_list activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError requestError) {
        // Stops the refresh indicator so a failed request does not leave it spinning.
        activity.swipeRefresh.setRefreshing(false);
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onRefresh() {
        activity.loadAccountPrice(activity);
    }

    /**
     * Parses the account price list and shows it on the UI thread.
     *
     * @param response the raw response, re-decoded as UTF-8
     */
    @Override
    public final void onResponse(String response) {
        try {
            // Encoding the text back to ISO-8859-1 bytes and decoding them as UTF-8 recovers
            // multi-byte characters that were read as single Latin-1 characters; the repaired raw
            // JSON is kept on the screen.
            activity.filterQuality = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            // Only the first object of the top-level array is read; an empty array or non-array
            // text throws and lands in the catch.
            JSONObject jsonObject = new JSONArray(activity.filterQuality).getJSONObject(0);
            // Each getString throws if its key is missing, so one absent key skips the display
            // step, though fields assigned before it keep their new values.
            activity.filterLanguage = jsonObject.getString("price1");
            activity.filterGenre = jsonObject.getString("price3");
            activity.filterSort = jsonObject.getString("price6");
            activity.filterRegion = jsonObject.getString("price12");
            activity.filterSource = jsonObject.getString("des");
            activity.filterStatus = jsonObject.getString("url");
            activity.filterCategory = jsonObject.getString("help");
            activity.filterType = jsonObject.getString("en_help");
            activity.filterCountry = jsonObject.getString("date_tosal");
            activity.filterYear = jsonObject.getString("stete_account");
            // The display runnable is reached only when every key above was found.
            activity.runOnUiThread(new SwitchRunnable(17, this));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        }
        // Runs whether parsing succeeded or failed.
        activity.swipeRefresh.setRefreshing(false);
    }
}
