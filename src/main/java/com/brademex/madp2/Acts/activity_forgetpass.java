/*
 * A password-reset screen with three input fields (user, code, new password), each in its own
 * layout, and four clickable views. Each clickable view gets a ForgetPassClickListener built from
 * this activity and an index from 0 to 3, so what a click does is decided there. Server calls go
 * through requestPasswordReset, which queues an AccountRequest on the shared Volley queue with
 * ForgetPassCallback as both response and error handler. When the screen is opened with refrens
 * "ActDetialsVideo", onCreate keeps the video extras and onBackPressed passes them on to the login
 * screen.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.AccountRequest;
import unnamed.ForgetPassCallback;
import unnamed.ForgetPassClickListener;
import unnamed.AppUtils;
import unnamed.StatusBarActivity;
import unnamed.VolleyHelper;

/**
 * Forgot-password screen. When it was opened from the video details flow,
 * going back returns to the login screen with that context.
 */
public class activity_forgetpass extends StatusBarActivity
{
    // ── State & UI ───────────────────────────────────────────────────
    public int currentStep=1;

    /**
     * Nothing in this class assigns it, so it stays null unless code that is given this activity
     * sets it.
     */
    public ProgressDialog progressDialog;

    public EditText userEdit,codeEdit,passEdit;
    public LinearLayout userLayout,codeLayout,passLayout;
    public Button loginButton,noSmsButton;
    public TextView codeTitleText,noSmsText,TxtLogin;
    /**
     * Not assigned in this class; like the views above, these are public fields open to any code
     * that is handed this activity.
     */
    public String savedUrl,savedUser,savedCode,savedPass;

    // ── Intent data for back-navigation ──────────────────────────────
    public String Refrens;
    /**
     * These are set only when refrens is "ActDetialsVideo"; otherwise they stay null, and
     * onBackPressed reads them only in that same case.
     */
    public String Videoid;
    public String Title;
    public String Des;
    public String Poster;
    public String what;
    public String commentText;

    @Override
    public final void onBackPressed()
    {

        // The default back handling runs first. The login intent below is started after it, and
        // finish() at the end closes this screen whether or not that intent was started.
        super.onBackPressed();
        // The null test comes first because Refrens stays null when the screen was opened without
        // extras or without a "refrens" key.
        if (Refrens!=null)
            if (Refrens.equals("ActDetialsVideo"))
            {
                Intent intent = new Intent(this, activity_login.class);

                // The login screen reads "refrens" and, when it equals "ActDetialsVideo", copies
                // these same keys, so the video context makes the round trip intact.
                intent.putExtra("refrens", "ActDetialsVideo");
                intent.putExtra("videoid", Videoid);
                intent.putExtra("title", Title);
                intent.putExtra("des", Des);
                intent.putExtra("poster", Poster);
                intent.putExtra("commentText",commentText);
                intent.putExtra("what",what);



                startActivity(intent);

            }


        // finish() runs on every path, so this screen never stays in the back stack after back is
        // pressed.
        finish();


    }

    /**
     * Sets up UI elements and checks for a referring screen
     * (ActDetialsVideo) to preserve navigation context.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpass);


        userEdit=findViewById(R.id.EditTxtUser_ActForgetPassword);
        codeEdit=findViewById(R.id.EditTxtCode_ActForgetPassword);
        passEdit=findViewById(R.id.EditTxtPass_ActForgetPassword);

        userLayout=findViewById(R.id.LinUser_ActForgetPassword);
        codeLayout=findViewById(R.id.LinCode_ActForgetPassword);
        passLayout=findViewById(R.id.LinPass_ActForgetPassword);

        loginButton=findViewById(R.id.BtnLogin_ActForgetPassword);
        noSmsButton=findViewById(R.id.BtnNoGetSms_ActForgetPassword);

        codeTitleText=findViewById(R.id.TxtTitleCode_ActForgetPassword);
        noSmsText=findViewById(R.id.TxtNoGetSms__ActForgetPassword);
        TxtLogin=(TextView) findViewById(R.id.TxtLogin__ActForgetPassword);

        RelativeLayout RelBack =(RelativeLayout)findViewById(R.id.RelBackActForgetpass);
        AppUtils.setFocusTint(activity_forgetpass.this,RelBack,0);
        AppUtils.setFocusTint(activity_forgetpass.this,TxtLogin,0);
        AppUtils.setFocusTint(activity_forgetpass.this,noSmsButton,getResources().getColor(R.color.TxtLogin));


        // getExtras() is null when the starting intent had no extras; every context field then
        // stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            Refrens = extras.getString("refrens");

            // Calling equals on the literal is null-safe, so a missing "refrens" key simply skips
            // the copy.
            if ("ActDetialsVideo".equals(Refrens)) {


                Videoid = extras.getString("videoid");
                Title = extras.getString("title");
                Des = extras.getString("des");
                Poster = extras.getString("poster");
                what=extras.getString("what");
                commentText=extras.getString("commentText");

            }


        }


        // ── Button click handlers ────────────────────────────────
        loginButton.setOnClickListener(new ForgetPassClickListener(this,0));

        // The index passed with this activity (0 login button, 1 no-SMS button, 2 login text, 3
        // back area) is the only thing that tells the shared listener class which view was
        // clicked.
        noSmsButton.setOnClickListener(new ForgetPassClickListener(this,1));

        TxtLogin.setOnClickListener(new ForgetPassClickListener(this,2));

        RelBack.setOnClickListener(new ForgetPassClickListener(this,3));
    }

    /**
     * Queues the account request for the given values; both results
     * are handled by ForgetPassCallback.
     */
    public final void requestPasswordReset(String url, String username, String step, String code, String newPass)
    {


        // While a VPN is reported active, the method returns without queuing anything, so
        // ForgetPassCallback is not invoked for this call.
        if (AppUtils.isVpnActive())
            return;

        // Two separate ForgetPassCallback objects wrap this activity, one as success listener and
        // one as error listener. The values reach AccountRequest in the order username, step,
        // code, newPass.
        VolleyHelper.getRequestQueue(this).add(new AccountRequest(url,
                new ForgetPassCallback(this), new ForgetPassCallback(this), username, step, code, newPass));

    }
}
