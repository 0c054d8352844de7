/*
 * Handles one of three clicks, chosen by mode: toggling the search history view, storing a year
 * range from two text fields into an activity_filters, or saving the genre or country checklist of
 * an activity_settings_genre_country. owner, first and second are untyped and are cast in onClick
 * according to mode, so the constructor used must match the mode. The checklist branch writes the
 * unchecked codes to AppConfig, where SessionParamsRequest types 10 and 11 read them when their
 * parameters are built.
 */
package unnamed;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_settings_genre_country;

/**
 * Three buttons, by mode: 0 the filters screen's "more" button, which shows or hides the search
 * history; 1 the OK of the year range popup (activity_filters), which keeps the two years; 2 the
 * save button of the genre or country list (activity_settings_genre_country), which keeps the
 * unchecked rows as hidden and sends them to the server.
 */
public final class ShowMoreClickListener implements View.OnClickListener {
    /**
     * 0 selects the history toggle, 1 the year range, and any other value the checklist branch.
     */
    public final int mode;
    public final Object owner;
    /**
     * In mode 1 this is the from-year EditText; in the checklist branch it is the list kind,
     * compared with "genre".
     */
    public final Object first;
    public final Object second;
    /**
     * Read only in the checklist branch, where it is passed to loadFilters.
     */
    public final Object context;
    public final PopupWindow popup;

    /**
     * Mode 0: historyLayout becomes owner and is the view onClick toggles, while the other Object
     * fields stay null.
     */
    public ShowMoreClickListener(View showMoreButton, View searchButton, View historyLayout, View searchBoxLayout, View filtersLayout) {
        this.mode = 0;
        this.owner = historyLayout;
        this.first = null;
        this.second = null;
        this.context = null;
        this.popup = null;
    }

    /** Mode 1: the activity_filters and the two year fields; mode 2: the settings screen, its list's kind and ListView. */
    public ShowMoreClickListener(Object activity, Object first, Object second, Context context, PopupWindow popup, int mode) {
        // The mode comes from the caller: 1 takes the year branch, and any value other than 0 or 1
        // takes the checklist branch.
        this.mode = mode;
        this.owner = activity;
        this.first = first;
        this.second = second;
        this.context = context;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                View history = (View) owner;
                // VISIBLE turns into GONE; any other state, INVISIBLE included, turns into
                // VISIBLE.
                history.setVisibility(history.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                activity_filters activity = (activity_filters) owner;
                activity.yearValue = ((EditText) first).getText().toString().trim();
                activity.yearToValue = ((EditText) second).getText().toString().trim();
                // Both fields are trimmed, so "1990" and "2000" show "1990 - 2000"; an empty first
                // field gives " - 2000".
                activity.yearRangeDropDown.setText(activity.yearValue + " - " + activity.yearToValue);
                popup.dismiss();
                return;
            }
            default: {
                activity_settings_genre_country activity = (activity_settings_genre_country) owner;
                // Any kind other than "genre" uses the country arrays.
                boolean genre = first.equals("genre");
                String[] codes = genre ? activity.genreCodes : activity.countryCodes;
                String[] names = genre ? activity.genreNames : activity.countryNames;
                String[] flags = genre ? activity.genreFlags : activity.countryFlags;
                SparseBooleanArray checked = ((ListView) second).getCheckedItemPositions();
                String hidden = "";
                String hiddenNames = "";
                // The loop bound comes from codes, so names and flags must be at least as long.
                for (int i = 0; i < codes.length; i++) {
                    // Every row's flag is rewritten, "T" when checked and "F" when not. A position
                    // missing from the SparseBooleanArray counts as unchecked.
                    flags[i] = checked.get(i) ? "T" : "F";
                    if (!checked.get(i)) {
                        hidden = hidden + codes[i] + ",";
                        hiddenNames = hiddenNames + names[i] + " - ";
                    }
                }
                // Drops the trailing "," and " - ". Example: codes a, b, c with names A, B, C and
                // only b checked give "a,c," and "A - C - ", trimmed to "a,c" and "A - C". If
                // every row is checked, both strings stay empty.
                if (hidden.length() > 0) {
                    hidden = hidden.substring(0, hidden.length() - 1);
                    hiddenNames = hiddenNames.substring(0, hiddenNames.length() - 3);
                }
                TextView summary = genre ? activity.genreText : activity.countryText;
                summary.setText(hiddenNames);
                if (genre) {
                    // SessionParamsRequest types 10 and 11 send this value the next time their
                    // parameters are built.
                    AppConfig.unselectedGenres = hidden;
                } else {
                    AppConfig.unselectedCountries = hidden;
                }
                popup.dismiss();
                activity.loadFilters((Context) context);
                return;
            }
        }
    }
}
