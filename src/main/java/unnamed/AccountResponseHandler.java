/*
 * Handles the server reply for activity_get_free_acc. On an error it closes the activity's
 * progress dialog and shows a long error toast. On a reply it parses the JSON, stores
 * stete_account and tosal_date in AppConfig, shows any msg in a popup, and sets the voite text. It
 * writes straight into fields of the activity it was given.
 */
package unnamed;

import android.text.Html;
import com.android.volley.VolleyError;
import android.content.Context;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_get_free_acc;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

import org.json.JSONObject;

public final class AccountResponseHandler implements ResponseListener, ErrorCallback {
    public final Context context;
    public final activity_get_free_acc activity;

    public AccountResponseHandler(activity_get_free_acc activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError servoError) {
        activity.progressDialog.dismiss();
        String msg = activity.getString(R.string.ErrorMsg);
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        try {
            // Re-reads text that was decoded byte for byte as ISO-8859-1 as UTF-8, so multi-byte
            // characters come out right.
            response = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            JSONObject json = new JSONObject(response);
            // Only the exact value "T" counts as success; any other value shows the reply's msg on
            // TxtDes.
            if (json.getString("state_all").equals("T")) {
                String voite = json.getString("voite");
                String state_account = json.getString("stete_account");
                String date = json.getString("tosal_date");

                String msg = json.getString("msg");
                activity.pendingTitle = json.getString("AllowConvert");

                JsonUtils.handleResponse(json);
                if(state_account==null)state_account="";
                if(date==null)date="";
                // AppConfig and the main screen are updated only when stete_account is non-empty.
                if(!state_account.equals("")){
                    AppConfig.accountDate = date;
                    AppConfig.accountState = state_account;
                    activity_main.updateAccountInfo();
                }
                if(msg==null)msg="";
                if(!msg.equals("")){
                    AppUtils.showMessagePopup(context, activity.TxtConvertVoite, msg);
                }
                activity.TxtVoite.setText(Html.fromHtml(voite));

            } else {
                String msg = json.getString("msg");
                AppUtils.showNonEmptyMessage(context, activity.TxtDes, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        }

        // Runs after success and after any caught exception, so the dialog is closed whether or
        // not parsing worked.
        activity.progressDialog.dismiss();
    }
}
