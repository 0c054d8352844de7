/*
 * Handles the splash screen's network callbacks. A mode-0 failure retries once, then requests an
 * address list whose listeners use modes 1 and 2. Responses are cleaned and, if valid, become the
 * base address used to build the users URL before requestLogin runs; other outcomes call
 * showError. The listener reads and writes retryCount, baseAddress, usersUrl and cachedKey on the
 * shared activity_splash instance.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.webkit.URLUtil;

import com.brademex.madp2.Acts.activity_splash;

public final class SplashRequestListener implements ResponseListener, ErrorCallback {
    /**
     * Picks the error behaviour: 0 retries, then falls back to the list request; any other value
     * shows the error. onResponse ignores it.
     */
    public final int mode;
    public final activity_splash splash;
    public final Context context;

    public SplashRequestListener(activity_splash splash, Context context, int mode) {
        this.mode = mode;
        this.splash = splash;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        switch (mode) {
            case 0: {
                Log.d("dsfoisofpdo", "error : " + volleyError);
                // networkResponse can be null when no HTTP reply arrived, so it is checked before
                // the status and body are read.
                if (volleyError.networkResponse != null) {
                    Log.e("sdofispdofidsf", "Status Code: " + volleyError.networkResponse.statusCode);
                    Log.e("sdofispdofidsf", "Response Data: " + new String(volleyError.networkResponse.data));
                } else {
                    Log.e("sdofispdofidsf", "NetworkResponse is null");
                }
                final Context context = this.context;
                // First failure: retry once with the current address, afterwards fetch the address list
                if (splash.retryCount == 0) {
                    // Incrementing before scheduling sends a second mode-0 error past this branch
                    // to the list request.
                    splash.retryCount++;
                    // The users URL is rebuilt from the current baseAddress, in the same form as
                    // in onResponse(), before retrying 1500 ms later.
                    splash.usersUrl = splash.baseAddress + AppUtils.getAppPlusPath("peofile") + "users" + AppUtils.buildPhpUrl(AppConfig.secureKey);
                    new Handler().postDelayed(new ActionRunnable(7, this), 1500);
                    return;
                }
                try {
                    String listUrl = "https://raw.githubusercontent.com/sample-owner/sample-repo/main/list";
                    RequestQueue requestQueue = VolleyHelper.getRequestQueue(context);
                    // Both callbacks are new listeners on the same splash: mode 1 handles the
                    // list's response, and mode 2 handles its error, which goes straight to
                    // showError.
                    Request request = new SessionParamsRequest(0, listUrl, new SplashRequestListener(splash, context, 1), new SplashRequestListener(splash, context, 2), 12);
                    request.setRetryPolicy(new TimeoutRetryPolicy(50000));
                    requestQueue.add(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            default: {
                Log.d("dsfoisofpdo", "error 2: " + volleyError);

                int defaultValue = activity_splash.DEFAULT_VALUE;
                splash.showError(context);

                break;
            }
        }
    }

    @Override
    public void onResponse(String response) {
        int responseLength;
        try {
            // The response is turned back into ISO-8859-1 bytes and decoded as UTF-8, then spaces,
            // newlines and carriage returns are removed; the result is kept in splash.cachedKey
            // and its length is measured.
            responseLength = (splash.cachedKey = new String(response.getBytes("ISO-8859-1"), "UTF-8").replaceAll(" ", "").replaceAll("\n", "").replaceAll("\r", "")).length();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        final Context context = this.context;
        try {
            // A reply of six characters or fewer, such as a three-character one, is rejected
            // without URL validation.
            if (responseLength > 6) {
                if (URLUtil.isValidUrl(splash.cachedKey)) {

                    /// ****** راه اندازی واقعی آدرس اصلی  ****** ///
                    AppConfig.textSize = splash.cachedKey;

                    // AppConfig.textSize is assigned first, then saveTextSize is called with the
                    // splash preferences.
                    AppUtils.saveTextSize(splash.preferences);

                    splash.baseAddress = splash.cachedKey;
                    splash.usersUrl = splash.baseAddress + AppUtils.getAppPlusPath("peofile") + "users" + AppUtils.buildPhpUrl(AppConfig.secureKey);

                    // Login starts only after baseAddress and usersUrl point at the new address.
                    splash.requestLogin(context);

                } else {
                    splash.showError(context);
                }
            } else {
                splash.showError(context);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
