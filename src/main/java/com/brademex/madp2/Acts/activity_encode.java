/*
 * Runs the activation-code screen. On create it shows the phone number the code was sent to,
 * starts a two-minute countdown that ticks every second, and wires the login button, resend text
 * and notReceivedText to EncodeClickListener modes 0, 1 and 2. Because the button and several text
 * views are held in static fields, they can be reached without an instance, and resendCode also
 * keeps its progress dialog in a static field. A "resend" extra of "T" requests a new code as soon
 * as the screen opens, and onDestroy cancels the countdown.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.SessionParamsRequest;
import unnamed.StatusBarActivity;
import unnamed.AppConfig;
import unnamed.ContextResponseListener;
import unnamed.ContextErrorListener;
import unnamed.VolleyHelper;
import unnamed.StringUtils;
import unnamed.EncodeClickListener;
import unnamed.ActivationCountdownTimer;
import unnamed.AppUtils;

public class activity_encode extends StatusBarActivity {
    public static ProgressDialog resendDialog;
    public static Button loginButton;
    public static TextView messageText;
    public static TextView timerText;
    public static TextView resendText;
    public EditText usernameInput;
    public TextView notReceivedText;
    public ProgressDialog progressDialog;
    /** The running two-minute countdown; cancelled when this screen is destroyed. */
    public ActivationCountdownTimer countdownTimer;
    public String username;
    public String password;
    public SharedPreferences prefs;
    /**
     * Name of the preferences file that onCreate opens into prefs.
     */
    public final String prefsName = "MyPrefers";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_encode);
        this.prefs = getSharedPreferences(this.prefsName, 0);
        this.usernameInput = (EditText) findViewById(R.id.EditTxtUser_FrEncode);
        loginButton = (Button) findViewById(R.id.BtnLogin_FrEncode);
        messageText = (TextView) findViewById(R.id.TxtMsg_FrEncode);
        timerText = (TextView) findViewById(R.id.TxtTimer_FrEncode);
        resendText = (TextView) findViewById(R.id.TxtTimer2_FrEncode);
        this.notReceivedText = (TextView) findViewById(R.id.TxtNumIsMisted_FrEncode);
        AppUtils.setFocusTint(this, this.notReceivedText, 0);
        AppUtils.setFocusBackground(this, loginButton, getResources().getDrawable(R.drawable.radius_h7));
        // The timer text starts visible and the resend text hidden (0 is VISIBLE, 8 is GONE).
        timerText.setVisibility(0);
        resendText.setVisibility(8);
        countdownTimer = new ActivationCountdownTimer(120000L, 1000L);
        countdownTimer.start();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String resend = extras.getString("resend");
            // A null "resend" counts as "", so only the exact value "T" triggers a resend.
            if ((resend == null ? "" : resend).equals("T")) {
                resendCode(this);
            }
            // A missing username or pass extra becomes ""; if the intent has no extras at all,
            // both fields stay null.
            if (extras.getString("username") != null) {
                this.username = extras.getString("username");
            } else {
                this.username = "";
            }
            if (extras.getString("pass") != null) {
                this.password = extras.getString("pass");
            } else {
                this.password = "";
            }
        }
        messageText.setText("کد فعال سازی به شماره " + AppConfig.phoneNumber + " ارسال گردید");
        loginButton.setOnClickListener(new EncodeClickListener(this, 0));
        resendText.setOnClickListener(new EncodeClickListener(this, 1));
        this.notReceivedText.setOnClickListener(new EncodeClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no more ticks run after the screen is destroyed.
        countdownTimer.cancel();
    }

    /**
     * Requests a new activation code by POST (method 1) to usersUrl + "resend_encode" and shows a
     * wait dialog that cannot be cancelled. The whole method is skipped while a VPN is active, and
     * then no dialog appears.
     */
    public final void resendCode(Context context) {
        if (!AppUtils.isVpnActive()) {
            resendDialog = new ProgressDialog(context);
            resendDialog.setMessage("لطفا شکیبا باشید!");
            resendDialog.setCancelable(false);
            resendDialog.show();
            String url = StringUtils.concat(new StringBuilder(), activity_main.usersUrl, "resend_encode");
            // Replies go to ContextResponseListener mode 24 and errors to ContextErrorListener
            // mode 5; this method does not close the dialog, which stays in the static
            // resendDialog.
            VolleyHelper.getRequestQueue(context).add(new SessionParamsRequest(1, url, new ContextResponseListener(this, context, 24, false), new ContextErrorListener(context, 5), 2));
        }
    }
}
