/*
 * Handles the reply to the genre and country settings request for activity_settings_genre_country.
 * An error shows a generic toast. A reply is re-decoded and checked for state_all "T". Its genre
 * and country arrays are then copied into the activity's parallel name, code and flag arrays. Each
 * matching text view shows the names whose checked value is "F", joined by " - ". A failure
 * outside the per-entry handlers only prints a stack trace and shows nothing to the user.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_settings_genre_country;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GenreCountryCallback implements ResponseListener, ErrorCallback {
    public final activity_settings_genre_country activity;
    public final activity_settings_genre_country toastContext;

    public GenreCountryCallback(activity_settings_genre_country settingsParent, activity_settings_genre_country toastContext) {
        this.activity = settingsParent;
        this.toastContext = toastContext;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(this.toastContext, this.activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        try {
            // Takes each char as one ISO-8859-1 byte and decodes those bytes as UTF-8, so UTF-8
            // text that was read one byte per char comes out right.
            String decoded = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject responseObject = new JSONObject(decoded);

            String state_all = responseObject.getString("state_all");
            // Any other state shows msg next to resetButton and returns before genre or country is
            // touched.
            if (!state_all.equals("T")) {
                AppUtils.showNonEmptyMessage(this.toastContext, this.activity.resetButton, responseObject.getString("msg"));
                return;
            }

            // A missing key throws here, before any array is changed, and ends in the outer catch.
            String genre = responseObject.getString("genre");
            String country = responseObject.getString("country");

            JsonUtils.handleResponse(responseObject);
            JSONArray genreArray = new JSONArray(genre);

            int length_genre = genreArray.length();

            // An empty genre array keeps the activity's previous arrays and text.
            if (length_genre > 0) {

                // New arrays are made on each reply; index i of names, codes and flags describes
                // the same entry.
                activity.genreNames = new String[length_genre];
                activity.genreCodes = new String[length_genre];
                activity.genreFlags = new String[length_genre];

                for (int i_genre = 0; i_genre < length_genre; i_genre++) {

                    // If an entry fails, its three slots stay null and the loop moves on.
                    try {
                        JSONObject genreObject = genreArray.getJSONObject(i_genre);
                        String genreId = genreObject.getString("genre_id");
                        String genreName = genreObject.getString("name");
                        String genreChecked = genreObject.getString("checked");

                        activity.genreCodes[i_genre] = genreId;
                        activity.genreNames[i_genre] = genreName;
                        activity.genreFlags[i_genre] = genreChecked;
                        // The summary is rebuilt after every entry from all slots so far; unfilled
                        // or failed slots are null and never equal "F". Example: flags F, T, F
                        // with names A, B, C give "A - C - ", and dropping the last 3 chars leaves
                        // "A - C".
                        String selectedGenres = "";
                        for (int j = 0; j < activity.genreFlags.length; j++) {
                            if ("F".equals(activity.genreFlags[j])) {
                                selectedGenres = selectedGenres + activity.genreNames[j] + " - ";
                            }
                        }
                        // With no "F" entry, the text view keeps whatever it showed before.
                        if (!selectedGenres.equals("")) {
                            int summaryLength = selectedGenres.length() - 3;
                            String genreSummary = selectedGenres.substring(0, summaryLength);
                            activity.genreText.setText(genreSummary);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Countries follow the same rules. A country string that is not an array ends in the
            // outer catch after the genres were already applied.
            JSONArray countryArray = new JSONArray(country);
            int length_country = countryArray.length();
            if (length_country > 0) {
                activity.countryNames = new String[length_country];
                activity.countryCodes = new String[length_country];
                activity.countryFlags = new String[length_country];
                for (int i_country = 0; i_country < length_country; i_country++) {
                    try {
                        JSONObject countryObject = countryArray.getJSONObject(i_country);
                        String countryCode = countryObject.getString("country_id");
                        String countryName = countryObject.getString("name");
                        String countryFlag = countryObject.getString("checked");
                        activity.countryCodes[i_country] = countryCode;
                        activity.countryNames[i_country] = countryName;
                        activity.countryFlags[i_country] = countryFlag;
                        String selectedCountries = "";
                        for (int j = 0; j < activity.countryFlags.length; j++) {
                            if ("F".equals(activity.countryFlags[j])) {
                                selectedCountries = selectedCountries + activity.countryNames[j] + " - ";
                            }
                        }
                        if (!selectedCountries.equals("")) {
                            int summaryLength = selectedCountries.length() - 3;
                            String countrySummary = selectedCountries.substring(0, summaryLength);
                            activity.countryText.setText(countrySummary);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
