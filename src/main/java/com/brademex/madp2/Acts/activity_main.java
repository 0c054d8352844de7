/*
 * Builds the home screen once in onCreate: it stores the drawer, bottom navigation and drawer
 * items in static fields, wires each item's click, then adds an empty bottom fragment and shows
 * the Vitrin page. The four pages live in the pages array. showPage creates each page the first
 * time it is needed and afterwards only hides or shows it. The bottom navigation listener and the
 * static show...Page helpers all reach that one transaction path. The static fields let other
 * classes reach the open screen; updateAccountInfo and setSocialClickListeners skip their view
 * work while those fields are still null. Logout and night mode write to the "MyPrefers"
 * preferences before acting.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.brademex.madp2.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener4;
import unnamed.ActivityActionTask;
import unnamed.ActivityErrorListener;
import unnamed.AllItemsFragment;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.CinemaFragment;
import unnamed.FavsFragment;
import unnamed.AppRestartListener;
import unnamed.SessionParamsRequest;
import unnamed.SeriesFragment;
import unnamed.StatusBarActivity;
import unnamed.SwitchRunnable;
import unnamed.VitrinFragment;
import unnamed.VolleyHelper;

/**
 * The home screen: the Vitrin (home), cinema, series and favourites pages, switched by the bottom
 * navigation and by the right-hand menu drawer, which also shows the account and offers login,
 * subscription, support, the social pages, sharing and logout. The server's addresses, filled
 * from the splash's login reply, are kept here.
 */
public class activity_main extends StatusBarActivity {
    /**
     * Of these addresses only usersUrl is read here, to build usersUrl + "logout", so it must be
     * set before logout runs.
     */
    public static String usersUrl, videoUrl, playlistUrl, Show_User_PlayList_URL, favsUrl, ticketUrl, messagesUrl,
            apiBaseUrl;
    /**
     * Static so the static helpers work without an instance; they hold the views of the most
     * recently created screen and stay null until onCreate, so calling those helpers earlier would
     * fail.
     */
    public static DrawerLayout drawerLayout;
    public static View rightDrawer, registerLayout;
    public static BottomNavigationView bottomNavigation;
    /**
     * Created by logout and dismissed by AppRestartListener when the logout reply arrives; null
     * until the first logout.
     */
    public static ProgressDialog progressDialog;
    /** True once the favourites page exists, so its static lists may be reloaded. */
    public static boolean favsPageAdded;
    /**
     * Set in onCreate; updateAccountInfo checks accountText and setSocialClickListeners checks
     * telegramItem for null, so both may be called before this screen exists.
     */
    private static TextView userText, accountText, telegramItem, instagramItem, shareItem;
    /** Restarts the app from the splash for the screen that is open. */
    private static AppRestartListener restart;
    /**
     * Indexed 0 Vitrin, 1 cinema, 2 series, 3 favourites, matching showPage's mapping; each slot
     * stays null until that page is first shown.
     */
    private final Fragment[] pages = new Fragment[4];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Replaces the listener of any earlier instance, so refreshAccount restarts from the
        // latest home screen.
        restart = new AppRestartListener(this);
        drawerLayout = findViewById(R.id.Drawer_Main);
        rightDrawer = findViewById(R.id.RightDrawer_Main);
        bottomNavigation = findViewById(R.id.BottomNav_Main);
        registerLayout = findViewById(R.id.RelRegister_Main);
        userText = findViewById(R.id.TxtUser_Main);
        accountText = findViewById(R.id.TxtAccount_Main);
        telegramItem = findViewById(R.id.TxtTelegram_Main);
        instagramItem = findViewById(R.id.TxtInstagram_Main);
        shareItem = findViewById(R.id.TxtShare_Main);

