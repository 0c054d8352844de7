/*
 * Click listener that shows the Txt28 string as a message popup anchored to the activity's
 * recyclerView. Both switch branches do the same thing, so the stored mode does not change the
 * outcome.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_off_filtershekan;
import com.brademex.madp2.R;

public final class FilterInfoClickListener implements View.OnClickListener {
    public final int mode;
    public final activity_off_filtershekan activity;

    public FilterInfoClickListener(activity_off_filtershekan activity_off_filtershekan, int i) {
        this.mode = i;
        this.activity = activity_off_filtershekan;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        activity_off_filtershekan activity = this.activity;
        switch (i) {
            case 0:
                // The string is read from resources at click time, so it follows the current
                // locale.
                String str = activity.getResources().getString(R.string.Txt28);
                AppUtils.showMessagePopup(activity, activity.recyclerView, str);
                return;
            default:
                String str2 = activity.getResources().getString(R.string.Txt28);
                AppUtils.showMessagePopup(activity, activity.recyclerView, str2);
                return;
        }
    }
}
