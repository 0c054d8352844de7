/*
 * Startup screen that runs before the rest of the app. It applies the stored night mode, marks the
 * device as TV or mobile, and builds the server address, which a long enough stored preference can
 * replace. From that address and a key assembled from resources it writes the users URL to a field
 * and the connection URL to AppConfig. It then queues a login request whose replies go to
 * SplashRequestListener and ErrorResponseListener. showError is the path that hides the main
 * layout and shows the disconnect layout with a toast.
 */
package com.brademex.madp2.Acts;

import androidx.appcompat.app.AppCompatDelegate;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brademex.madp2.R;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ParamsRequest;
import unnamed.SplashRequestListener;
import unnamed.TimeoutRetryPolicy;
import unnamed.VolleyHelper;
import com.android.volley.RequestQueue;
import unnamed.ErrorResponseListener;
import unnamed.ToggleClickListener;
import unnamed.StatusBarActivity;

public class activity_splash extends StatusBarActivity {

    public LinearLayout mainLayout;
    public LinearLayout disconnectLayout;
    public SharedPreferences preferences;

    public static final int DEFAULT_VALUE = 0;
    public int retryCount;

    //region =========================================== Strings =================================
    // Strings
    public String isTv;
    public String usersUrl;
    public String baseAddress;
    public String cachedKey;
    public String username;
    public String token;
    public String versionSp2;
    public String version;
    public String androidId; // id of current device
    //endregion

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        //region ================================== Load Night Mode ==============================
        preferences = getSharedPreferences("MyPrefers", MODE_PRIVATE);
        // The mode is set before super.onCreate so the activity is created under it. A stored "1"
        // forces night and "0" forces day; any other stored value leaves the current default
        // alone, and no stored key means day.
        if (preferences.contains("nightmode")){
            AppConfig.nightMode = preferences.getString("nightmode", null);
            AppConfig.themeMode = AppConfig.nightMode;
            if (AppConfig.nightMode.equals("1")){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            }else if (AppConfig.nightMode.equals("0")){
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        //endregion

        setContentView(R.layout.activity_splash);

        isTv = "No";
        mainLayout = findViewById(R.id.LinMain_ActSplash);
        disconnectLayout = findViewById(R.id.LinDisconnect_ActSplash);
        LinearLayout retryLayout = findViewById(R.id.LinRload_ActSplash);

        // The resource integer is the baseline, and a television UI mode overrides it to 0. A
        // value of 0 is what turns isTv into "Yes" below.
        AppConfig.isMobile = getResources().getInteger(R.integer.is_movile);
        try {
            if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION) {
                AppConfig.isMobile = 0;
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        if (AppConfig.isMobile == 0){
            isTv = "Yes";
        }
        retryCount = DEFAULT_VALUE;
        baseAddress = "";
        String domainPart = getResources().getString(R.string.Txt804);

        String protocol = "https";
        protocol += "://";
        username = "";
        token = "";
        versionSp2 = getResources().getString(R.string.version_sp2);
        version = getResources().getString(R.string.version_sp);
        // ANDROID_ID can come back null, so it is normalised to an empty string for later
        // concatenation.
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = "";
        }
        String SecureCode = getResources().getString(R.string.ans1);

        // This local shadows the field but points to the same preferences object loaded at the top
        // of onCreate.
        SharedPreferences preferences = this.preferences;
        // Both keys must exist. If either is missing, both the username and token stay empty
        // rather than keeping a partial pair.
        if (preferences.contains("username") &&
                preferences.contains("t")) {
            username = preferences.getString("username", null);
            token = preferences.getString("t", null);
        } else {
            username = "";
            token = "";
        }

        // The address is the https prefix, a fixed label, the resource domain part and a fixed
        // suffix, concatenated with no separator around the domain part.
        baseAddress = protocol + "portal" + domainPart +
                "contenthost." + "example";

        // a stored address longer than 10 characters replaces the default one
        String serverAddress = baseAddress;
        SharedPreferences prefs = this.preferences;
        String prefValue;
        // A stored value must exceed 10 characters to win. An 11-character string replaces the
        // default address, while a 10-character, empty or null value keeps baseAddress.
        if (prefs.contains("TextSize")){
            prefValue = prefs.getString("TextSize", null);
            if (prefValue == null){
                prefValue = "";
            }
            if (prefValue.length() > 10){
                serverAddress = prefValue;
            }
        }

        // The key is two resource strings plus a literal, stored statically so other classes
        // reading AppConfig.secureKey build their URLs with the same value.
        String key = SecureCode + getResources().getString(R.string.d87) + "sa7d563d";
        AppConfig.secureKey = key;

        // The final login address is serverAddress + getAppPlusPath("peofile") + "users" +
        // buildPhpUrl(key), and requestLogin then appends "login" to that.
        usersUrl = serverAddress + AppUtils.getAppPlusPath("peofile") + "users";
        usersUrl += AppUtils.buildPhpUrl(AppConfig.secureKey);
        // It is kept in static AppConfig state rather than a field, so components outside this
        // activity can read it.
        AppConfig.connectionUrl = serverAddress + AppUtils.getAppPlusPath("connection") + "noconnection";
        AppConfig.connectionUrl += AppUtils.buildPhpUrl(AppConfig.secureKey);
        // The request is queued before the retry listener is attached, so the first attempt never
        // waits on user input.
        requestLogin(activity_splash.this);

        // Taps on the retry area are handled by ToggleClickListener with selector 15.
        retryLayout.setOnClickListener(new ToggleClickListener(15, this));
    }

    //---------------------------------------------------------------------------------------------
    //region ================== Request Login Info ==================
    public final void requestLogin(final Context ctx) {
        String url;
        try {
            // This depends on usersUrl having been built in onCreate; calling it earlier would
            // produce an address starting with "null".
            url = usersUrl + "login";
            Log.d("sdofispdofidsf", "Address : " + url);

            // Volley requests need a RequestQueue, which VolleyHelper supplies for this context.
            RequestQueue queue = VolleyHelper.getRequestQueue(ctx);

            // Success is routed to SplashRequestListener with mode 0 and failure to
            // ErrorResponseListener with selector 28. The trailing 11 is passed through to
            // ParamsRequest as is.
            ParamsRequest request = new ParamsRequest(activity_splash.this, url, new ErrorResponseListener(28, this),
                    new SplashRequestListener(activity_splash.this, ctx, 0), 11);
            // Caching is off, so every launch reaches the server instead of reusing an earlier
            // login reply.
            request.setShouldCache(false);
            // The 50000 timeout value is handed to TimeoutRetryPolicy for this request only.
            request.setRetryPolicy(new TimeoutRetryPolicy(50000));
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //endregion
    //---------------------------------------------------------------------------------------------

    //region ========== Error Showing ========
    public final void showError(Context context) {
        // Hiding the main layout and showing the disconnect layout swaps the screen to its offline
        // state, and the toast repeats the error text from resources.
        mainLayout.setVisibility(View.GONE); // Dont Show Main Layout

        disconnectLayout.setVisibility(View.VISIBLE);

        String error = context.getResources().getString(R.string.ErrorMsg);
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }
    //endregion
}
