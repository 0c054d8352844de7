/*
 * Handles the activation screen's replies. The matching dialog closes first, then a successful
 * kind 25 stores the session and opens the main screen in place of this one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_encode;
import com.brademex.madp2.Acts.activity_main;

import org.json.JSONObject;

/**
 * The activation screen's replies: kind 24 a new code was sent, kind 25 the typed code was
 * checked; a right code activates the account and logs it in.
 */
public final class ContextResponseListener implements Response.Listener<String> {
    public final activity_encode activity;
    public final Context context;
    public final int kind;
    public final boolean flag;

    public ContextResponseListener(activity_encode activity, Context context, int kind, boolean flag) {
        this.activity = activity;
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void onResponse(String response) {
        // The dialogs close before parsing, so they close even when the reply cannot be read.
        if (kind == 24) {
            activity_encode.resendDialog.dismiss();
        } else {
            activity.progressDialog.dismiss();
        }
        try {
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            // Kind 24 never logs in, even when the state is "T"; its msg is shown instead.
            if (kind == 25 && json.getString("state_all").equals("T")) {
                LoginResponseListener.readSession(json);
                // The credentials saved are read from AppConfig after readSession has taken the
                // reply.
                AppUtils.saveCredentials(activity.prefs, AppConfig.userName, AppConfig.token);
                Intent intent = new Intent(activity, activity_main.class);
                // CLEAR_TOP together with finish() leaves the main screen on top without this
                // screen behind it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } else {
                // A failed check, or any kind 24 reply, shows msg in messageText.
                AppUtils.showNonEmptyMessage(context, activity_encode.messageText, json.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
