/*
 * Volley response and error callback that drives the multi-step password reset screen. Each "T"
 * response advances the activity's currentStep, and the new step decides the UI. Step 2 shows the
 * code entry and starts ResendCodeTimer, step 3 shows the new-password fields, and step 4 resets
 * the step and opens login. Any other response is shown as a toast and leaves the step unchanged.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_forgetpass;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.R;

public final class ForgetPassCallback implements ResponseListener, ErrorCallback {
    public final activity_forgetpass activity;

    public ForgetPassCallback(activity_forgetpass activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        // Re-enabling the button lets the user retry. A generic message is shown first, then the
        // error's own text.
        activity.loginButton.setEnabled(true);
        Toast.makeText(activity, activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        if (response.equals("T")) {
            // Incremented before the checks, so step 1 becomes 2 and shows the code layout. A step
            // outside 1 to 3 matches no branch and only dismisses the dialog.
            activity.currentStep++;

            if (activity.currentStep == 2) {
                activity.loginButton.setEnabled(true);
                // The number comes from the user's own input, passed through HtmlUtils.maskNumber
                // before display.
                String maskedNumber = HtmlUtils.maskNumber(activity.userEdit.getText().toString());
                activity.codeTitleText.setText("کد تایید برای شماره   " + maskedNumber + " ارسال گردید\n" + "کد تایید را وارد نمایید");
                activity.userLayout.setVisibility(View.GONE);
                activity.codeLayout.setVisibility(View.VISIBLE);
                activity.loginButton.setText("تایید");
                activity.noSmsText.setVisibility(View.VISIBLE);
                new ResendCodeTimer(this).start();
            }
            if (activity.currentStep == 3) {
                activity.noSmsText.setVisibility(View.GONE);
                activity.noSmsButton.setVisibility(View.GONE);
                activity.loginButton.setText("تغییر رمز ورود");
                activity.codeLayout.setVisibility(View.GONE);
                activity.passLayout.setVisibility(View.VISIBLE);
            }
            if (activity.currentStep == 4){
                Toast.makeText(activity, "رمز ورود جدید با موفقیت ثبت گردید", Toast.LENGTH_LONG).show();
                // Reset to 1 before leaving so that the flow starts over if this activity is used
                // again.
                activity.currentStep = 1;
                activity.startActivity(new Intent(activity, activity_login.class));
                activity.finish();
            }
        }
        else {
            activity.loginButton.setEnabled(true);
            Toast.makeText(activity, response, Toast.LENGTH_LONG).show();
        }
        // Runs for both outcomes, including after finish at step 4.
        activity.progressDialog.dismiss();
    }
}
