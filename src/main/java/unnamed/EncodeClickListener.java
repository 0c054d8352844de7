/*
 * Runs one of three actions on the activation-code screen, chosen by action: submit the typed
 * code, restart the resend countdown, or go back to sign-up. Submission checks the input, stops if
 * a VPN is active, and shows a modal progress dialog. It then queues a Volley POST whose success
 * goes to ContextResponseListener and whose failure goes to ContextErrorListener.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_encode;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_signup;

/**
 * The activation screen's controls: 0 sends the typed code, 1 asks for a new code and restarts
 * the countdown, 2 goes back to sign-up to correct the number.
 */
public final class EncodeClickListener implements View.OnClickListener {
    public final activity_encode activity;
    public final int action;

    public EncodeClickListener(activity_encode activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                String code = activity.usernameInput.getText().toString();
                // An empty code shows a toast and sends nothing. Input is not trimmed, so
                // whitespace alone passes this check.
                if (code.length() == 0) {
                    Toast.makeText(activity, "کد فعال سازی را وارد نمایید", Toast.LENGTH_LONG).show();
                    return;
                }
                // With a VPN active the click returns before any dialog is created, so nothing is
                // left open.
                if (AppUtils.isVpnActive()) {
                    return;
                }
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage("لطفا شکیبا باشید!");
                // Back presses and outside touches cannot close the dialog.
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // The endpoint is the users base URL with "encode" appended.
                String url = StringUtils.concat(new StringBuilder(), activity_main.usersUrl, "encode");
                VolleyHelper.getRequestQueue(activity).add(new PostParamsRequest(url,
                        new ContextResponseListener(activity, activity, 25, false), new ContextErrorListener(activity, 6), code, 2));
                break;
            }
            case 1:
                activity_encode.timerText.setVisibility(View.VISIBLE);
                activity_encode.resendText.setVisibility(View.GONE);
                (activity.countdownTimer = new ActivationCountdownTimer(120000L, 1000L)).start();
                activity.resendCode(activity);
                break;
            default:
                // Any action other than 0 or 1 takes this path and finishes the activation screen.
                activity.startActivity(new Intent(activity, activity_signup.class));
                activity.finish();
                break;
        }
    }
}
