/*
 * Checks that the names for its mode have been loaded, then asks the activity to show the
 * selection popup anchored on the button.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_settings_genre_country;
import com.brademex.madp2.R;

/**
 * The genre (mode 0) and country (mode 1) buttons of the genre and country settings: each opens
 * its list once the lists have arrived.
 */
public final class SelectionClickListener implements View.OnClickListener {
    public final activity_settings_genre_country activity;
    public final TextView button;
    public final int mode;

    public SelectionClickListener(activity_settings_genre_country activity, TextView button, int mode) {
        this.activity = activity;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // While the list is still null, a tap does nothing and shows no message.
        if ((mode == 0 ? activity.genreNames : activity.countryNames) != null) {
            // Both modes pass the same Txt320 title; only the list key differs.
            activity.showSelectionPopup(activity, button, mode == 0 ? "genre" : "country", activity.getString(R.string.Txt320));
        }
    }
}
