/*
 * Handles clicks on the signup screen, and mode picks the action. Mode 0 checks the entered fields
 * and asks for confirmation in a dialog. Mode 1 opens the login activity and finishes this one.
 * Any other mode acts as back.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_signup;

public final class SignupClickListener implements View.OnClickListener {
    public final int mode;
    public final activity_signup activity;

    public SignupClickListener(activity_signup activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity_signup act = activity;
        if (mode == 0) { // register button
            String titleVal = "" + act.nameField.getText();
            String userVal = "" + act.userField.getText();
            String passVal = "" + act.passField.getText();
            String url = activity_main.usersUrl + "new";

            // The user value must be exactly 11 characters. A 10- or 12-character value gets an
            // error toast before the name and password are checked.
            if (userVal.length() == 11) {
                if (passVal.length() <= 0 || titleVal.length() <= 0) {
                    Toast.makeText(act, "لطفا تمام بخش را وارد نمایید", Toast.LENGTH_LONG).show();
                } else {
                    // One SignupConfirmListener, holding the URL and the three values, is attached
                    // to both the positive and the negative button.
                    SignupConfirmListener listener = new SignupConfirmListener(this, url, titleVal, userVal, passVal);
                    new AlertDialog.Builder(act)
                        .setMessage("کد فعالسازی به شماره موبایل " + userVal + " ارسال خواهد شد. آیا تایید می کنید؟")
                        .setPositiveButton("تایید", listener)
                        .setNegativeButton("ویرایش شماره موبایل", listener)
                        .show();
                }
            } else {
                Toast.makeText(act, "شماره موبایل خود را صحیح وارد نمایید", Toast.LENGTH_LONG).show();
            }
        } else if (mode == 1) { // login link click
            String refs = "";
            // A null referrer is replaced on the activity by an empty string, and refs stays "".
            if (act.referrer == null) {
                act.referrer = "";
            } else {
                refs = act.referrer;
            }
            // Only this referrer forwards the video id, title, description, poster, comment text
            // and what value to login under the keys shown. Any other referrer opens login with no
            // extras.
            if (refs.equals("ActDetialsVideo")) {
                android.content.Intent intent = new android.content.Intent(act, activity_login.class);
                intent.putExtra("refrens", "ActDetialsVideo");
                intent.putExtra("videoid", act.videoId);
                intent.putExtra("title", act.videoTitle);
                intent.putExtra("des", act.videoDescription);
                intent.putExtra("poster", act.videoPoster);
                intent.putExtra("commentText", act.commentText);
                intent.putExtra("what", act.what);
                act.startActivity(intent);
            } else {
                act.startActivity(new android.content.Intent(act, activity_login.class));
            }
            // The signup activity is finished in both cases, so going back from login does not
            // return here.
            act.finish();
        } else { // back button
            act.onBackPressed();
        }
    }
}
