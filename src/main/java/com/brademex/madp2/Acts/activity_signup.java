/*
 * Shows the sign-up form. It first sets AppConfig.isMobile from a resource and the device UI mode,
 * and records in isTv whether the result is 0. When the screen was opened from ActDetialsVideo, it
 * keeps that video's extras. Icons follow AppConfig.nightMode, and the three clickable views go to
 * SignupClickListener with selectors 0 to 2. Back reopens activity_detials_video with the kept
 * extras when the referrer matches.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.SignupClickListener;
import unnamed.StatusBarActivity;

public class activity_signup extends StatusBarActivity {

    public final String prefsName = "MyPrefers";
    /**
     * The video fields are filled only when the referrer is ActDetialsVideo, and onBackPressed
     * sends them back to that screen.
     */
    public String referrer, videoId, videoTitle, videoDescription, videoPoster,
            what, commentText, isTv;
    public EditText nameField, userField, passField;
    public Button loginButton;
    public TextView contactText;

    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        isTv = "No";
        // Starts from the is_movile resource and is forced to 0 on a television. isTv becomes
        // "Yes" only when the final value is 0.
        AppConfig.isMobile = getResources().getInteger(R.integer.is_movile);
        try {
            int uiMode = getResources().getConfiguration().uiMode;
            // Masking keeps only the device-type bits of uiMode. A television matches whatever its
            // night bits are, and then isMobile becomes 0.
            if ((uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
                AppConfig.isMobile = 0;
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
        if (AppConfig.isMobile == 0) {
            isTv = "Yes";
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If extras exist, refrens must be present, because equals is called on it directly.
            referrer = extras.getString("refrens");
            if (referrer.equals("ActDetialsVideo")) {
                videoId = extras.getString("videoid");
                videoTitle = extras.getString("title");
                videoDescription = extras.getString("des");
                videoPoster = extras.getString("poster");
                what = extras.getString("what");
                commentText = extras.getString("commentText");
            }
        }
        ImageView userImage = findViewById(R.id.imgname_ActSignup);
        // The field bound to imgname gets the username icon, and the one bound to imguser gets the
        // mobile icon.
        ImageView nameImage = findViewById(R.id.imguser_ActSignup);
        ImageView passImage = findViewById(R.id.imgpass_ActSignup);
        if (AppConfig.nightMode.equals("1")) {
            userImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_username_night));
            nameImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_mobile_night));
            passImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_userpass_night));
        } else {
            userImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_username_day));
            nameImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_mobile_day));
            passImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_userpass_day));
        }
        getSharedPreferences(prefsName, MODE_PRIVATE);
        nameField = findViewById(R.id.EditTxtName_ActSignup);
        userField = findViewById(R.id.EditTxtUser_ActSignup);
        passField = findViewById(R.id.EditTxtPass_ActSignup);
        loginButton = findViewById(R.id.BtnLogin_ActSignup);
        contactText = findViewById(R.id.TxtContact_ActSignup);
        View backButton = findViewById(R.id.RelBackActSignup);
        // Only the login button gets the TxtLogin tint; the other two pass 0.
        AppUtils.setFocusTint(this, loginButton, getResources().getColor(R.color.TxtLogin));
        AppUtils.setFocusTint(this, backButton, 0);
        AppUtils.setFocusTint(this, contactText, 0);
        loginButton.setOnClickListener(new SignupClickListener(this, 0));
        contactText.setOnClickListener(new SignupClickListener(this, 1));
        backButton.setOnClickListener(new SignupClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The null check covers launches without extras, where referrer is never assigned.
        if (referrer != null && referrer.equals("ActDetialsVideo")) {
            Intent intent = new Intent(this, activity_detials_video.class);
            intent.putExtra("refrens", "ActDetialsVideo");
            intent.putExtra("videoid", videoId);
            intent.putExtra("title", videoTitle);
            intent.putExtra("des", videoDescription);
            intent.putExtra("poster", videoPoster);
            // The extras are sent back with the same keys they were read under, so the details
            // screen can rebuild its state.
            intent.putExtra("commentText", commentText);
            intent.putExtra("what", what);
            startActivity(intent);
        }
        finish();
    }

}