        // ActionClickListener4 gets its own index per drawer item, in the order 0 cinema, 1
        // Vitrin, 2 series, 3 favourites, which is not the order of the pages array.
        findViewById(R.id.TxtCinema_Main).setOnClickListener(new ActionClickListener4(this, 0));
        findViewById(R.id.TxtVitrin_Main).setOnClickListener(new ActionClickListener4(this, 1));
        findViewById(R.id.TxtSeries_Main).setOnClickListener(new ActionClickListener4(this, 2));
        findViewById(R.id.TxtFavs_Main).setOnClickListener(new ActionClickListener4(this, 3));
        // Opens login only when loginState is not "T"; a tap by a logged-in user does nothing.
        registerLayout.setOnClickListener(v -> {
            if (!AppConfig.loginState.equals("T")) {
                startActivity(new Intent(this, activity_login.class));
            }
        });
        // The subscription list and tickets need an account, so they go through openForUser, which
        // also closes the drawer.
        findViewById(R.id.TxtBuyAcc_Main).setOnClickListener(v -> openForUser(activity_account_list.class));
        findViewById(R.id.TxtTickets_Main).setOnClickListener(v -> openForUser(activity_tikets.class));
        findViewById(R.id.TxtMyComments_Main).setOnClickListener(v -> startActivity(new Intent(this, activity_my_comments.class).putExtra("action", "my-comments").putExtra("title", "من")));
        findViewById(R.id.TxtOffFilter_Main).setOnClickListener(v -> startActivity(new Intent(this, activity_off_filtershekan.class)));
        findViewById(R.id.TxtNightMode_Main).setOnClickListener(v -> switchNightMode());
        findViewById(R.id.TxtGenreSettings_Main).setOnClickListener(v -> startActivity(new Intent(this, activity_settings_genre_country.class)));
        findViewById(R.id.TxtSubtitleSettings_Main).setOnClickListener(v -> startActivity(new Intent(this, activity_settings_subtitle.class)));
        findViewById(R.id.TxtGestures_Main).setOnClickListener(v -> startActivity(new Intent(this, com.brademex.madp2.SelectedActivity.class)));
        findViewById(R.id.TxtLogout_Main).setOnClickListener(v -> logout());
        // A long press shows the page's address instead of opening it.
        telegramItem.setOnLongClickListener(v -> v.post(new ActivityActionTask(this, 1)));
        instagramItem.setOnLongClickListener(v -> v.post(new ActivityActionTask(this, 2)));
        // Called after the three social items are looked up, because it attaches their listeners
        // only when telegramItem is set.
        setSocialClickListeners(this);

