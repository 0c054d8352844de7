/*
 * Handles a failed Volley request for activity_main: it dismisses the shared static progress
 * dialog when one is set, then shows the error's toString() in a long toast.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.app.Dialog;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_main;

public final class ActivityErrorListener implements ErrorCallback {
    public final activity_main activity;

    public ActivityErrorListener(activity_main activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Dialog dialog = activity_main.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
    }
}
