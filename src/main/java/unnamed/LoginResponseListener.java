/*
 * Volley hands each reply to onResponse, which passes it by kind to one handler; an unknown kind
 * does nothing. Every handler first dismisses its progress dialog, re-decodes the body as UTF-8
 * and branches on state_all, printing any error it catches. A login or sign-up that succeeds
 * writes values into AppConfig, then starts the next screen and finishes the current one; a login
 * also stores server addresses in activity_main. The articles reply is stored on the fragment and
 * shown through a posted runnable.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_encode;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_signup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Success handler of the account and home replies; kind picks the reply: 22 the login (target
 * activity_login, first/second the user name and password), 23 the sign-up (target
 * activity_signup), 24 the home screen's articles (target VitrinFragment, first the context,
 * second the progress dialog).
 */
public final class LoginResponseListener implements Response.Listener<String> {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public LoginResponseListener(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            case 22:
                // target is cast to the screen its kind names, so a mismatched pair throws
                // ClassCastException before any handling.
                onLogin((activity_login) target, response);
                break;
            case 23:
                onSignup((activity_signup) target, response);
                break;
            case 24:
                onArticles(response);
                break;
        }
    }

    private static void onLogin(activity_login activity, String response) {
        // Dismissed before parsing, so the dialog closes even when the reply is bad.
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            String state = json.getString("state_all");
            // "T" logs in, "N" goes to activation, and any other state shows msg by the login
            // button.
            if (state.equals("T")) {
                // readSession must run first: saveCredentials stores AppConfig.userName and token,
                // which hold the new values only once it has run. If readSession throws on a
                // missing key, nothing is saved and no screen opens.
                readSession(json);
                AppUtils.saveCredentials(activity.prefs, AppConfig.userName, AppConfig.token);
                Intent intent;
                // The literal comes first, so a null Refrens falls through to the main screen
                // instead of throwing.
                if ("ActDetialsVideo".equals(activity.Refrens)) {
                    intent = new Intent(activity, activity_detials_video.class);
                    intent.putExtra("videoid", activity.Videoid);
                    intent.putExtra("title", activity.Title);
                    intent.putExtra("poster", activity.Poster);
                    intent.putExtra("commentText", activity.commentText);
                    intent.putExtra("what", activity.what);
                } else {
                    intent = new Intent(activity, activity_main.class);
                    // With CLEAR_TOP, an activity_main already in the task is brought forward and
                    // the screens above it are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(intent);
                // finish removes the login screen, so Back does not return to it.
                activity.finish();
            } else if (state.equals("N")) {
                // The account is not activated yet: the server sent a new code.
                AppConfig.phoneNumber = json.getString("user_name");
                // userName is set to the phone number too, the same pairing readSession keeps.
                AppConfig.userName = AppConfig.phoneNumber;
                Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_LONG).show();
                activity.startActivity(new Intent(activity, activity_encode.class));
                activity.finish();
            } else {
                AppUtils.showMessagePopup(activity, activity.BtnLogin, json.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kind 24: the home screen's articles ({state_all, mazamin, msg}) are kept on the fragment and
     * then shown (ActionRunnable 25).
     */
    private void onArticles(String response) {
        // target must be a VitrinFragment, first a Context and second a ProgressDialog, or the
        // casts throw.
        VitrinFragment fragment = (VitrinFragment) target;
        ((ProgressDialog) second).dismiss();
        try {
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (json.getString("state_all").equals("T")) {
                fragment.genreItm_txt = json.getString("mazamin");
                // The articles are stored before the runnable is posted, so they are in place when
                // it runs on the main looper; the listener hands itself to it.
                new Handler(Looper.getMainLooper()).post(new ActionRunnable(25, this));
            } else {
                // A failure shows msg anchored at the genre button, with first as the context.
                AppUtils.showNonEmptyMessage((Context) first, fragment.btnGenreF, json.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onSignup(activity_signup activity, String response) {
        // As in onLogin, the dialog closes before parsing.
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(new String(response.getBytes("ISO-8859-1"), "UTF-8"));
            if (json.getString("state_all").equals("T")) {
                // The activation code was sent: the activation screen takes it.
                AppConfig.phoneNumber = json.getString("user_name");
                AppConfig.userName = AppConfig.phoneNumber;
                activity.startActivity(new Intent(activity, activity_encode.class));
                activity.finish();
            } else {
                // Any state but "T" keeps the user on the sign-up screen and shows msg by its
                // button.
                AppUtils.showMessagePopup(activity, activity.loginButton, json.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Stores the session values of a login reply in AppConfig and the server addresses in activity_main. */
    public static void readSession(JSONObject json) throws JSONException {
        // Fields are written in order, so a missing key throws part-way and leaves the earlier
        // fields already overwritten.
        AppConfig.loginState = json.getString("login");
        // Several fields are copies of one reply value: login fills two, user_name four, token
        // five and subscription two.
        AppConfig.loggedIn = AppConfig.loginState;
        AppConfig.userId = json.getString("user_id");
        AppConfig.userName = json.getString("user_name");
        AppConfig.phoneNumber = AppConfig.userName;
        AppConfig.sessionId = AppConfig.userName;
        AppConfig.accountId = AppConfig.userName;
        AppConfig.displayName = json.getString("name");
        AppConfig.token = json.getString("token");
        AppConfig.accountKey = AppConfig.token;
        AppConfig.userKey = AppConfig.token;
        AppConfig.userToken = AppConfig.token;
        AppConfig.loginToken = AppConfig.token;
        AppConfig.body = json.getString("body");
        AppConfig.an = json.getString("an");
        AppConfig.us = json.getString("u_s");
        AppConfig.sn = json.getString("s_n");
        AppConfig.language = json.getString("langueg");
        AppConfig.subscriptionState = json.getString("subscription");
        AppConfig.hasSubscription = AppConfig.subscriptionState;
        AppConfig.accountState = json.getString("stete_account");
        AppConfig.accountDate = json.getString("tosal_date");
        AppConfig.downloadEnabled = json.getString("download_enabled");
        // Only "T" turns the check on; any other value, such as "F", leaves it false.
        AppConfig.vpnCheckEnabled = json.getString("vpn_check").equals("T");
        AppConfig.unselectedGenres = json.getString("unselected_genres");
        AppConfig.unselectedCountries = json.getString("unselected_countryes");
        AppConfig.offFilterUrl = json.getString("offFilterUrl");
        AppConfig.contactUrl = json.getString("contactUrl");
        AppConfig.shareText = json.getString("shareText");
        // The server addresses go into activity_main's static fields, replacing whatever they held
        // before.
        activity_main.videoUrl = json.getString("videoUrl");
        activity_main.usersUrl = json.getString("usersUrl");
        activity_main.playlistUrl = json.getString("playlistUrl");
        activity_main.favsUrl = json.getString("favsUrl");
        activity_main.ticketUrl = json.getString("ticketUrl");
        activity_main.messagesUrl = json.getString("messagesUrl");
        activity_main.apiBaseUrl = json.getString("apiBaseUrl");
        activity_main.Show_User_PlayList_URL = json.getString("Show_User_PlayList_URL");
    }
}
