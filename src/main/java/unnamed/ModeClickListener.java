/*
 * Handles the two buttons of the genre and country settings screen; the mode given at construction
 * tells them apart. Mode 0 resets the shared unselected lists and the screen's flag arrays, clears
 * the two summaries and calls the screen's loadFilters. Any other mode just finishes the activity.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_settings_genre_country;

import java.util.Arrays;

/**
 * The genre and country settings' buttons: mode 0 shows every genre and country again and saves
 * that on the server, 1 goes back.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final activity_settings_genre_country activity;
    public final int mode;

    public ModeClickListener(activity_settings_genre_country activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Every non-zero mode finishes the activity, not only 1.
        if (mode != 0) {
            activity.finish();
            return;
        }
        // Emptying these shared strings drops every exclusion before loadFilters runs.
        AppConfig.unselectedGenres = "";
        AppConfig.unselectedCountries = "";
        // Every entry of both arrays becomes "T", which marks each genre and country as shown
        // again. A null array has not been loaded yet, so it is skipped rather than filled.
        for (String[] flags : new String[][]{activity.genreFlags, activity.countryFlags}) {
            if (flags != null) {
                Arrays.fill(flags, "T");
            }
        }
        activity.genreText.setText("");
        activity.countryText.setText("");
        // Runs last, so it sees the cleared strings and flags.
        activity.loadFilters(activity);
    }
}
