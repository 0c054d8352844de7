/*
 * Handles the buttons of the sign-up confirmation dialog. On the positive button it shows a
 * blocking progress dialog on the owner's activity_signup and queues a Volley AccountRequest with
 * the stored name, user and pass.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.brademex.madp2.Acts.activity_signup;

/**
 * The sign-up confirmation dialog: "confirm" sends the sign-up, the other button closes the
 * dialog so the number can be edited.
 */
public final class SignupConfirmListener implements DialogInterface.OnClickListener {
    public final SignupClickListener owner;
    public final String url;
    public final String name;
    public final String user;
    public final String pass;

    public SignupConfirmListener(SignupClickListener owner, String url, String name, String user, String pass) {
        this.owner = owner;
        this.url = url;
        this.name = name;
        this.user = user;
        this.pass = pass;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog is already dismissed at this point, so a non-positive button, or
        // AppUtils.isVpnActive() returning true, just closes it and sends nothing.
        if (which != DialogInterface.BUTTON_POSITIVE || AppUtils.isVpnActive()) {
            return;
        }
        activity_signup activity = owner.activity;
        // Kept on the activity rather than in a local; it is not cancelable, so the back key does
        // not close it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("لطفا شکیبا باشید!");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        AccountRequest request = new AccountRequest(activity, url, new LoginResponseListener(activity, user, pass, 23),
                new ErrorResponseListener(27, activity), name, user, pass);
        // With caching off, Volley neither stores nor reuses a cached response for this request.
        request.setShouldCache(false);
        VolleyHelper.getRequestQueue(activity).add(request);
    }
}