        // Returning true marks the item selected; setSelectedItemId in the static helpers fires
        // this same listener, so every page switch goes through showPage.
        bottomNavigation.setOnItemSelectedListener(item -> {
            showPage(item.getItemId());
            return true;
        });
        // The empty page lies under the tabs' pages in the container.
        getSupportFragmentManager().beginTransaction().add(R.id.Frame_Main, new AllItemsFragment()).commit();
        // Shows the Vitrin page directly; index 0 is also showPage's fallback for any unknown id.
        showPage(R.id.Nav_Vitrin_Main);
        // Fills the drawer from AppConfig as it stands when the screen is created.
        updateAccountInfo();
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open right drawer; only when the drawer is closed does it leave the
        // screen.
        if (drawerLayout.isDrawerOpen(rightDrawer)) {
            closeRightDrawer();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shows the page of a bottom navigation item, creating it the first time and hiding the
     * others, so each page keeps its lists while another is shown.
     */
    private void showPage(int itemId) {
        // Maps the item id to an index, e.g. Nav_Series_Main gives 2; every other id, including
        // Nav_Vitrin_Main, gives 0.
        int index = itemId == R.id.Nav_Cinema_Main ? 1 : itemId == R.id.Nav_Series_Main ? 2 : itemId == R.id.Nav_Favs_Main ? 3 : 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // One transaction hides every created page except the chosen one, and either shows it or,
        // the first time, adds a new fragment for it; hiding instead of replacing keeps each
        // fragment and its lists alive.
        for (int i = 0; i < pages.length; i++) {
            if (i != index) {
                if (pages[i] != null) {
                    transaction.hide(pages[i]);
                }
            } else if (pages[i] != null) {
                transaction.show(pages[i]);
            } else {
                pages[i] = i == 1 ? new CinemaFragment() : i == 2 ? new SeriesFragment() : i == 3 ? new FavsFragment() : new VitrinFragment();
                transaction.add(R.id.Frame_Main, pages[i]);
            }
        }
        // commit schedules the transaction, so the page changes after this method returns.
        transaction.commit();
        // Set once the favourites page has been added; nothing here resets it to false.
        if (index == 3) {
            favsPageAdded = true;
        }
    }

    /** Opens a screen that needs an account, or asks to log in first. */
    private void openForUser(Class<?> screen) {
        // loginState "T" means logged in; otherwise ActivityActionTask mode 0 is posted on
        // registerLayout so the user is asked to log in.
        if (AppConfig.loginState.equals("T")) {
            startActivity(new Intent(this, screen));
        } else {
            registerLayout.post(new ActivityActionTask(this, 0));
        }
        // The drawer closes in both cases.
        closeRightDrawer();
    }

    /**
     * Ends the session on the server, forgets the saved login and starts again as a guest
     * (AppRestartListener restarts the splash).
     */
    private void logout() {
        // The saved credentials are cleared before the request is sent, so they are gone whatever
        // the server answers.
        AppUtils.saveCredentials(getSharedPreferences("MyPrefers", MODE_PRIVATE), "", "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("در حال خروج");
        // Not cancelable, so it stays until AppRestartListener dismisses it on the reply.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // restart both receives the reply and restarts the app from the splash, while
        // ActivityErrorListener receives request failures.
        SessionParamsRequest request = new SessionParamsRequest(Request.Method.POST, usersUrl + "logout", restart,
                new ActivityErrorListener(this), 6);
        // Caching is off, so each logout is sent to the server.
        request.setShouldCache(false);
        VolleyHelper.getRequestQueue(this).add(request);
    }

    /**
     * Switches night mode: the choice is kept in the "nightmode" preference, which the splash
     * applies on the next start, and the open screens take the new theme now.
     */
    private void switchNightMode() {
        // Toggles between "1" and "0"; any other value, including the empty default, becomes "1".
        AppConfig.nightMode = "1".equals(AppConfig.nightMode) ? "0" : "1";
        AppConfig.themeMode = AppConfig.nightMode;
        getSharedPreferences("MyPrefers", MODE_PRIVATE).edit().putString("nightmode", AppConfig.nightMode).apply();
        // "1" gives MODE_NIGHT_YES and anything else MODE_NIGHT_NO; AppCompat applies the new
        // default to the running activities.
        AppCompatDelegate.setDefaultNightMode(AppConfig.nightMode.equals("1")
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** Drawer item 0: the cinema page. */
    public static void showCinemaPage() {
        // Selecting through the navigation view fires its listener, so the selected item and the
        // shown page stay in step.
        bottomNavigation.setSelectedItemId(R.id.Nav_Cinema_Main);
    }

    /** Drawer item 1: the home (Vitrin) page. */
    public static void showVitrinPage() {
        bottomNavigation.setSelectedItemId(R.id.Nav_Vitrin_Main);
    }

    /** Drawer item 2: the series page. */
    public static void showSeriesPage() {
        bottomNavigation.setSelectedItemId(R.id.Nav_Series_Main);
    }

    /** Drawer item 3: the favourites page. */
    public static void showFavsPage() {
        bottomNavigation.setSelectedItemId(R.id.Nav_Favs_Main);
    }

    public static void closeRightDrawer() {
        // Acts on the static views from the latest onCreate.
        drawerLayout.closeDrawer(rightDrawer);
    }

    /**
     * Called when the account may have changed elsewhere (the subscription screen): the session is
     * fetched again by restarting from the splash. Nothing happens while the home screen is not
     * open.
     */
    public static void refreshAccount(Context context) {
        // restart is set only in onCreate, so before any home screen is created this does nothing;
        // posting on the main looper makes the restart run on the UI thread even when this is
        // called from another thread.
        if (restart != null) {
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(27, restart));
        }
    }

    /** Shows the user and the subscription state (AppConfig) in the drawer. */
    public static void updateAccountInfo() {
        // accountText is null until onCreate, so an early call has no effect.
        if (accountText == null) {
            return;
        }
        boolean loggedIn = AppConfig.loginState.equals("T");
        // When logged in, shows displayName and userName joined by a space; otherwise shows the
        // MainLogin string.
        userText.setText(loggedIn ? AppConfig.displayName + " " + AppConfig.userName : accountText.getResources().getString(R.string.MainLogin));
        if (!loggedIn) {
            accountText.setText("");
        } else if (AppConfig.accountState.equals("T")) {
            accountText.setText(accountText.getResources().getString(R.string.MainAccountOn) + " " + AppConfig.accountDate);
        } else {
            accountText.setText(R.string.MainAccountOff);
        }
    }

    /**
     * Points the drawer's Telegram, Instagram and share items at the pages and text that the home
     * reply named (AppConfig.telegramId, instagramId, shareLink).
     */
    public static void setSocialClickListeners(Context context) {
        // Both links are always rebuilt, but primaryUrl and secondaryUrl stay empty when their id
        // is empty, which turns that item's address off.
        AppConfig.primaryLink = "https://t.me/" + AppConfig.telegramId;
        AppConfig.secondaryLink = "https://instagram.com/" + AppConfig.instagramId;
        AppConfig.primaryUrl = AppConfig.telegramId.length() > 0 ? AppConfig.primaryLink : "";
        AppConfig.secondaryUrl = AppConfig.instagramId.length() > 0 ? AppConfig.secondaryLink : "";
        // shareText keeps its earlier value when shareLink is empty.
        if (AppConfig.shareLink.length() > 0) {
            AppConfig.shareText = AppConfig.shareLink;
        }
        // Before onCreate only the AppConfig values are updated; the call from onCreate then
        // attaches the listeners.
        if (telegramItem != null) {
            telegramItem.setOnClickListener(new ActionClickListener(context, 0));
            instagramItem.setOnClickListener(new ActionClickListener(context, 1));
            shareItem.setOnClickListener(new ActionClickListener(context, 2));
        }
    }
}
