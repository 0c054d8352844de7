/*
 * One listener class for two buttons of the cast screen; mode picks the action on click.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_casts;

/**
 * A cast's screen: mode 0 goes back, 1 closes the ad.
 */
public final class CastsClickListener implements View.OnClickListener {
    public final activity_casts activity;
    public final int mode;

    public CastsClickListener(activity_casts activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (mode == 0) {
            activity.finish();
        } else {
            activity.closeAdsLayout.setVisibility(View.GONE);
        }
    }
}
