/*
 * Serves both as the restart target passed to SwitchRunnable and as the logout reply listener. On
 * any reply it dismisses the logout progress dialog, if one exists. It then posts SwitchRunnable
 * 27 on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.brademex.madp2.Acts.activity_main;

/**
 * Restarts the app from the splash for activity_main (SwitchRunnable 27), so the session is
 * fetched again; also the reply listener of the logout request, which restarts once the server
 * has answered.
 */
public final class AppRestartListener implements ResponseListener {
    public final activity_main activity;

    public AppRestartListener(activity_main activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // progressDialog stays null when no logout has been started.
        if (activity_main.progressDialog != null) {
            activity_main.progressDialog.dismiss();
        }
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(27, this));
    }
}
