/*
 * A base activity that keeps about forty process-wide static settings, held in AppConfig and in
 * activity_main's URL fields, across activity recreation, and that styles the status bar whenever
 * a subclass sets its layout. onCreate first assigns the bundle key names and then, only when a
 * saved bundle is passed, copies each saved value back into its static field. onSaveInstanceState
 * writes the same fields under the same keys. Because the keys live in instance fields set in
 * onCreate, saving relies on onCreate having run first. setContentView adds a colored bar the
 * height of the status bar and an insets listener, except in the video player.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_video_player;

public abstract class StatusBarActivity extends ActivityContext {
    /**
     * Bundle key names, one per saved value. They are null until onCreate assigns them, and both
     * the save and the restore read them from here.
     */
    public String nameConfigKey, tosalConfigKey, salConfigKey, stateUserConfigKey, txSizeKey, uptimeConfigKey, userNameConfigKey, tokenConfigKey,
            bodyKey, languageTitleMoviesKey, unselectedGenresConfigKey, appNightModeKey, unselectedCountrysConfigKey, checkVpnKey, nightModeKey,
            loginStateKey, telegramPageConfigKey, instagramPageConfigKey, videoSize1ConfigKey, videoSize2ConfigKey, q1Key, videoSize3ConfigKey,
            picSizeMoviesKey, videoSize4ConfigKey, q2Key, videoSize5ConfigKey, msgStateBleKey, homeBtnTitleKey, homeBtnUrlKey,
            stateDownloadConfigKey, statePlayConfigKey, stateAccConfigKey, enableSeenSetKey,
            ufKey, uf1Key, uf2Key, uf3Key, uf4Key, uf5Key, uf6Key, uf7Key, appKeyName, urlTabConfigKey, titleTabConfigKey, urlBannerTopCastKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys are set before the restore below reads them. Since save and restore share these
        // fields, changing a string here changes both sides at once.
        nameConfigKey = "name_Config";
        salConfigKey = "sal_Config";
        stateUserConfigKey = "state_user_Config";
        txSizeKey = "Tx_Size";
        tosalConfigKey = "tosal_Config";
        uptimeConfigKey = "uptime_Config";
        userNameConfigKey = "user_name_Config";
        tokenConfigKey = "token_Config";

        bodyKey = "Body";
        languageTitleMoviesKey = "Langueg_Title_Movies";
        unselectedGenresConfigKey = "UnSelected_Genres_Config";
        appNightModeKey = "AppNightMode";
        unselectedCountrysConfigKey = "UnSelected_Countrys_Config";
        checkVpnKey = "CheckVpn";
        nightModeKey = "NightMode";
        loginStateKey = "LoginState";
        telegramPageConfigKey = "Telegram_Page_Config";
        instagramPageConfigKey = "Instagram_Page_Config";
        videoSize1ConfigKey = "VideoSize1_Config";
        videoSize2ConfigKey = "VideoSize2_Config";
        q1Key = "q1";
        videoSize3ConfigKey = "VideoSize3_Config";
        picSizeMoviesKey = "PicSizeMovies";
        videoSize4ConfigKey = "VideoSize4_Config";
        q2Key = "q2";
        videoSize5ConfigKey = "VideoSize5_Config";
        msgStateBleKey = "MsgStateble";
        homeBtnTitleKey = "HomeBtnTitle";
        homeBtnUrlKey = "HomeBtnUrl";
        stateDownloadConfigKey = "state_download_Config";
        statePlayConfigKey = "state_play_Config";
        stateAccConfigKey = "StateAcc_Config";
        enableSeenSetKey = "EnableSeenSet";
        ufKey = "uf";
        uf1Key = "uf1";
        uf2Key = "uf2";
        uf3Key = "uf3";
        uf4Key = "uf4";
        uf5Key = "uf5";
        uf6Key = "uf6";
        uf7Key = "uf7";
        appKeyName = "AppKey";
        urlTabConfigKey = "UrlTab_Config";
        titleTabConfigKey = "TitleTab_Config";
        urlBannerTopCastKey = "url_banner_top_cast";

        // A null bundle means a fresh start, so the static values are left as they are. Otherwise
        // every listed static field is overwritten, and a key missing from the bundle gives null
        // for strings and false for the two booleans.
        if (savedInstanceState != null) {
            AppConfig.nameConfig = savedInstanceState.getString(nameConfigKey);
            AppConfig.accountDate = savedInstanceState.getString(tosalConfigKey);
            AppConfig.salConfig = savedInstanceState.getString(salConfigKey);
            AppConfig.us = savedInstanceState.getString(stateUserConfigKey);
            AppConfig.textSize = savedInstanceState.getString(txSizeKey);
            AppConfig.uptimeConfig = savedInstanceState.getString(uptimeConfigKey);
            AppConfig.userName = savedInstanceState.getString(userNameConfigKey);
            AppConfig.token = savedInstanceState.getString(tokenConfigKey);

            AppConfig.body = savedInstanceState.getString(bodyKey);
            AppConfig.language = savedInstanceState.getString(languageTitleMoviesKey);
            AppConfig.unselectedGenres = savedInstanceState.getString(unselectedGenresConfigKey);
            AppConfig.appNightMode = savedInstanceState.getString(appNightModeKey);
            AppConfig.unselectedCountries = savedInstanceState.getString(unselectedCountrysConfigKey);
            // CheckVpn and EnableSeenSet are the only booleans. They are read with getBoolean to
            // match the putBoolean calls in onSaveInstanceState.
            AppConfig.vpnCheckEnabled = savedInstanceState.getBoolean(checkVpnKey);
            AppConfig.nightMode = savedInstanceState.getString(nightModeKey);
            AppConfig.loginState = savedInstanceState.getString(loginStateKey);
            AppConfig.telegramPageConfig = savedInstanceState.getString(telegramPageConfigKey);
            AppConfig.instagramPageConfig = savedInstanceState.getString(instagramPageConfigKey);
            AppConfig.videoSize1Config = savedInstanceState.getString(videoSize1ConfigKey);
            AppConfig.videoSize2Config = savedInstanceState.getString(videoSize2ConfigKey);
            AppConfig.q1 = savedInstanceState.getString(q1Key);
            AppConfig.videoSize3Config = savedInstanceState.getString(videoSize3ConfigKey);
            AppConfig.picSizeMovies = savedInstanceState.getString(picSizeMoviesKey);
            AppConfig.videoSize4Config = savedInstanceState.getString(videoSize4ConfigKey);
            AppConfig.q2 = savedInstanceState.getString(q2Key);
            AppConfig.videoSize5Config = savedInstanceState.getString(videoSize5ConfigKey);
            AppConfig.msgStateble = savedInstanceState.getString(msgStateBleKey);
            AppConfig.homeBtnTitle = savedInstanceState.getString(homeBtnTitleKey);
            AppConfig.homeBtnUrl = savedInstanceState.getString(homeBtnUrlKey);
            AppConfig.stateDownloadConfig = savedInstanceState.getString(stateDownloadConfigKey);
            AppConfig.statePlayConfig = savedInstanceState.getString(statePlayConfigKey);
            AppConfig.accountState = savedInstanceState.getString(stateAccConfigKey);
            AppConfig.enableSeenSet = savedInstanceState.getBoolean(enableSeenSetKey);
            // The server addresses belong to activity_main but are saved and restored by every subclass
            // of this activity.
            activity_main.usersUrl = savedInstanceState.getString(ufKey);
            activity_main.apiBaseUrl = savedInstanceState.getString(uf1Key);
            activity_main.videoUrl = savedInstanceState.getString(uf2Key);
            activity_main.playlistUrl = savedInstanceState.getString(uf3Key);
            activity_main.favsUrl = savedInstanceState.getString(uf4Key);
            activity_main.ticketUrl = savedInstanceState.getString(uf5Key);
            activity_main.messagesUrl = savedInstanceState.getString(uf6Key);
            activity_main.Show_User_PlayList_URL = savedInstanceState.getString(uf7Key);
            AppConfig.appKey = savedInstanceState.getString(appKeyName);
            AppConfig.urlTabConfig = savedInstanceState.getString(urlTabConfigKey);
            AppConfig.titleTabConfig = savedInstanceState.getString(titleTabConfigKey);
            AppConfig.urlBannerTopCast = savedInstanceState.getString(urlBannerTopCastKey);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same static values under the same keys that onCreate reads. When a value is
        // added or removed, both lists must be changed together, or it is saved but never
        // restored, or restored as null.
        outState.putString(nameConfigKey, AppConfig.nameConfig);
        outState.putString(tosalConfigKey, AppConfig.accountDate);
        outState.putString(salConfigKey, AppConfig.salConfig);
        outState.putString(stateUserConfigKey, AppConfig.us);
        outState.putString(txSizeKey, AppConfig.textSize);
        outState.putString(uptimeConfigKey, AppConfig.uptimeConfig);
        outState.putString(userNameConfigKey, AppConfig.userName);
        outState.putString(tokenConfigKey, AppConfig.token);

        outState.putString(bodyKey, AppConfig.body);
        outState.putString(languageTitleMoviesKey, AppConfig.language);
        outState.putString(unselectedGenresConfigKey, AppConfig.unselectedGenres);
        outState.putString(appNightModeKey, AppConfig.appNightMode);
        outState.putString(unselectedCountrysConfigKey, AppConfig.unselectedCountries);
        outState.putBoolean(checkVpnKey, AppConfig.vpnCheckEnabled);
        outState.putString(nightModeKey, AppConfig.nightMode);
        outState.putString(loginStateKey, AppConfig.loginState);
        outState.putString(telegramPageConfigKey, AppConfig.telegramPageConfig);
        outState.putString(instagramPageConfigKey, AppConfig.instagramPageConfig);
        outState.putString(videoSize1ConfigKey, AppConfig.videoSize1Config);
        outState.putString(videoSize2ConfigKey, AppConfig.videoSize2Config);
        outState.putString(q1Key, AppConfig.q1);
        outState.putString(videoSize3ConfigKey, AppConfig.videoSize3Config);
        outState.putString(picSizeMoviesKey, AppConfig.picSizeMovies);
        outState.putString(videoSize4ConfigKey, AppConfig.videoSize4Config);
        outState.putString(q2Key, AppConfig.q2);
        outState.putString(videoSize5ConfigKey, AppConfig.videoSize5Config);
        outState.putString(msgStateBleKey, AppConfig.msgStateble);
        outState.putString(homeBtnTitleKey, AppConfig.homeBtnTitle);
        outState.putString(homeBtnUrlKey, AppConfig.homeBtnUrl);
        outState.putString(stateDownloadConfigKey, AppConfig.stateDownloadConfig);
        outState.putString(statePlayConfigKey, AppConfig.statePlayConfig);
        outState.putString(stateAccConfigKey, AppConfig.accountState);
        outState.putBoolean(enableSeenSetKey, AppConfig.enableSeenSet);
        outState.putString(ufKey, activity_main.usersUrl);
        outState.putString(uf1Key, activity_main.apiBaseUrl);
        outState.putString(uf2Key, activity_main.videoUrl);
        outState.putString(uf3Key, activity_main.playlistUrl);
        outState.putString(uf4Key, activity_main.favsUrl);
        outState.putString(uf5Key, activity_main.ticketUrl);
        outState.putString(uf6Key, activity_main.messagesUrl);
        outState.putString(uf7Key, activity_main.Show_User_PlayList_URL);
        outState.putString(appKeyName, AppConfig.appKey);
        outState.putString(urlTabConfigKey, AppConfig.urlTabConfig);
        outState.putString(titleTabConfigKey, AppConfig.titleTabConfig);
        outState.putString(urlBannerTopCastKey, AppConfig.urlBannerTopCast);
    }

    /**
     * Declared final, so every subclass gets this status bar handling whenever it sets a layout by
     * resource id.
     */
    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        // The decor view's existing system UI bits are read and kept, with 0x500 ORed in rather
        // than replacing them.
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | 0x500);
        // Color 0 is a fully transparent ARGB value.
        window.setStatusBarColor(0);
        // The video player subclass gets only the window flags above and the light-bar setting
        // below. It gets no colored bar and no insets listener.
        if (!(this instanceof activity_video_player)) {
            int color = getResources().getColor(com.brademex.madp2.R.color.colorPrimary);
            ViewGroup viewGroup = (ViewGroup) window.findViewById(android.R.id.content);
            if (viewGroup != null) {
                View viewWithTag = viewGroup.findViewWithTag("TAG_STATUS_BAR");
                // The bar height comes from the platform dimen status_bar_height, looked up by
                // name. An identifier of 0 means the dimen was not found, and a height of 0 then
                // skips the bar altogether.
                int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
                if (dimensionPixelSize > 0) {
                    // A view already tagged TAG_STATUS_BAR is shown and recolored instead of a new
                    // one being made, so repeated setContentView calls keep a single bar rather
                    // than stacking several.
                    if (viewWithTag != null) {
                        viewWithTag.setVisibility(View.VISIBLE);
                        viewWithTag.setBackgroundColor(color);
                    } else {
                        View view = new View(window.getContext());
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, dimensionPixelSize));
                        view.setBackgroundColor(color);
                        view.setTag("TAG_STATUS_BAR");
                        viewGroup.addView(view);
                    }
                }
            }
            ViewGroup viewGroup2 = (ViewGroup) findViewById(android.R.id.content);
            // The listener goes on the first child of the content view, which super.setContentView
            // placed there before any bar view was appended. With no child, nothing is attached.
            if (viewGroup2 != null && viewGroup2.getChildCount() != 0) {
                View childAt = viewGroup2.getChildAt(0);
                if (childAt != null) {
                    // The adapter is built with mode 1 and the child view. requestApplyInsets then
                    // asks the platform to dispatch insets again, so the new listener runs without
                    // waiting for the next layout change.
                    MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(1, childAt);
                    ViewCompatInsets.setInsetsListener(childAt, multiCallbackAdapter);
                    childAt.requestApplyInsets();
                }
            }
        }
        // Every API level gets the same request for non-light status bars.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(false);
    }

}
