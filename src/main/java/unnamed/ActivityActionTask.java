/*
 * Runnable that shows one message popup on activity_main, picked by action: 0 shows a fixed string
 * resource anchored at registerLayout, 1 shows AppConfig.primaryUrl and any other value shows
 * AppConfig.secondaryUrl, both anchored at bottomNavigation.
 */
package unnamed;

import android.app.Activity;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

public final class ActivityActionTask implements Runnable {
    public final int action;
    public final activity_main activity;

    public ActivityActionTask(activity_main activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                AppUtils.showMessagePopup(activity, activity_main.registerLayout, activity.getResources().getString(R.string.Txt361));
                break;
            case 1:
                try {
                    // A URL is shown only when it is longer than one character, and the same rule
                    // holds for secondaryUrl below. Any exception, such as one from a null URL, is
                    // printed and no popup appears.
                    if (AppConfig.primaryUrl.length() > 1) {
                        AppUtils.showMessagePopup(activity, activity_main.bottomNavigation, AppConfig.primaryUrl);
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    if (AppConfig.secondaryUrl.length() > 1) {
                        AppUtils.showMessagePopup(activity, activity_main.bottomNavigation, AppConfig.secondaryUrl);
                        break;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                break;
        }
    }
}
