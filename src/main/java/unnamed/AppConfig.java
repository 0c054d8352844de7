/*
 * Holds every shared value as a mutable static field, so any screen can read what another screen
 * wrote. Nothing here synchronizes access to them. The strings start empty rather than null, so
 * calls such as equals and length work on them before the server reply fills them. The ints start
 * at 0 and the booleans at false. State strings are compared with "T", so the empty default counts
 * as not logged in and no account.
 */
package unnamed;

/**
 * The app's global values: the session and account values that the server's login reply fills,
 * the settings read from the preferences, and the values handed between screens.
 */
public class AppConfig {
    // Session values sent with every request (user_name, token, body, an, langueg, u_s, s_n).
    public static String userName = "", token = "", body = "", an = "", language = "", us = "", sn = "";
    /**
     * Further session and account values, all empty until filled.
     */
    public static String sessionId = "", displayName = "", phoneNumber = "", userId = "", userKey = "",
            userToken = "", loginToken = "", accountId = "", accountKey = "", secureKey = "";
    // Login and account state ("T" / "F").
    public static String loginState = "", loggedIn = "", subscriptionState = "", hasSubscription = "",
            accountState = "", accountStatus = "", accountDate = "", downloadEnabled = "";
    // Addresses and request headers.
    public static String connectionUrl = "", offFilterUrl = "", contactUrl = "", primaryLink = "", primaryUrl = "",
            secondaryLink = "", secondaryUrl = "", mobileHeader = "", tokenHeader = "", loginHeader = "";
    /**
     * Stream connection values, empty until set.
     */
    public static String streamHost = "", streamProtocol = "", streamAuth = "", streamRoom = "", streamType = "";
    // The server address override (preference "TextSize").
    public static String textSize = "";
    public static String keyBase = "", keyOffset = "", keyHash = "", appKey = "";
    // Display settings.
    public static String nightMode = "", appNightMode = "", themeMode = "", theme = "", dayMode = "",
            themeValue = "", menuIconMode = "", whiteIconTheme = "", picSizeMovies = "";
    /**
     * These start at 0 until assigned.
     */
    public static int isMobile, touchControlMode, themeEnabled;
    /**
     * All start false.
     */
    public static boolean vpnCheckEnabled, enableSeenSet, IsShow_CheckBox_If_View_List, saveHistoryEnabled;
    public static String unselectedGenres = "", unselectedCountries = "";
    // Home screen values.
    public static String telegramId = "", instagramId = "", shareLink = "", shareText = "", tdst = "",
            titleTdst = "", msgStateble = "", ticketMode = "", tapcellCountShowVideo = "", urlBannerTopCast = "",
            homeBtnTitle = "", homeBtnUrl = "", urlTabConfig = "", titleTabConfig = "", telegramPageConfig = "",
            instagramPageConfig = "";
    public static String nameConfig = "", salConfig = "", uptimeConfig = "", stateDownloadConfig = "",
            statePlayConfig = "", q1 = "", q2 = "", videoSize1Config = "", videoSize2Config = "",
            videoSize3Config = "", videoSize4Config = "", videoSize5Config = "";
    // The title on screen and its links.
    public static String currentVideoId = "", linksJson = "", buttonFlags = "", stateDownload = "", statePlay = "",
            htt = "", videoSizer = "", searchPlay = "", play = "", haveHd = "";
}
