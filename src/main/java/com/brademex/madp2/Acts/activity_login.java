/*
 * A login screen. onCreate decides whether the device counts as mobile, records that in
 * AppConfig.isMobile and MobileFlag, and prefills the user and password fields when both are saved
 * in the "MyPrefers" preferences. It also picks day or night icons from AppConfig.nightMode. Five
 * views are wired to LoginClickListener with indexes 0 to 4, which can read the public fields here
 * (device id, version, flag, fields). When opened with refrens "ActDetialsVideo", the video extras
 * are kept, and onBackPressed reopens the video details screen with them.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DispatchClickListener;
import unnamed.FocusFrameListener;
import unnamed.LoginClickListener;
import unnamed.StatusBarActivity;

public class activity_login extends StatusBarActivity
{
    /**
     * The "MyPrefers" store from which the saved username and password are read.
     */
    public SharedPreferences prefs;

    /**
     * Not created in this class, so it is null unless other code sets it.
     */
    public ProgressDialog progressDialog;

    public EditText UserEdit,PassEdit;
    public Button BtnLogin;
    public TextView TxtSignup;

    /**
     * Filled from the extras only when refrens is "ActDetialsVideo". onBackPressed uses them to
     * rebuild the video screen's intent.
     */
    public String Refrens;
    public String Videoid;
    public String Title;
    public String Des;
    public String Poster;
    public String what;
    public String commentText;

    public TextView TxtTele;
    public TextView TxtForgetPass;

    /**
     * "Yes" when AppConfig.isMobile ends up 0 (the resource says so, or the device is a
     * television), and "No" otherwise.
     */
    public String MobileFlag;
    public String m_androidId;
    public String Version;




    @Override
    public final void onBackPressed()
    {
        // The default back handling runs first, then the details screen may be started, and
        // finish() always closes this screen.
        super.onBackPressed();

        if (Refrens!=null)
            if (Refrens.equals("ActDetialsVideo"))
            {

                {
                    // The video extras are passed back under the keys the details screen is given
                    // here. "refrens" is not passed on.
                    Intent intent = new Intent(this, activity_detials_video.class);

                    intent.putExtra("videoid", Videoid);
                    intent.putExtra("title", Title);
                    intent.putExtra("poster", Poster);
                    intent.putExtra("commentText",commentText);
                    intent.putExtra("what",what);


                    startActivity(intent);
                }
            }
        
        finish();


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        prefs = getSharedPreferences("MyPrefers", MODE_PRIVATE);

        // The resource value is the starting point; a television UI mode below overrides it to 0.
        AppConfig.isMobile = getResources().getInteger(R.integer.is_movile);
        MobileFlag="No";
        try
        {
            // Masking with UI_MODE_TYPE_MASK keeps only the device-type bits and drops the
            // night-mode bits, so the comparison with UI_MODE_TYPE_TELEVISION holds in both day
            // and night mode.
            int uiMode=getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
            if (uiMode == Configuration.UI_MODE_TYPE_TELEVISION)
                AppConfig.isMobile = 0;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        // This runs after the try block, so a 0 from either the resource or the television check
        // gives "Yes".
        if (AppConfig.isMobile == 0)
            MobileFlag = "Yes";






        ImageView imguser = (ImageView) findViewById(R.id.imguser_ActLogin);
        ImageView imgpass = (ImageView) findViewById(R.id.imgpass_ActLogin);
        UserEdit=(EditText) findViewById(R.id.EditTxtUser_ActLogin);
        PassEdit=(EditText) findViewById(R.id.EditTxtPass_ActLogin);
        BtnLogin=(Button) findViewById(R.id.BtnLogin_ActLogin);
        TxtSignup=(TextView) findViewById(R.id.TxtSignup_ActLogin);
        RelativeLayout RelBack =(RelativeLayout)findViewById(R.id.RelBackActLogin);



        RelativeLayout RelClear =(RelativeLayout)findViewById(R.id.RelClear_ALogin);

        ImageView ImgRelClear=(ImageView)findViewById(R.id.ImgRelClear_ALogin);

        TxtTele=(TextView) findViewById(R.id.TxtTele_FrLoginFrg1);
        TxtForgetPass=(TextView) findViewById(R.id.TxtForgetPass_FrLoginFrg1);

        

        AppUtils.setFocusTint(activity_login.this,RelBack,0);
        AppUtils.setFocusTint(activity_login.this,TxtSignup,0);
        AppUtils.setFocusTint(activity_login.this,TxtForgetPass,0);
        AppUtils.setFocusTint(activity_login.this,TxtTele,0);
        AppUtils.setFocusTint(activity_login.this,BtnLogin,getResources().getColor(R.color.TxtLogin));



        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            Refrens = extras.getString("refrens");

            // The video extras are copied only for this referrer.
            if (Refrens.equals("ActDetialsVideo")) {


                Videoid = extras.getString("videoid");
                Title = extras.getString("title");
                Des = extras.getString("des");
                Poster = extras.getString("poster");
                what=extras.getString("what");
                commentText=extras.getString("commentText");

            }


        }


        // The Settings.Secure ANDROID_ID string, kept in a public field with the version string
        // for code that receives this activity.
        m_androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Version = getResources().getString(R.string.version_sp2);

        // A nightMode of "1" selects the night icons; any other value selects the day icons.
        if (AppConfig.nightMode.equals("1"))
        {
            imguser.setImageDrawable(getResources().getDrawable(R.drawable.ic_mobile_night));
            imgpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_userpass_night));
        }
        else
        {
            imguser.setImageDrawable(getResources().getDrawable(R.drawable.ic_mobile_day));
            imgpass.setImageDrawable(getResources().getDrawable(R.drawable.ic_userpass_day));
        }

        // Both fields use the two-argument FocusFrameListener, told apart by indexes 3 and 4.
        UserEdit.setOnFocusChangeListener(new FocusFrameListener(this,3));
        PassEdit.setOnFocusChangeListener(new FocusFrameListener(this,4));


        // From here on, a null nightMode is stored as "0" (day).
        if (AppConfig.nightMode == null) AppConfig.nightMode = "0";
        if (AppConfig.nightMode.equals("1")) {
            ImgRelClear.setImageResource(R.drawable.clear_orange);

        }

        try {
            // Both reads default to "". The null checks also turn a missing value into "", so the
            // fields are filled and the clear button shown only when both username and password
            // are non-empty.
            String getUser=prefs.getString("username", "");
            String getPass=prefs.getString("pass", "");

            if (getUser ==null ) getUser="";
            if (getPass ==null ) getPass="";

            if (!(getUser.equals("")) && !(getPass.equals(""))) {
                UserEdit.setText(getUser);
                PassEdit.setText(getPass);
                RelClear.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }




        // The clear listener is given the clear view itself along with index 23.
        RelClear.setOnClickListener(new DispatchClickListener(this,RelClear,23));



        // Click indexes are 0 login button, 1 sign-up text, 2 Telegram text, 3 forgot-password
        // text and 4 back area.
        BtnLogin.setOnClickListener(new LoginClickListener(this,0));

        TxtSignup.setOnClickListener(new LoginClickListener(this,1));

        TxtTele.setOnClickListener(new LoginClickListener(this,2));

        TxtForgetPass.setOnClickListener(new LoginClickListener(this,3));

        RelBack.setOnClickListener(new LoginClickListener(this,4));


    }








}
