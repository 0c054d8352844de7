/*
 * Handles clicks on the login screen, with the action chosen at construction deciding the
 * behaviour. Action 0 checks the typed phone number and password. Only when both pass and no VPN
 * is active does it show a non-cancelable progress dialog and post an uncached login request
 * through the shared Volley queue, leaving the rest to the response and error listeners. Actions 1
 * and 3 open the signup or password-recovery screen and finish the login activity, forwarding the
 * video details when Refrens marks the video details screen. Action 2 shows the contact number in
 * a popup, and any other value acts as Back.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_forgetpass;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_signup;
import com.brademex.madp2.R;

public final class LoginClickListener implements View.OnClickListener {
    public final activity_login activity;
    public final int action;

    public LoginClickListener(activity_login activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Empty prefix used to turn the Editable contents into Strings and to replace a null
        // Refrens.
        String str = "";
        StringBuilder sb;
        activity_login activity;
        Intent intent;
        switch (this.action) {
            case 0:
                activity_login activity2 = this.activity;
                sb = new StringBuilder();
                sb.append(str);
                sb.append(activity2.UserEdit.getText());
                String obj = sb.toString();
                sb = new StringBuilder();
                sb.append(str);
                sb.append(activity2.PassEdit.getText());
                String obj2 = sb.toString();
                // The login endpoint is the shared users base URL followed by "login".
                str = StringUtils.concat(new StringBuilder(), activity_main.usersUrl, "login");
                // The phone number must be exactly 11 characters; a 10-character entry gets the
                // phone-number error toast.
                if (obj.length() == 11) {
                    // Any non-empty password passes; an empty one gets the fill-all-fields toast.
                    if (obj2.length() > 0) {
                        // The dialog and the request come only when no VPN is active.
                        if (!(AppUtils.isVpnActive())) {
                            activity2.progressDialog = new ProgressDialog(activity2);
                            activity2.progressDialog.setMessage("لطفا شکیبا باشید!");
                            activity2.progressDialog.setCancelable(false);
                            activity2.progressDialog.show();
                            RequestQueue queue = VolleyHelper.getRequestQueue(activity2);
                            // Both the request and the response listener receive the phone number
                            // and the password.
                            Request request = new PostRequest(activity2, str, new LoginResponseListener(activity2, obj, obj2, 22), new ErrorResponseListener(24, activity2), obj, obj2);
                            request.setShouldCache(false);
                            queue.add(request);
                        }
                        // With a VPN active the click ends here without any dialog or toast.
                        return;
                    }
                    obj = "لطفا تمام بخش را وارد نمایید";
                } else {
                    obj = "شماره موبایل خود را صحیح وارد نمایید";
                }
                // Reached only on a validation failure; at this point obj holds the message text
                // rather than the phone number.
                Toast.makeText(activity2, obj, Toast.LENGTH_LONG).show();
                return;
            case 1:
                activity = this.activity;
                // A null Refrens becomes empty so that equals can be called on it; action 3
                // repeats the same guard.
                if (activity.Refrens == null) {
                    activity.Refrens = str;
                }
                // When the login was opened from the video details screen, its video id, title,
                // description, poster, comment text and what are forwarded under the same extra
                // names.
                if (activity.Refrens.equals("ActDetialsVideo")) {
                    intent = new Intent(activity, activity_signup.class);
                    Intent intent2 = intent;
                    intent2.putExtra("refrens", "ActDetialsVideo");
                    intent2.putExtra("videoid", activity.Videoid);
                    intent2.putExtra("title", activity.Title);
                    intent2.putExtra("des", activity.Des);
                    intent2.putExtra("poster", activity.Poster);
                    intent2.putExtra("commentText", activity.commentText);
                    intent2.putExtra("what", activity.what);
                    activity.startActivity(intent2);
                } else {
                    Intent intent3 = new Intent(activity, activity_signup.class);
                    activity.startActivity(intent3);
                }
                // The login screen is finished in both branches, so Back from the next screen does
                // not return to it.
                activity.finish();
                return;
            case 2:
                // Shows the ContactTel string resource, anchored to the clicked view.
                AppUtils.showMessagePopup(this.activity, view, this.activity.getResources().getString(R.string.ContactTel));
                return;
            case 3:
                activity = this.activity;
                if (activity.Refrens == null) {
                    activity.Refrens = str;
                }
                if (activity.Refrens.equals("ActDetialsVideo")) {
                    intent = new Intent(activity, activity_forgetpass.class);
                    Intent intent4 = intent;
                    intent4.putExtra("refrens", "ActDetialsVideo");
                    intent4.putExtra("videoid", activity.Videoid);
                    intent4.putExtra("title", activity.Title);
                    intent4.putExtra("des", activity.Des);
                    intent4.putExtra("poster", activity.Poster);
                    intent4.putExtra("commentText", activity.commentText);
                    intent4.putExtra("what", activity.what);
                    activity.startActivity(intent4);
                } else {
                    Intent intent5 = new Intent(activity, activity_forgetpass.class);
                    activity.startActivity(intent5);
                }
                activity.finish();
                return;
            default:
                // Any action above 3 behaves like the Back button.
                this.activity.onBackPressed();
                return;
        }
    }
}
