/*
 * Drives the account screens end to end under Robolectric against the stub HTTP server that
 * AppHost starts. Each test first saves a login into the preferences file the app reads, then taps
 * views by id. Every scenario boots through home() or AppHost directly, which destroys the
 * previous scenario's activities and re-points the app at the server. Activity starts are caught
 * as intents and launched by follow(), which also asserts which screen came up. Replies arrive
 * asynchronously, so results are awaited with AppHost.runUntil polls of up to ten seconds. Effects
 * the UI cannot show, such as sent SMS codes or an ended session, are checked by calling the
 * server over HTTP with get().
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_encode;
import com.brademex.madp2.Acts.activity_forgetpass;
import com.brademex.madp2.Acts.activity_get_free_acc;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_signup;
import com.brademex.madp2.Acts.activity_splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Random;

import unnamed.VitrinFragment;

/**
 * The account jobs (log in, sign up and activation, forgotten password, free account by votes,
 * account prices, log out), run from the home screen as a user runs them against the stubs/
 * server, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Boots the app with the given saved login ("" for a guest) and follows the splash home. */
    static activity_main home(String user, String token) throws Exception {
        // Booting comes first, so the earlier scenario's activities are destroyed and the server
        // address is written before the login entries are added beside it.
        AppHost.bootAppWithServer();
        // commit() writes synchronously, so the splash started on the next line already reads both
        // entries.
        prefs().edit().putString("username", user).putString("t", token).commit();
        // A null intent lets Robolectric build a default launch intent for the splash.
        AppHost.start(activity_splash.class, null);
        // The splash must hand over to the home screen within follow's twenty-second wait; any
        // other first screen fails the class assertion.
        return follow(activity_main.class);
    }

    /**
     * Mode 0 is MODE_PRIVATE; this is the same file in which AppHost stores the server address
     * override.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefers", 0);
    }

    static String get(String path) throws Exception {
        // startServer() starts the process only on its first call and otherwise just returns the
        // base address; the path is appended as given, and try-with-resources closes the stream
        // even when reading fails.
        try (InputStream in = new URL(AppHost.startServer() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** A new active account made on the server (sign-up and activation); returns its session reply. */
    static String newUser(String phone, String pass) throws Exception {
        get("app-plus/users.php?key=k&action=new&name=Tara&user_name=" + phone + "&pass=" + pass);
        // The first request creates the account and this one activates it with 12345, the code the
        // UI tests type as correct; logOutEndsTheSessionAndStartsAsGuest parses the session token
        // out of this reply.
        return get("app-plus/users.php?key=k&action=encode&user_name=" + phone + "&encode=12345");
    }

    /** How many SMS codes the server has "sent" to the number. */
    static int smsCount(String phone) throws Exception {
        // Counts the quoted key code by splitting: a reply like [{"code":"a"},{"code":"b"}] splits
        // into three pieces, so 3 - 1 = 2, and a reply without the key gives 1 - 1 = 0.
        return get("sms?user_name=" + phone).split("\"code\"").length - 1;
    }

    static String freshPhone() {
        // Eleven digits: 0939 plus seven zero-padded random digits, so nextInt returning 4521
        // gives 09390004521. The random tail keeps new accounts off numbers made earlier on the
        // long-lived server.
        return String.format("0939%07d", new Random().nextInt(10_000_000));
    }

    /**
     * The text is set directly with setText, with no simulated key presses.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A short looper run lets the click's posted work and quick replies go through; slower
        // results are awaited by the callers with runUntil.
        AppHost.settle(50);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the message popup on screen, or "". */
    static String popupText() {
        // Only the latest popup is examined, so an older popup still showing behind a newer one is
        // not seen.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A dismissed popup counts as none, so a wait for a message cannot be satisfied by one
        // that has already closed.
        return p == null || !p.isShowing() ? "" : ((TextView) p.getContentView().findViewById(R.id.PopupShowMsg_TxtTitle)).getText().toString();
    }

    static boolean toastIs(String text) {
        // Polls for up to ten seconds, since a toast driven by a server reply appears only after
        // the request returns.
        return AppHost.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Waits for the app to start an activity, checks its class and starts it. */
    static <T extends Activity> T follow(Class<T> type) throws Exception {
        // Null means nothing started within twenty seconds, which the next assertion turns into a
        // failure.
        Activity next = AppHost.followNext(20000);
        assertNotNull("nothing started", next);
        // The class must match exactly; a subclass fails this check.
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    static activity_login loginScreen(activity_main main) throws Exception {
        // The register area on the home screen leads to the login screen.
        click(main, R.id.RelRegister_Main);
        return follow(activity_login.class);
    }

    @Test
    public void logInShowsTheAccountInTheDrawer() throws Exception {
        // Starts as a guest and logs in with an account the test never creates, so the stub server
        // must already have it.
        activity_login login = loginScreen(home("", ""));
        type(login, R.id.EditTxtUser_ActLogin, "09120000001");
        type(login, R.id.EditTxtPass_ActLogin, "pass1111");
        click(login, R.id.BtnLogin_ActLogin);
        // A successful login starts the home screen again, so the new activity_main instance is
        // followed rather than the old one reused.
        activity_main main = follow(activity_main.class);
        assertEquals("09120000001", prefs().getString("username", ""));
        // Only the token's presence is checked, because its value is issued by the server.
        assertFalse(prefs().getString("t", "").isEmpty());
        assertEquals("Sara 09120000001", text(main, R.id.TxtUser_Main));
        // The account line shows MainAccountOff, the same string pricesOpenTheUnpaidPurchasePage
        // expects for an unpaid account.
        assertEquals(main.getString(R.string.MainAccountOff), text(main, R.id.TxtAccount_Main));
    }

    @Test
    public void logInRefusesShortNumberWrongPasswordAndOpensActivationForInactive() throws Exception {
        activity_login login = loginScreen(home("", ""));
        // Ten digits, one short of the eleven-digit numbers used elsewhere, is refused with a
        // toast.
        type(login, R.id.EditTxtUser_ActLogin, "0912000000");
        type(login, R.id.EditTxtPass_ActLogin, "pass1111");
        click(login, R.id.BtnLogin_ActLogin);
        assertTrue(toastIs("شماره موبایل خود را صحیح وارد نمایید"));
        type(login, R.id.EditTxtUser_ActLogin, "09120000001");
        type(login, R.id.EditTxtPass_ActLogin, "wrong");
        click(login, R.id.BtnLogin_ActLogin);
        // The server's refusal appears in the popup title. The following nextStarted check also
        // consumes any pending intent, so a stray start could not leak into the next follow.
        assertTrue(AppHost.runUntil(() -> popupText().equals("Wrong password"), 10000));
        assertNull(AppHost.nextStarted());
        // This account exists but is not activated, so logging in leads to the activation screen
        // instead of home.
        type(login, R.id.EditTxtUser_ActLogin, "09120000004");
        type(login, R.id.EditTxtPass_ActLogin, "pass4444");
        click(login, R.id.BtnLogin_ActLogin);
        follow(activity_encode.class);
    }

    @Test
    public void signUpThenActivateWithResendAndCountdown() throws Exception {
        activity_login login = loginScreen(home("", ""));
        click(login, R.id.TxtSignup_ActLogin);
        activity_signup signup = follow(activity_signup.class);
        String phone = freshPhone();
        type(signup, R.id.EditTxtName_ActSignup, "Nima");
        // Dropping the leading 0 leaves ten digits, which the sign-up screen refuses with the same
        // toast the login screen uses.
        type(signup, R.id.EditTxtUser_ActSignup, phone.substring(1));
        type(signup, R.id.EditTxtPass_ActSignup, "secret1");
        click(signup, R.id.BtnLogin_ActSignup);
        assertTrue(toastIs("شماره موبایل خود را صحیح وارد نمایید"));
        type(signup, R.id.EditTxtUser_ActSignup, phone);
        click(signup, R.id.BtnLogin_ActSignup);
        // Pressing the confirm dialog's positive button is what leads on to the activation screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        activity_encode encode = follow(activity_encode.class);
        // The activation screen names the number the code was sent to.
        assertTrue(text(encode, R.id.TxtMsg_FrEncode).contains(phone));
        type(encode, R.id.EditTxtUser_FrEncode, "99999");
        click(encode, R.id.BtnLogin_FrEncode);
        assertTrue(AppHost.runUntil(() -> popupText().equals("Wrong activation code"), 10000));
        // The resend link shows once the two-minute countdown has run out.
        assertEquals(View.GONE, encode.findViewById(R.id.TxtTimer2_FrEncode).getVisibility());
        // 121 seconds of looper time clears the two-minute countdown by one second without any
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        assertEquals(View.VISIBLE, encode.findViewById(R.id.TxtTimer2_FrEncode).getVisibility());
        // The SMS count is read before the resend, so the later comparison proves a new code went
        // out.
        int sent = smsCount(phone);
        click(encode, R.id.TxtTimer2_FrEncode);
        // Resending restarts the countdown, so its timer shows again.
        assertEquals(View.VISIBLE, encode.findViewById(R.id.TxtTimer_FrEncode).getVisibility());
        // Waits until the resend request has finished and its dialog has closed before asking the
        // server.
        assertTrue(AppHost.runUntil(() -> !activity_encode.resendDialog.isShowing(), 10000));
        assertTrue(smsCount(phone) > sent);
        // The correct code completes activation and logs the new account in.
        type(encode, R.id.EditTxtUser_FrEncode, "12345");
        click(encode, R.id.BtnLogin_FrEncode);
        activity_main main = follow(activity_main.class);
        assertEquals(phone, prefs().getString("username", ""));
        // The drawer shows the name given at sign-up, followed by the number.
        assertEquals("Nima " + phone, text(main, R.id.TxtUser_Main));
    }

    @Test
    public void forgottenPasswordInThreeStepsThenLogsIn() throws Exception {
        String phone = freshPhone();
        // The account is made directly on the server and already activated, so the flow starts
        // from a known password.
        newUser(phone, "oldpass");
        activity_login login = loginScreen(home("", ""));
        // The forgotten-password link sits on the login screen.
        click(login, R.id.TxtForgetPass_FrLoginFrg1);
        activity_forgetpass forget = follow(activity_forgetpass.class);
        type(forget, R.id.EditTxtUser_ActForgetPassword, phone);
        click(forget, R.id.BtnLogin_ActForgetPassword);
        // Step one sends a code; the code field appears once the reply arrives.
        assertTrue(AppHost.runUntil(() -> forget.codeLayout.getVisibility() == View.VISIBLE, 10000));
        type(forget, R.id.EditTxtCode_ActForgetPassword, "12345");
        click(forget, R.id.BtnLogin_ActForgetPassword);
        // Step two checks the code and reveals the new-password field.
        assertTrue(AppHost.runUntil(() -> forget.passLayout.getVisibility() == View.VISIBLE, 10000));
        type(forget, R.id.EditTxtPass_ActForgetPassword, "newpass1");
        click(forget, R.id.BtnLogin_ActForgetPassword);
        // Step three saves the password and returns to the login screen.
        login = follow(activity_login.class);
        type(login, R.id.EditTxtUser_ActLogin, phone);
        type(login, R.id.EditTxtPass_ActLogin, "newpass1");
        click(login, R.id.BtnLogin_ActLogin);
        // Reaching home with the new password shows the change was stored on the server.
        follow(activity_main.class);
        assertEquals(phone, prefs().getString("username", ""));
    }

    @Test
    public void forgottenPasswordStepsKeepTheirOrder() throws Exception {
        String phone = freshPhone();
        newUser(phone, "oldpass");
        // Neither the splash nor the home screen runs here, so the base address for user requests
        // is set on activity_main by hand; it ends in action= so an action name can follow.
        activity_main.usersUrl = AppHost.bootAppWithServer() + "app-plus/users.php?key=k&action=";
        // Extras without a referrer (here only a title) open the screen too.
        AppHost.start(activity_forgetpass.class, new Intent(RuntimeEnvironment.getApplication(), activity_forgetpass.class).putExtra("title", "x"));
        // A second instance, started with no intent, is the one driven below.
        activity_forgetpass forget = AppHost.start(activity_forgetpass.class, null);
        type(forget, R.id.EditTxtUser_ActForgetPassword, phone.substring(1));
        // Ten digits again, refused with a toast.
        click(forget, R.id.BtnLogin_ActForgetPassword);
        assertTrue(toastIs("شماره موبایل را صحیح وارد نمایید"));
        // A number with no account is refused, and the button stays usable for another number.
        type(forget, R.id.EditTxtUser_ActForgetPassword, freshPhone());
        click(forget, R.id.BtnLogin_ActForgetPassword);
        assertTrue(toastIs("No account uses this mobile number"));
        assertTrue(forget.loginButton.isEnabled());
        type(forget, R.id.EditTxtUser_ActForgetPassword, phone);
        click(forget, R.id.BtnLogin_ActForgetPassword);
        // A valid number moves the screen on to the code step.
        assertTrue(AppHost.runUntil(() -> forget.codeLayout.getVisibility() == View.VISIBLE, 10000));
        // A wrong code keeps the screen at the code step.
        type(forget, R.id.EditTxtCode_ActForgetPassword, "00000");
        click(forget, R.id.BtnLogin_ActForgetPassword);
        assertTrue(toastIs("Wrong code"));
        assertEquals(View.GONE, forget.passLayout.getVisibility());
        // After the countdown, "no SMS" asks for a code again (step 1) and comes back to the code step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        int sent = smsCount(phone);
        // The no-SMS button repeats step one for the same number.
        click(forget, R.id.BtnNoGetSms_ActForgetPassword);
        // The repeated request shows a progress dialog; its closing marks the reply as handled.
        assertTrue(AppHost.runUntil(() -> !forget.progressDialog.isShowing(), 10000));
        // The step counter is back at 2, the code step, not 1.
        assertEquals(2, forget.currentStep);
        assertTrue(smsCount(phone) > sent);
        type(forget, R.id.EditTxtCode_ActForgetPassword, "12345");
        click(forget, R.id.BtnLogin_ActForgetPassword);
        assertTrue(AppHost.runUntil(() -> forget.passLayout.getVisibility() == View.VISIBLE, 10000));
        type(forget, R.id.EditTxtPass_ActForgetPassword, "abc");
        // A three-character password is refused with a toast.
        click(forget, R.id.BtnLogin_ActForgetPassword);
        assertTrue(toastIs("رمز ورود جدید باید حداقل 6 رقم باشد"));
        // The screen stays on step 3 after the refusal.
        assertEquals(3, forget.currentStep);
    }

    @Test
    public void freeAccountShowsVotesAndRefusesConversionWhenShort() throws Exception {
        // Logs in as an account the stub server already knows, using a fixed token it accepts.
        activity_main main = home("09120000002", "tok-user2");
        // The free-account button on the VitrinFragment page may not be visible at once, so it is
        // awaited before the click.
        assertTrue(AppHost.runUntil(() -> BrowseHomeTest.page(main, VitrinFragment.class).btnLoginF.getVisibility() == View.VISIBLE, 10000));
        BrowseHomeTest.page(main, VitrinFragment.class).btnLoginF.performClick();
        activity_get_free_acc free = follow(activity_get_free_acc.class);
        // The vote count comes from the server, so it is awaited; the description is read right
        // after.
        assertTrue(AppHost.runUntil(() -> text(free, R.id.TxtVoite_AGFA).equals("۳۵"), 10000));
        assertTrue(text(free, R.id.TxtDes_AGFA).contains("۱۰۰"));
        assertEquals("دعوت و دریافت ۱۰ امتیاز", text(free, R.id.TxtVoiteRef_AGFA));
        assertTrue(text(free, R.id.TxtDesRefVoite_AGFA).contains("friends joined"));
        // Converting with too few votes is refused with the Txt336 toast.
        click(free, R.id.RelBtnConvertVTA);
        assertTrue(toastIs(free.getString(R.string.Txt336)));
        click(free, R.id.RelTxtVoiteRef_AGFA);
        // The started intent carries the share intent in its EXTRA_INTENT extra, as a chooser
        // intent does, and that inner intent holds the invitation text.
        Intent share = AppHost.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("invite?ref=2"));
    }

    @Test
    public void pricesOpenTheUnpaidPurchasePage() throws Exception {
        activity_main main = home("09120000001", "tok-user1");
        // For a logged-in user, the buy link on home opens the price list.
        click(main, R.id.TxtBuyAcc_Main);
        activity_account_list list = follow(activity_account_list.class);
        // Prices arrive from the server, so the first one is awaited before the description is
        // checked.
        assertTrue(AppHost.runUntil(() -> text(list, R.id.Txt1_ActAccountList).contains("۱۲۰,۰۰۰"), 10000));
        assertTrue(text(list, R.id.TxtDes_ActAccountList).startsWith("Prices are in toman"));
        click(list, R.id.Rel2_ActAccountList);
        // The purchase page opens as an ACTION_VIEW intent with a URL rather than an app screen,
        // so the intent is taken with nextStarted instead of being launched by follow.
        Intent view = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("pay/request.php?id=1&post=2"));
        // The page's path, with the server base cut off, is fetched from the stub to confirm the
        // account is still unpaid.
        assertTrue(get(view.getDataString().substring(AppHost.serverUrl.length())).contains("Account unpaid"));
        // Back fetches the session again: still unpaid.
        click(list, R.id.RelBack_ActAccountList);
        follow(activity_splash.class);
        main = follow(activity_main.class);
        // The account line still shows MainAccountOff, since nothing was paid.
        assertEquals(main.getString(R.string.MainAccountOff), text(main, R.id.TxtAccount_Main));
    }

    @Test
    public void pricesAskToLogInFirst() throws Exception {
        activity_main main = home("", "");
        click(main, R.id.TxtBuyAcc_Main);
        // A guest gets no price list; a popup with Txt361 shows instead.
        assertNull(AppHost.nextStarted());
        assertEquals(main.getString(R.string.Txt361), popupText());
        // Opened from a title's buy popup: the prices show, choosing one asks to log in.
        activity_account_list list = AppHost.start(activity_account_list.class, null);
        assertTrue(AppHost.runUntil(() -> text(list, R.id.Txt4_ActAccountList).contains("۱,۱۰۰,۰۰۰"), 10000));
        // Choosing a plan as a guest is refused with a toast, and no purchase page starts.
        click(list, R.id.Rel4_ActAccountList);
        assertTrue(toastIs("جهت خرید اشتراک ابتدا باید وارد شوید"));
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void logOutEndsTheSessionAndStartsAsGuest() throws Exception {
        String phone = freshPhone();
        // Pulls the value out of a reply containing "token": "..."; when the pattern does not
        // match, replaceAll returns the whole reply unchanged.
        String token = newUser(phone, "oldpass").replaceAll(".*\"token\": *\"([^\"]*)\".*", "$1");
        // Starts logged in with the new account's real session token.
        activity_main main = home(phone, token);
        assertEquals("Tara " + phone, text(main, R.id.TxtUser_Main));
        click(main, R.id.TxtLogout_Main);
        // Logging out passes through the splash again before the guest home screen.
        follow(activity_splash.class);
        main = follow(activity_main.class);
        // The default x tells a missing key apart from a stored empty name: the check passes only
        // if the key holds an empty string.
        assertEquals("", prefs().getString("username", "x"));
        assertEquals(main.getString(R.string.MainLogin), text(main, R.id.TxtUser_Main));
        // Logging in with the old token now gets login F, so the session ended on the server, not
        // only on the device.
        assertTrue(get("app-plus/users.php?key=k&action=login&user_name=" + phone + "&token=" + token).contains("\"login\": \"F\""));
    }
}
