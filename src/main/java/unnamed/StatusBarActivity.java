package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_video_player;

import java.util.WeakHashMap;

/**
 * Base activity that carries static settings through a saved instance Bundle and draws its own
 * status bar background.
 */
public abstract class StatusBarActivity extends ActivityContext {
    /**
     * Bundle keys, one for each saved value. The save and restore methods below must use the same
     * key for a value.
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
        // The keys are instance fields, so they must be assigned here before the restore below and
        // before onSaveInstanceState reads them.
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

        // On a fresh start the Bundle is null and the static fields keep whatever values they
        // already hold.
        if (savedInstanceState != null) {
            // Every key written in onSaveInstanceState is read back here. Adding a value means
            // editing both lists.
            AppSettings.nameConfig = savedInstanceState.getString(nameConfigKey);
            AppSettings.tosalConfig = savedInstanceState.getString(tosalConfigKey);
            AppSettings.salConfig = savedInstanceState.getString(salConfigKey);
            AppSettings.stateUserConfig = savedInstanceState.getString(stateUserConfigKey);
            AppSettings.txSize = savedInstanceState.getString(txSizeKey);
            AppSettings.uptimeConfig = savedInstanceState.getString(uptimeConfigKey);
            AppSettings.userNameConfig = savedInstanceState.getString(userNameConfigKey);
            AppSettings.tokenConfig = savedInstanceState.getString(tokenConfigKey);

            AppSettings.body = savedInstanceState.getString(bodyKey);
            AppSettings.languageTitleMovies = savedInstanceState.getString(languageTitleMoviesKey);
            AppSettings.unselectedGenresConfig = savedInstanceState.getString(unselectedGenresConfigKey);
            AppSettings.appNightMode = savedInstanceState.getString(appNightModeKey);
            AppSettings.unselectedCountrysConfig = savedInstanceState.getString(unselectedCountrysConfigKey);
            // Missing boolean keys read back as false, and missing string keys as null, which
            // overwrites the current static value.
            AppSettings.checkVpn = savedInstanceState.getBoolean(checkVpnKey);
            AppSettings.nightMode = savedInstanceState.getString(nightModeKey);
            AppSettings.loginState = savedInstanceState.getString(loginStateKey);
            AppSettings.telegramPageConfig = savedInstanceState.getString(telegramPageConfigKey);
            AppSettings.instagramPageConfig = savedInstanceState.getString(instagramPageConfigKey);
            AppSettings.videoSize1Config = savedInstanceState.getString(videoSize1ConfigKey);
            AppSettings.videoSize2Config = savedInstanceState.getString(videoSize2ConfigKey);
            AppSettings.q1 = savedInstanceState.getString(q1Key);
            AppSettings.videoSize3Config = savedInstanceState.getString(videoSize3ConfigKey);
            AppSettings.picSizeMovies = savedInstanceState.getString(picSizeMoviesKey);
            AppSettings.videoSize4Config = savedInstanceState.getString(videoSize4ConfigKey);
            AppSettings.q2 = savedInstanceState.getString(q2Key);
            AppSettings.videoSize5Config = savedInstanceState.getString(videoSize5ConfigKey);
            AppSettings.msgStateble = savedInstanceState.getString(msgStateBleKey);
            AppSettings.homeBtnTitle = savedInstanceState.getString(homeBtnTitleKey);
            AppSettings.homeBtnUrl = savedInstanceState.getString(homeBtnUrlKey);
            AppSettings.stateDownloadConfig = savedInstanceState.getString(stateDownloadConfigKey);
            AppSettings.statePlayConfig = savedInstanceState.getString(statePlayConfigKey);
            AppSettings.stateAccConfig = savedInstanceState.getString(stateAccConfigKey);
            AppSettings.enableSeenSet = savedInstanceState.getBoolean(enableSeenSetKey);
            // The uf fields belong to activity_main but are saved and restored by every subclass
            // of this activity.
            activity_main.uf = savedInstanceState.getString(ufKey);
            activity_main.uf1 = savedInstanceState.getString(uf1Key);
            activity_main.uf2 = savedInstanceState.getString(uf2Key);
            activity_main.uf3 = savedInstanceState.getString(uf3Key);
            activity_main.uf4 = savedInstanceState.getString(uf4Key);
            activity_main.uf5 = savedInstanceState.getString(uf5Key);
            activity_main.uf6 = savedInstanceState.getString(uf6Key);
            activity_main.uf7 = savedInstanceState.getString(uf7Key);
            AppSettings.appKey = savedInstanceState.getString(appKeyName);
            AppSettings.urlTabConfig = savedInstanceState.getString(urlTabConfigKey);
            AppSettings.titleTabConfig = savedInstanceState.getString(titleTabConfigKey);
            AppSettings.urlBannerTopCast = savedInstanceState.getString(urlBannerTopCastKey);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(nameConfigKey, AppSettings.nameConfig);
        outState.putString(tosalConfigKey, AppSettings.tosalConfig);
        outState.putString(salConfigKey, AppSettings.salConfig);
        outState.putString(stateUserConfigKey, AppSettings.stateUserConfig);
        outState.putString(txSizeKey, AppSettings.txSize);
        outState.putString(uptimeConfigKey, AppSettings.uptimeConfig);
        outState.putString(userNameConfigKey, AppSettings.userNameConfig);
        outState.putString(tokenConfigKey, AppSettings.tokenConfig);

        outState.putString(bodyKey, AppSettings.body);
        outState.putString(languageTitleMoviesKey, AppSettings.languageTitleMovies);
        outState.putString(unselectedGenresConfigKey, AppSettings.unselectedGenresConfig);
        outState.putString(appNightModeKey, AppSettings.appNightMode);
        outState.putString(unselectedCountrysConfigKey, AppSettings.unselectedCountrysConfig);
        outState.putBoolean(checkVpnKey, AppSettings.checkVpn);
        outState.putString(nightModeKey, AppSettings.nightMode);
        outState.putString(loginStateKey, AppSettings.loginState);
        outState.putString(telegramPageConfigKey, AppSettings.telegramPageConfig);
        outState.putString(instagramPageConfigKey, AppSettings.instagramPageConfig);
        outState.putString(videoSize1ConfigKey, AppSettings.videoSize1Config);
        outState.putString(videoSize2ConfigKey, AppSettings.videoSize2Config);
        outState.putString(q1Key, AppSettings.q1);
        outState.putString(videoSize3ConfigKey, AppSettings.videoSize3Config);
        outState.putString(picSizeMoviesKey, AppSettings.picSizeMovies);
        outState.putString(videoSize4ConfigKey, AppSettings.videoSize4Config);
        outState.putString(q2Key, AppSettings.q2);
        outState.putString(videoSize5ConfigKey, AppSettings.videoSize5Config);
        outState.putString(msgStateBleKey, AppSettings.msgStateble);
        outState.putString(homeBtnTitleKey, AppSettings.homeBtnTitle);
        outState.putString(homeBtnUrlKey, AppSettings.homeBtnUrl);
        outState.putString(stateDownloadConfigKey, AppSettings.stateDownloadConfig);
        outState.putString(statePlayConfigKey, AppSettings.statePlayConfig);
        outState.putString(stateAccConfigKey, AppSettings.stateAccConfig);
        outState.putBoolean(enableSeenSetKey, AppSettings.enableSeenSet);
        outState.putString(ufKey, activity_main.uf);
        outState.putString(uf1Key, activity_main.uf1);
        outState.putString(uf2Key, activity_main.uf2);
        outState.putString(uf3Key, activity_main.uf3);
        outState.putString(uf4Key, activity_main.uf4);
        outState.putString(uf5Key, activity_main.uf5);
        outState.putString(uf6Key, activity_main.uf6);
        outState.putString(uf7Key, activity_main.uf7);
        outState.putString(appKeyName, AppSettings.appKey);
        outState.putString(urlTabConfigKey, AppSettings.urlTabConfig);
        outState.putString(titleTabConfigKey, AppSettings.titleTabConfig);
        outState.putString(urlBannerTopCastKey, AppSettings.urlBannerTopCast);
    }

    /**
     * Every setContentView call applies the window flags and status bar handling again. The method
     * is final, so subclasses cannot skip this.
     */
    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        Window window = getWindow();
        window.clearFlags(67108864);
        window.addFlags(Integer.MIN_VALUE);
        int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(systemUiVisibility | 0x500);
        // Colour 0 is fully transparent, so whatever sits behind the status bar shows through.
        window.setStatusBarColor(0);
        // The video player gets neither the coloured bar view nor the insets listener.
        if (!(this instanceof activity_video_player)) {
            int color = getResources().getColor(com.brademex.madp2.R.color.colorPrimary);
            ViewGroup viewGroup = (ViewGroup) window.findViewById(android.R.id.content);
            if (viewGroup != null) {
                // A bar added earlier is found by its tag and reused, so repeated calls do not
                // stack several bar views.
                View viewWithTag = viewGroup.findViewWithTag("TAG_STATUS_BAR");
                int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                // The height comes from the platform dimension. If that resource is missing or
                // zero, no bar view is shown or added.
                int dimensionPixelSize = identifier > 0 ? getResources().getDimensionPixelSize(identifier) : 0;
                if (dimensionPixelSize > 0) {
                    if (viewWithTag != null) {
                        viewWithTag.setVisibility(0);
                        viewWithTag.setBackgroundColor(color);
                    } else {
                        View view = new View(window.getContext());
                        // Width -1 matches the parent. Height is the status bar height in pixels.
                        view.setLayoutParams(new ViewGroup.LayoutParams(-1, dimensionPixelSize));
                        view.setBackgroundColor(color);
                        view.setTag("TAG_STATUS_BAR");
                        viewGroup.addView(view);
                    }
                }
            }
            // The bar view is appended after the layout, so child 0 is still the layout that was
            // just set.
            ViewGroup viewGroup2 = (ViewGroup) findViewById(android.R.id.content);
            if (viewGroup2 != null && viewGroup2.getChildCount() != 0) {
                View childAt = viewGroup2.getChildAt(0);
                if (childAt != null) {
                    MultiCallbackAdapter multiCallbackAdapter = new MultiCallbackAdapter(1, childAt);
                    WeakHashMap weakHashMap = TintAttributeUtils.TAGS;
                    ViewCompatInsets.setInsetsListener(childAt, multiCallbackAdapter);
                    childAt.requestApplyInsets();
                }
            }
        }
        ErrorResponseListener listener = new ErrorResponseListener(window.getDecorView());
        // The controller class is picked by API level. Every branch then gets the same request for
        // non-light status bars.
        InsetsController insetsController = Build.VERSION.SDK_INT >= 35 ? new InsetsControllerApi35(window, listener, 1) : Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, listener, 1) : Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window, listener, 0) : new InsetsControllerApi30(window, listener, 0);
        insetsController.setLightStatusBars(false);
    }

}
