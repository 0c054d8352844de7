/*
 * Handles the reply to the free-account request of activity_get_free_acc. On success it re-decodes
 * the body, keeps a few values on the activity and fills its vote, description and referral texts.
 * A failure state shows the server message instead. One instance serves as both the success and
 * the error callback, and each path ends by dismissing the activity's progress dialog.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.widget.TextView;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_get_free_acc;
import com.brademex.madp2.R;

import org.json.JSONObject;

public final class FreeAccountResponseListener implements ResponseListener, ErrorCallback {
  public final activity_get_free_acc activity;
  /**
   * Has the same type as activity and is used as the Context for toasts and popups.
   */
  public final activity_get_free_acc context;

  public FreeAccountResponseListener(activity_get_free_acc activity, activity_get_free_acc context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity_get_free_acc activity2 = activity;
    // The error itself is not inspected; every failure gets the same generic toast.
    activity2.progressDialog.dismiss();
    String msg = activity2.getString(R.string.ErrorMsg);
    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onResponse(String msg) {
    activity_get_free_acc activity2 = activity;
    try {
      // Re-reads the ISO-8859-1-decoded body as UTF-8. Any exception from here on, including a
      // missing key, is caught below and skips the remaining view updates.
      byte[] bytes = msg.getBytes("ISO-8859-1");
      String str = new String(bytes, "UTF-8");
      JSONObject jSONObject = new JSONObject(str);
      String state = jSONObject.getString("state_all");
      if (state.equals("T")) {
        String voite = jSONObject.getString("voite");
        // allowReceiveDailyVote, pendingTitle and inviteLink stay on the activity after this call
        // returns.
        activity2.allowReceiveDailyVote = jSONObject.getString("AllowRecive_voite_daily");
        String voite_daily2 = jSONObject.getString("voite_daily");
        String voite_ref = jSONObject.getString("voite_ref");
        String des = jSONObject.getString("des");
        String desConvert = jSONObject.getString("des_convert");
        String errorDesConvert = jSONObject.getString("msg");
        String desReferedVoite = jSONObject.getString("des_refed_voite");
        String accountState = jSONObject.getString("state");
        activity2.pendingTitle = jSONObject.getString("AllowConvert");

        activity2.inviteLink = jSONObject.getString("InviteLink_my");
        JsonUtils.handleResponse(jSONObject);
        if (accountState == null) {
          accountState = "F";
        }

        // An account state of "F" forces the daily-vote flag to "F", overriding
        // AllowRecive_voite_daily.
        if (accountState.equals("F")) {
          activity2.allowReceiveDailyVote = "F";
        }

        TextView textView2 = activity2.TxtVoiteDaily;
        // With the flag at "F" the fixed Txt337 string is shown; otherwise the formatted daily
        // amount is placed inside a sentence.
        if (activity2.allowReceiveDailyVote.equals("F")) {
          textView2.setText(activity2.getResources().getString(R.string.Txt337));
        } else {
          String format = HtmlUtils.format(voite_daily2);
          textView2.setText("دریافت " + format + " امتیاز");
        }

        String desc = HtmlUtils.format(des);
        activity2.TxtDes.setText(desc);
        String vote = HtmlUtils.format(voite);
        activity2.TxtVoite.setText(vote);
        String voteRef = HtmlUtils.format(voite_ref);
        activity2.TxtVoiteRef.setText("دعوت و دریافت " + voteRef + " امتیاز");
        if (desConvert == null) {
          desConvert = "";
        }

        String convertText = HtmlUtils.format(desConvert);
        activity2.TxtConvertVoite.setText(convertText);
        if (errorDesConvert == null) {
          errorDesConvert = "";
        }
        // A non-empty msg in a successful reply is still shown as a popup anchored at the convert
        // text.
        if (!errorDesConvert.equals("")) {
          AppUtils.showMessagePopup(context, activity2.TxtConvertVoite, errorDesConvert);
        }
        if (desReferedVoite == null) {
          desReferedVoite = "";
        }

        // The referral description row is shown only when its text is non-empty.
        if (!desReferedVoite.equals("")) {
          String refDescText = HtmlUtils.format(desReferedVoite);
          activity2.TxtDesRefVoite.setText(refDescText);
          activity2.RelTxtDesRefVoite.setVisibility(0);
        } else {
          activity2.RelTxtDesRefVoite.setVisibility(8);
        }
      } else {
        String errorMsg = jSONObject.getString("msg");
        AppUtils.showNonEmptyMessage(context, activity2.TxtConvertVoite, errorMsg);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Placed outside the try, so the dialog is dismissed after a success, a failure state or any
    // parse error.
    activity2.progressDialog.dismiss();
  }
}
