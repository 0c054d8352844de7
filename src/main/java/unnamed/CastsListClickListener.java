/*
 * Shared click listener for the cast list's buttons, switching on a mode fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.brademex.madp2.Acts.activity_casts_list;
import com.brademex.madp2.Acts.activity_search_cast;

/**
 * The cast list: mode 0 goes back, 1 closes the ad, 2 opens the cast search.
 */
public final class CastsListClickListener implements View.OnClickListener {
    public final activity_casts_list activity;
    public final int mode;

    public CastsListClickListener(activity_casts_list activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Only mode 0 finishes; the search opened by the default branch stacks on top, so
                // back returns to this list.
                activity.finish();
                break;
            case 1:
                activity.closeAdsLayout.setVisibility(View.GONE);
                break;
            // Every mode other than 0 and 1 opens the search.
            default:
                activity.startActivity(new Intent(activity, activity_search_cast.class));
                break;
        }
    }
}
