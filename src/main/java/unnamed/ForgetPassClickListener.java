/*
 * Handles the clicks of the forgotten-password screen; the action code chosen at construction
 * decides the behaviour. Action 0 submits the current step: it stores the url and field values on
 * the activity and checks the field for activity.currentStep (user for 1, code for 2, new password
 * for 3). If the check passes it shows a progress dialog and calls requestPasswordReset. Action 1
 * resends from step 1 with the stored values, action 2 opens the login screen and finishes this
 * one, and any other code acts as the back button.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_forgetpass;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;

public final class ForgetPassClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; 0, 1 and 2 select a case in onClick and every other value falls to the
     * default.
     */
    public final int action;
    public final activity_forgetpass activity;

    public ForgetPassClickListener(activity_forgetpass activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                activity_forgetpass forgetPassActivity = this.activity;
                String codeVal = forgetPassActivity.codeEdit.getText().toString();
                String userVal = forgetPassActivity.userEdit.getText().toString();
                String passVal = forgetPassActivity.passEdit.getText().toString();

                // EditText.length() is the number of characters typed, and the checks below use
                // these counts rather than the strings read above.
                int userLen = forgetPassActivity.userEdit.length();
                int codeLen = forgetPassActivity.codeEdit.length();
                int passLen = forgetPassActivity.passEdit.length();

                // Values are saved before validation, so action 1 can resend them even when this
                // step's check fails. savedUrl holds the url, savedUser the user text, savedCode
                // the code text and savedPass the pass text. Case 1 passes them back in that same
                // order, so both places must change together.
                String url = StringUtils.concat(new StringBuilder(), activity_main.usersUrl, "change_pass");
                forgetPassActivity.savedUrl = url;
                forgetPassActivity.savedUser = userVal;
                forgetPassActivity.savedCode = codeVal;
                forgetPassActivity.savedPass = passVal;

                // A currentStep outside 1 to 3 matches no branch, so the click only overwrites the
                // saved values and sends nothing.
                int currentStep = forgetPassActivity.currentStep;
                if (currentStep == 1) {
                    // The user field must be exactly 11 characters; 10 or 12 shows a toast
                    // (duration 1 is Toast.LENGTH_LONG) and no request goes out.
                    if (userLen != 11) {
                        Toast.makeText(forgetPassActivity, "شماره موبایل را صحیح وارد نمایید", 1).show();
                    } else {
                        // Only step 1 disables loginButton before sending; steps 2 and 3 leave it
                        // enabled.
                        forgetPassActivity.loginButton.setEnabled(false);
                        ProgressDialog progress = new ProgressDialog(forgetPassActivity);
                        forgetPassActivity.progressDialog = progress;
                        progress.setMessage("در حال بررسی! لطفا شکیبا باشید");
                        // Cancelable here, so the dialog can be dismissed while the request runs;
                        // the resend dialog in action 1 is not cancelable.
                        forgetPassActivity.progressDialog.setCancelable(true);
                        forgetPassActivity.progressDialog.show();

                        StringBuilder builder = new StringBuilder();
                        // The step number goes as the third argument, built from currentStep with
                        // StringUtils.concat, so the same url is used for all three steps.
                        forgetPassActivity.requestPasswordReset(url, userVal, StringUtils.concat(builder, forgetPassActivity.currentStep, ""), codeVal, passVal);
                    }

                } else if (currentStep == 2) {
                    // Only an empty code is refused; a code of any other length is sent.
                    if (codeLen == 0) {
                        Toast.makeText(forgetPassActivity, "کد تایید را وارد نمایید", 1).show();
                    } else {
                        ProgressDialog progress = new ProgressDialog(forgetPassActivity);
                        forgetPassActivity.progressDialog = progress;
                        progress.setMessage("در حال بررسی! لطفا شکیبا باشید");
                        forgetPassActivity.progressDialog.setCancelable(true);
                        forgetPassActivity.progressDialog.show();

                        StringBuilder builder = new StringBuilder();
                        forgetPassActivity.requestPasswordReset(url, userVal, StringUtils.concat(builder, forgetPassActivity.currentStep, ""), codeVal, passVal);
                    }

                } else if (currentStep == 3) {
                    // The new password needs at least 6 characters; 5 is refused and 6 is sent.
                    if (passLen < 6) {
                        Toast.makeText(forgetPassActivity, "رمز ورود جدید باید حداقل 6 رقم باشد", 1).show();
                    } else {
                        ProgressDialog progress = new ProgressDialog(forgetPassActivity);
                        forgetPassActivity.progressDialog = progress;
                        progress.setMessage("در حال بررسی! لطفا شکیبا باشید");
                        forgetPassActivity.progressDialog.setCancelable(true);
                        forgetPassActivity.progressDialog.show();

                        StringBuilder builder = new StringBuilder();
                        forgetPassActivity.requestPasswordReset(url, userVal, StringUtils.concat(builder, forgetPassActivity.currentStep, ""), codeVal, passVal);
                    }
                }
                break;
            }

            case 1: {
                activity_forgetpass forgetPassActivity = this.activity;
                // Hides noSmsButton before the resend; nothing in this case shows it again.
                forgetPassActivity.noSmsButton.setVisibility(View.GONE);

                ProgressDialog progress = new ProgressDialog(forgetPassActivity);
                forgetPassActivity.progressDialog = progress;
                progress.setMessage("در حال بررسی! لطفا شکیبا باشید");
                forgetPassActivity.progressDialog.setCancelable(false);
                forgetPassActivity.progressDialog.show();

                // Must come before the request below, which reads currentStep back, so the resend
                // always goes out as step 1 whatever step the screen was on.
                forgetPassActivity.currentStep = 1;

                StringBuilder builder = new StringBuilder();
                forgetPassActivity.requestPasswordReset(forgetPassActivity.savedUrl, forgetPassActivity.savedUser, StringUtils.concat(builder, forgetPassActivity.currentStep, ""), forgetPassActivity.savedCode, forgetPassActivity.savedPass);
                break;
            }

            case 2: {
                activity_forgetpass activity = this.activity;
                Intent loginIntent = new Intent(activity, activity_login.class);
                activity.startActivity(loginIntent);
                // finish() takes this screen off the back stack, so going back from login does not
                // return here.
                activity.finish();
                break;
            }

            default:
                // Covers every action code other than 0, 1 and 2.
                this.activity.onBackPressed();
                break;
        }
    }
}
