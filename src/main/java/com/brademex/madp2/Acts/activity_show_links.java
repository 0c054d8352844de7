/*
 * Shows the links of one movie or series and sends a chosen link to a player, an external app or a
 * downloader. onCreate reads the intent extras and the JSON held in AppConfig.linksJson. For a
 * series it splits that JSON into seasons kept in the static sessions table and fills the list
 * through loadSessionLinks; for a movie it fills the list directly. The views, the list, its
 * adapter and the per-link play state are static fields, so static code such as loadSessionLinks
 * can reach them, and onCreate must run first to create them. handlePlayOption checks the option's
 * state string, login and subscription, then either shows a popup or starts the target using
 * streamUrl and the related static fields.
 */
package com.brademex.madp2.Acts;

import unnamed.PopupUtils;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import unnamed.ShowLinksClickListener;
import unnamed.MarketLinkDialogListener;
import unnamed.PopupClickListener;
import unnamed.StatusBarActivity;
import unnamed.LinkItem;
import unnamed.AppConfig;
import unnamed.DismissClickListener;
import unnamed.LinkPosterAdapter;
import unnamed.StringUtils;
import unnamed.ActionClickListener4;
import unnamed.AppUtils;
import unnamed.OpenStoreListener;

/**
 * Static state outlives any single instance: a later instance of this screen replaces the views,
 * list and adapter stored here, and loadSessionLinks then works on the newest ones.
 */
public class activity_show_links extends StatusBarActivity {
    /**
     * Static handles to the play-option panel and its buttons. onCreate assigns them through this,
     * which in Java still writes the static fields. handlePlayOption anchors its popups on
     * downloadButton, so onCreate must have run before any call.
     */
    public static RelativeLayout downloadButton, admDownloadButton,oneDmDownloadButton,otherDownloadButton, playButton, vlcPlayButton, mxPlayButton, closePlayOptionLayout, playOptionLayout,castPlayButton,helpLinkLayout;
    public static TextView linkTitleText,helpLinkText;
    public static RecyclerView linksRecycler;
    public RelativeLayout sessionSelectLayout;
    public TextView sessionTitleText,learnText;
    /**
     * videoId, contentTitle, posterUrl and multiSession come from the extras. isMovie selects the
     * loading path: "0" for a series, "1" for a movie, and any other value loads nothing.
     * contentType becomes "seryal" or "movie". playTitle, urlQuery and linkId are read by
     * handlePlayOption; onCreate resets only playTitle and urlQuery, to empty.
     */
    public static String videoId, linksJson, linkId, playTitle, urlQuery, contentTitle, posterUrl, multiSession, contentType,isMovie;
    /**
     * One row per season. Column 1 holds the season title and column 2 its links JSON; no other
     * column is written here.
     */
    public static String[][] sessions;

    public static PopupWindow popupWindow;
    /**
     * linkItems is the list handed to linkAdapter in onCreate. Both loading paths append LinkItem
     * objects to it, and loadSessionLinks clears it first. sessionKeys holds one "title::index"
     * string per season in JSON order, and sessionTitles is its array copy.
     */
    public static ArrayList linkItems;
    public static ArrayList sessionKeys;
    public static String[] sessionTitles;
    public static LinkPosterAdapter linkAdapter;

    /**
     * When true, the back key hides playOptionLayout instead of closing the screen.
     */
    public static boolean playOptionsVisible;
    /**
     * streamUrl is the URL every option acts on; when it is empty, no option starts anything.
     * subtitleUrl is only passed to the internal player, as "sub_title".
     */
    public static String streamUrl, subtitleUrl;
    public static String defaultMessage;
    /**
     * The state strings decide whether an option needs login and a subscription. The empty value
     * that onCreate sets counts as needing them. movieType is only forwarded to the internal
     * player as "type_movie".
     */
    public static String movieType,mainPlayState,vlcPlayState,mxPlayState,downloaderState,castPlayState,otherDownloaderState;
    /**
     * When a flag is true, that option's URL gets urlQuery and an "&s=" tag appended and is then
     * passed through AppUtils.rebuildStreamUrl. There is no flag for the 1DM option, whose URL is
     * always sent unchanged. onCreate resets every flag to false.
     */
    public static boolean mainPlayProxy,vlcProxy,mxProxy,downloaderProxy,admProxy,otherProxy;

    /**
     * Replaces the list with the links of one season. The links JSON is read from column 2 of the
     * given row. Each item gets the season title from column 1 where the movie path uses
     * contentTitle. An index past the table throws inside the try, is printed and leaves the list
     * empty, because clearing has already run.
     */
    public static void loadSessionLinks(Context context, int sessionIndex) {
        try {
            // Clearing and notifying before parsing makes the recycler drop the previous season's
            // rows even when the new season fails to parse.
            linkItems.clear();
            linkAdapter.notifyDataSetChanged();
            linksRecycler.removeAllViewsInLayout();
            // As in the movie path, each link has its own try. A link missing any of the keys
            // read below is skipped, and the rest of the season still loads.
            JSONArray linksArray = new JSONArray(sessions[sessionIndex][2]);
            for (int i = 0, count = linksArray.length(); i < count; i++) {
                JSONObject linkObj = linksArray.getJSONObject(i);
                try {
                String title = linkObj.getString("name");
                String val = linkObj.getString("link");
                String subTitle = linkObj.getString("subtitle");
                String size = linkObj.getString("video_size");
                String id = linkObj.getString("id");
                String end = linkObj.getString("end");
                String BtnPlayOnline = linkObj.getString("BtnPlayOnline");
                String BtnPlayVlc = linkObj.getString("BtnPlayVlc");
                String BtnPlayMx = linkObj.getString("BtnPlayMx");
                String BtnDownloaderADM = linkObj.getString("BtnDownloaderADM");
                String BtnDownloaderOther = linkObj.getString("BtnDownloaderOther");
                String BtnDownloaderInner = linkObj.getString("BtnDownloaderInner");

                boolean isChecked = false;

                if (AppConfig.IsShow_CheckBox_If_View_List){
                    // A link is checked only when the config flag is on and hasSeenItem finds it
                    // under type "serie" with this videoId and the link id. With the flag off,
                    // every item starts unchecked.
                    isChecked = AppUtils.hasSeenItem(context,"serie",videoId, id);
                }

                // "serie" and videoId here must match the values given to hasSeenItem above, so a
                // viewed link shows as checked when its season is loaded again.
                linkItems.add(new LinkItem(id, title, val, "play", sessions[sessionIndex][1], posterUrl, size, isChecked,"serie",videoId, BtnPlayOnline, BtnPlayVlc, BtnPlayMx, BtnDownloaderADM, BtnDownloaderOther, BtnDownloaderInner, end, subTitle));
                } catch (Exception singleLinkExp) {
                    singleLinkExp.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The first back press only closes the play-option panel; a second press leaves the
        // screen.
        if (playOptionsVisible) {
            playOptionsVisible = false;
            playOptionLayout.setVisibility(View.GONE);
        } else {
            // finish() plus the default back handling both end the activity; the panel state is
            // not reset on this branch.
            this.finish();
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setContentView must come before every findViewById below, or they would all return null.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_show_links);
        this.sessionSelectLayout = findViewById(R.id.RelSelestSession_ActDetialsVideo);
        this.sessionTitleText = findViewById(R.id.TxtTitleSession_ActDetialsVideo);
        this.linksRecycler = findViewById(R.id.RecyclerLinks_ADV);
        this.playOptionLayout = findViewById(R.id.RelListPlayOption_ADV);
        RelativeLayout backButton = findViewById(R.id.RelBack_ASL);
        TextView headerText = findViewById(R.id.TxtTitleToolbar_ASL);
        this.closePlayOptionLayout = findViewById(R.id.RelCloseListPlayOption_ADV);
        this.downloadButton = findViewById(R.id.RelBtnDownload_ADV);
        this.admDownloadButton = findViewById(R.id.RelBtnDownloadADM_ADV);
        this.oneDmDownloadButton = findViewById(R.id.RelBtn1Dm_ADV);
        this.otherDownloadButton = findViewById(R.id.RelBtnDownloadOther_ADV);
        this.playButton = findViewById(R.id.RelBtnPlay_ADV);
        this.castPlayButton = findViewById(R.id.RelBtnPlayCast_ADV);
        this.vlcPlayButton = findViewById(R.id.RelBtnPlayVlc_ADV);
        this.mxPlayButton = findViewById(R.id.RelBtnPlayMx_ADV);
        this.helpLinkLayout = findViewById(R.id.RelTxtHelpLink_ADV);
        this.helpLinkText = findViewById(R.id.TxtHelpLink_ADV);
        this.linkTitleText = findViewById(R.id.TxtTitleLink_ADV);
        this.learnText = findViewById(R.id.TxtLearn_ASL);

        // Focus tints and backgrounds give the buttons a visible highlight when they are reached
        // by key focus rather than touch.
        AppUtils.setFocusTint(this, backButton, Color.TRANSPARENT);
        AppUtils.setFocusBackground(this, sessionSelectLayout, getResources().getDrawable(R.drawable.radius_select_session));
        AppUtils.setFocusBackground(this,downloadButton,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this,admDownloadButton,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this,oneDmDownloadButton,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this,otherDownloadButton,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this,playButton,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this,vlcPlayButton,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this,mxPlayButton,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this,closePlayOptionLayout,getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));
        AppUtils.setFocusBackground(this, castPlayButton, getResources().getDrawable(R.drawable.radius_bg_item_pop_btn));

        // Static fields keep the values of an earlier instance, so each start resets the proxy
        // flags, the option states and the poster. Otherwise a previous link's settings would
        // carry over.
        mainPlayProxy = false;
        vlcProxy = false;
        mxProxy = false;
        downloaderProxy = false;
        admProxy = false;
        otherProxy = false;
        defaultMessage = getResources().getString(R.string.Txt354);

        // The back listener is attached before the extras check, so it works even when the screen
        // is opened without extras.
        backButton.setOnClickListener(new ShowLinksClickListener(this, 3));
        mainPlayState = "";
        vlcPlayState = "";
        mxPlayState = "";
        downloaderState = "";
        castPlayState = "";
        otherDownloaderState = "";
        posterUrl = "";

        Bundle extras = this.getIntent().getExtras();
        // Without extras nothing else is set up: the list, the adapter and the remaining listeners
        // are left as they were.
        if (extras != null) {
            videoId = extras.getString("videoid");
            isMovie = extras.getString("is_movie");
            // The links JSON comes from AppConfig.linksJson, not from the intent, so it must be
            // set before this screen starts.
            linksJson = AppConfig.linksJson;
            contentTitle = extras.getString("title");
            posterUrl = extras.getString("poster");
            multiSession = extras.getString("IsMultiSession");
            headerText.setText(contentTitle);

            Log.d("dfsoipodsifo", "poster_Bundel : " + posterUrl);

            streamUrl = "";
            playTitle = "";
            urlQuery = "";
            playOptionsVisible = false;
            // Fresh lists on each start; the adapter is built over this new linkItems.
            linkItems = new ArrayList();
            sessionKeys = new ArrayList();
            this.linksRecycler.setLayoutManager(new LinearLayoutManager(this));
            linkAdapter = new LinkPosterAdapter(0, this, this.linkItems);
            this.linksRecycler.setAdapter(linkAdapter);

            this.sessionSelectLayout.setOnClickListener(new ShowLinksClickListener(this, 4));
            this.playOptionLayout.setOnClickListener(new ActionClickListener4(5));
            this.closePlayOptionLayout.setOnClickListener(new ActionClickListener4(6));
            this.downloadButton.setOnClickListener(new ShowLinksClickListener(this, 5));
            this.playButton.setOnClickListener(new ShowLinksClickListener(this, 6));
            this.castPlayButton.setOnClickListener(new ShowLinksClickListener(this, 7));
            this.vlcPlayButton.setOnClickListener(new ShowLinksClickListener(this, 8));
            this.mxPlayButton.setOnClickListener(new ShowLinksClickListener(this, 9));

            this.admDownloadButton.setOnClickListener(new ShowLinksClickListener(this, 0));
            this.oneDmDownloadButton.setOnClickListener(new ShowLinksClickListener(this, 1));
            this.otherDownloadButton.setOnClickListener(new ShowLinksClickListener(this, 2));





            // The "is_movie" extra must be present, because equals is called on it directly.
            if (isMovie.equals("0")) {
                this.contentType = "seryal";
                // A missing IsMultiSession extra counts as "F", which hides learnText.
                if (this.multiSession == null)
                    this.multiSession = "F";
                if (this.multiSession.equals("F")) {
                    this.learnText.setVisibility(View.GONE);
                }
                String seasonsJson = linksJson;
                sessionSelectLayout.setVisibility(View.VISIBLE);
                // The table has 1000 rows. A JSON array with more seasons throws when row 1000 is
                // written; the catch below then skips both building sessionTitles and loading
                // season 0.
                this.sessions = new String[1000][8];
                try {
                    JSONArray seasonArray = new JSONArray(seasonsJson);
                    int seasonCount = seasonArray.length();
                    // For an empty season array, sessionTitles is not rebuilt and sessions[0][1]
                    // stays null, so nothing loads.
                    if (seasonCount > 0) {
                        boolean showTitle = true;
                        for (int si = 0; si < seasonCount; si++) {
                            JSONObject seasonObj = seasonArray.getJSONObject(si);
                            String sessionTitle = seasonObj.getString("session_title");
                            String sessionLinksJson = seasonObj.getString("links");
                            // For example, a season titled "A" at index 2 gives "A::2". The index
                            // suffix keeps the keys distinct when two seasons share a title.
                            String determinedSessionTitle = sessionTitle + "::" + si;
                            sessionKeys.add(determinedSessionTitle);

                            // Only the first season's title goes into the header, matching season
                            // 0, which is loaded below.
                            if (showTitle) {
                                this.sessionTitleText.setText(sessionTitle);
                                showTitle = false;
                            }
                            this.sessions[si][1] = sessionTitle;
                            this.sessions[si][2] = sessionLinksJson;
                        }
                        this.sessionTitles = new String[this.sessionKeys.size()];
                        this.sessionKeys.toArray(this.sessionTitles);
                    }
                    // Season 0 is loaded only if at least one season was parsed into the table.
                    if (this.sessions[0][1] != null) {
                        loadSessionLinks(this, 0);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            } else if (isMovie.equals("1")) {
                contentType = "movie";
                this.learnText.setVisibility(View.GONE);
                String linksJson2 = linksJson;
                // Movies have a single flat link array, so the season selector is hidden and the
                // list is filled here directly.
                this.sessionSelectLayout.setVisibility(View.GONE);
                try {
                    JSONArray linksArray2 = new JSONArray(linksJson2);
                    int linkCount = linksArray2.length();
                    for (int li = 0; li < linkCount; li++) {
                        JSONObject linkObj = linksArray2.getJSONObject(li);
                        // A link missing any of the keys read below is skipped, and the rest still
                        // load.
                        try {
                            String linkTitle = linkObj.getString("name");
                            String linkVal = linkObj.getString("link");
                            String subTitle = linkObj.getString("subtitle");
                            String size = linkObj.getString("video_size");
                            String linkId = linkObj.getString("id");
                            String language = linkObj.getString("end");
                            String BtnPlayOnline = linkObj.getString("BtnPlayOnline");
                            String BtnPlayVlc = linkObj.getString("BtnPlayVlc");
                            String BtnPlayMx = linkObj.getString("BtnPlayMx");
                            String BtnDownloaderADM = linkObj.getString("BtnDownloaderADM");
                            String BtnDownloaderOther = linkObj.getString("BtnDownloaderOther");
                            String BtnDownloaderInner = linkObj.getString("BtnDownloaderInner");
                            boolean isChecked=false;

                            if (AppConfig.IsShow_CheckBox_If_View_List){
                                isChecked = AppUtils.hasSeenItem(this,"movie",videoId, linkId);
                            }

                            // "movie" here must match the type passed to hasSeenItem above, so a
                            // checked link is found again.
                            linkItems.add(new LinkItem(linkId, linkTitle, linkVal, "play", contentTitle, posterUrl, size, isChecked,"movie",videoId, BtnPlayOnline, BtnPlayVlc, BtnPlayMx, BtnDownloaderADM, BtnDownloaderOther, BtnDownloaderInner, language, subTitle));
                        } catch (Exception singleLinkExp) {
                            singleLinkExp.printStackTrace();
                        }
                        // The adapter is notified after every link, skipped ones included, so the
                        // list refreshes as it grows.
                        linkAdapter.notifyDataSetChanged();
                    }
                } catch (Exception exc2) {
                    exc2.printStackTrace();
                }
            }
        }
    }

    /**
     * Handles a tap on one play or download option. The key is one of "MainPlay", "CastPlay",
     * "PlayVlc", "PlayMx", "Downloader", "DownloaderAdm", "Downloader1dm" or "DownloaderOther".
     * The method first derives needsAccount from that option's state string, then checks login and
     * then subscription; each check shows a popup and returns. Otherwise it normalises the config
     * values and starts the option's target. An unknown key needs an account and, once past both
     * checks, starts nothing.
     */
    public final void handlePlayOption(String currentOptionKey) {
        // "TFT" and "TFF" mark an option that is usable without login or subscription
        boolean needsAccount;
        String message = "";
        // The first two branches give the same result as the final expression, so needsAccount is
        // false only for "TFT" or "TFF". For example, "TFF" gives false, while "TTF", "TTT" or ""
        // give true.
        if (currentOptionKey.equals("MainPlay")) {
            if (this.mainPlayState.equals("TTT")) {
                needsAccount = true;
            } else if (this.mainPlayState.equals("TTF")) {
                needsAccount = true;
            } else {
                needsAccount = !this.mainPlayState.equals("TFT") && !this.mainPlayState.equals("TFF");
            }
        } else if (currentOptionKey.equals("CastPlay")) {
            if (this.castPlayState.equals("TTT")) {
                needsAccount = true;
            } else if (this.castPlayState.equals("TTF")) {
                needsAccount = true;
            } else {
                needsAccount = !this.castPlayState.equals("TFT") && !this.castPlayState.equals("TFF");
            }
        } else if (currentOptionKey.equals("PlayVlc")) {
            if (this.vlcPlayState.equals("TTT")) {
                needsAccount = true;
            } else if (this.vlcPlayState.equals("TTF")) {
                needsAccount = true;
            } else {
                needsAccount = !this.vlcPlayState.equals("TFT") && !this.vlcPlayState.equals("TFF");
            }
        } else if (currentOptionKey.equals("PlayMx")) {
            if (this.mxPlayState.equals("TTT")) {
                needsAccount = true;
            } else if (this.mxPlayState.equals("TTF")) {
                needsAccount = true;
            } else {
                needsAccount = !this.mxPlayState.equals("TFT") && !this.mxPlayState.equals("TFF");
            }
        } else if (currentOptionKey.equals("Downloader")) {
            if (this.downloaderState.equals("TTT")) {
                needsAccount = true;
            } else if (this.downloaderState.equals("TTF")) {
                needsAccount = true;
            } else {
                needsAccount = !this.downloaderState.equals("TFT") && !this.downloaderState.equals("TFF");
            }
        } else if (currentOptionKey.equals("DownloaderAdm")) {
            if (this.castPlayState.equals("TTT")) {
                needsAccount = true;
            } else if (this.castPlayState.equals("TTF")) {
                needsAccount = true;
            } else {
                needsAccount = !this.castPlayState.equals("TFT") && !this.castPlayState.equals("TFF");
            }
        } else if (currentOptionKey.equals("Downloader1dm")) {
            if (this.castPlayState.equals("TTT")) {
                needsAccount = true;
            } else if (this.castPlayState.equals("TTF")) {
                needsAccount = true;
            } else {
                needsAccount = !this.castPlayState.equals("TFT") && !this.castPlayState.equals("TFF");
            }
        } else {
            if (currentOptionKey.equals("DownloaderOther")) {
                if (this.otherDownloaderState.equals("TTT")) {
                    needsAccount = true;
                } else if (this.otherDownloaderState.equals("TTF")) {
                    needsAccount = true;
                } else {
                    needsAccount = !this.otherDownloaderState.equals("TFT") && !this.otherDownloaderState.equals("TFF");
                }
            } else {
                // An unrecognised key always counts as needing an account.
                needsAccount = true;
            }
        }

        // Login is checked before subscription, so a logged-out user sees only the login popup,
        // whatever the subscription state.
        if (needsAccount) {
            // AppConfig.loginState must be non-null here, since equals is called on it.
            if (!AppConfig.loginState.equals("T")) {
                if (currentOptionKey.equals("MainPlay")) {
                    message = "برای پخش آنلاین ابتدا وارد حساب کاربری خود شوید";
                } else if (currentOptionKey.equals("CastPlay")) {
                    message = "برای ارسال تصویر به تلویزیون ابتدا وارد حساب کاربری خود شوید";
                } else if (currentOptionKey.equals("PlayVlc")) {
                    message = "برای پخش آنلاین با VLC player ابتدا وارد حساب کاربری خود شوید";
                } else if (currentOptionKey.equals("PlayMx")) {
                    message = "برای پخش آنلاین با MX player ابتدا وارد حساب کاربری خود شوید";
                } else if (currentOptionKey.equals("Downloader")) {
                    message = "برای دانلود با دانلودر داخلی ابتدا وارد حساب کاربری خود شوید";
                } else if (currentOptionKey.equals("DownloaderAdm")) {
                    message = "برای دانلود با دانلودر ADM ابتدا وارد حساب کاربری خود شوید";
                } else if (currentOptionKey.equals("Downloader1dm")) {
                    message = "برای دانلود با دانلودر 1DM ابتدا وارد حساب کاربری خود شوید";
                } else if (currentOptionKey.equals("DownloaderOther")) {
                    message = "برای دانلود با سایر دانلودرها ابتدا وارد حساب کاربری خود شوید";
                }

                // The login popup uses the popup_buy_account layout. Its message names the chosen
                // option and stays empty for an unknown key. Its OK button is relabelled and wired
                // to PopupClickListener with code 1, and the cancel button to DismissClickListener
                // with code 11.
                LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup_buy_account, null);
                PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, -1, -1, true);

                Button okButton = popupView.findViewById(R.id.PopupBuyAcc_BtnOk);
                Button cancelButton = popupView.findViewById(R.id.PopupBuyAcc_BtnNo);
                TextView messageText = popupView.findViewById(R.id.PopupBuyAcc_TxtMsg);

                AppUtils.setFocusTint(this,okButton,getResources().getColor(R.color.BtnPopLogin));
                AppUtils.setFocusTint(this,cancelButton,getResources().getColor(R.color.BgRadius));

                messageText.setText(message);
                okButton.setText("ورود");

                okButton.setOnClickListener(new PopupClickListener(this, popupWindow, 1));
                cancelButton.setOnClickListener(new DismissClickListener(popupWindow, 11));

                // showAtLocation needs a view from this window to get its token; downloadButton
                // serves as that anchor, centred with no offset.
                popupWindow.showAtLocation(downloadButton, Gravity.CENTER, 0, 0);
                return;
            }
            // The subscription popup reuses the same layout, but keeps the OK label from the
            // layout, sets no focus tints and uses listener codes 0 and 10.
            if (!AppConfig.subscriptionState.equals("T")) {
                if (currentOptionKey.equals("MainPlay")) {
                    message = "برای پخش آنلاین نیاز به تهیه اشتراک می باشد";
                } else if (currentOptionKey.equals("CastPlay")) {
                    message = "برای ارسال تصویر به تلوزیون نیاز به تهیه اشتراک می باشد";
                } else if (currentOptionKey.equals("PlayVlc")) {
                    message = "برای پخش آنلاین با VLC player نیاز به تهیه اشتراک می باشد";
                } else if (currentOptionKey.equals("PlayMx")) {
                    message = "برای پخش آنلاین با MX player نیاز به تهیه اشتراک می باشد";
                } else if (currentOptionKey.equals("Downloader")) {
                    message = "برای دانلود با دانلودر داخلی نیاز به تهیه اشتراک می باشد";
                } else if (currentOptionKey.equals("DownloaderAdm")) {
                    message = "برای دانلود با دانلودر ADM نیاز به تهیه اشتراک می باشد";
                } else if (currentOptionKey.equals("Downloader1dm")) {
                    message = "برای دانلود با دانلودر 1DM نیاز به تهیه اشتراک می باشد";
                } else if (currentOptionKey.equals("DownloaderOther")) {
                    message = "برای دانلود با سایر دانلودرها نیاز به تهیه اشتراک می باشد";
                }

                LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.popup_buy_account, null);
                PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, -1, -1, true);

                Button okButton = popupView.findViewById(R.id.PopupBuyAcc_BtnOk);
                Button cancelButton = popupView.findViewById(R.id.PopupBuyAcc_BtnNo);
                TextView messageText = popupView.findViewById(R.id.PopupBuyAcc_TxtMsg);

                messageText.setText(message);

                okButton.setOnClickListener(new PopupClickListener(this, popupWindow, 0));
                cancelButton.setOnClickListener(new DismissClickListener(popupWindow, 10));

                popupWindow.showAtLocation(downloadButton, Gravity.CENTER, 0, 0);
                return;
            }
        }

        // This guard makes streamUrl non-null for every branch below, so each one can call equals
        // on it.
        if (streamUrl == null) {
            streamUrl = "";
        }
        // A null count defaults to "30". The parsed value is only logged. For example, " 12 "
        // parses to 12, while "abc" prints the exception and leaves 0.
        if (AppConfig.tapcellCountShowVideo == null) {
            AppConfig.tapcellCountShowVideo = "30";
        }

        int tapcell_count_show_video_int = 0;
        if (!AppConfig.tapcellCountShowVideo.trim().isEmpty()) {
            try {
                tapcell_count_show_video_int = Integer.parseInt(AppConfig.tapcellCountShowVideo.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


        Log.d("fsdoifopsif", "temp_show_all : " + tapcell_count_show_video_int);
        Log.d("fsdoifopsif", "tapcell_count_show_video : " + AppConfig.tapcellCountShowVideo);
        Log.d("fsdoifopsif", "tapcell_count_show_video_int : 0");

        // A user who is logged in and subscribed gets "FFFFFF"; otherwise a null or empty value
        // becomes "TTTTTT". The reads below use indices up to 5, so a shorter non-empty string
        // would throw StringIndexOutOfBoundsException.
        if (AppConfig.loginState.equals("T") && AppConfig.subscriptionState.equals("T")) {
            AppConfig.buttonFlags = "FFFFFF";
        }
        if (AppConfig.buttonFlags == null) {
            AppConfig.buttonFlags = "TTTTTT";
        }
        if (AppConfig.buttonFlags.equals("")) {
            AppConfig.buttonFlags = "TTTTTT";
        }
        // the flag of each option is read but not acted on
        if (currentOptionKey.equals("MainPlay")) {
            AppConfig.buttonFlags.charAt(0);
        }
        if (currentOptionKey.equals("PlayVlc")) {
            AppConfig.buttonFlags.charAt(1);
        }
        if (currentOptionKey.equals("PlayMx")) {
            AppConfig.buttonFlags.charAt(2);
        }
        if (currentOptionKey.equals("Downloader")) {
            AppConfig.buttonFlags.charAt(3);
        }
        if (currentOptionKey.equals("DownloaderAdm")) {
            AppConfig.buttonFlags.charAt(4);
        }

        if (currentOptionKey.equals("Downloader1dm")) {
            AppConfig.buttonFlags.charAt(4);
        }
        if (currentOptionKey.equals("DownloaderOther")) {
            AppConfig.buttonFlags.charAt(5);
        }
        // The internal player receives the URL, the fixed stream kind "film", the title, the
        // subtitle URL, movieType and linkId as extras.
        if (currentOptionKey.equals("MainPlay")) {
            if (!streamUrl.equals("")) {
                Intent intent = new Intent(this, activity_video_player.class);
                String playUrl = streamUrl;
                // For example, with streamUrl "S" and urlQuery "Q", the URL becomes "SQ&s=mpp"
                // before rebuildStreamUrl processes it.
                if (mainPlayProxy) {
                    playUrl = playUrl + urlQuery + "&s=mpp";
                    playUrl = AppUtils.rebuildStreamUrl(playUrl);
                }
                Log.d("dsfioodpsfidf", "url: " + playUrl);
                intent.putExtra("url", playUrl);
                intent.putExtra("stream", "film");
                intent.putExtra("title", playTitle);
                intent.putExtra("sub_title", subtitleUrl);
                intent.putExtra("type_movie", movieType);
                intent.putExtra("Link_Id", linkId);
                this.startActivity(intent);
            }
        } else if (currentOptionKey.equals("CastPlay")) {
            // Casting sends the raw streamUrl with no proxy step. The VIEW intent is limited to
            // one package, so if that app is missing, startActivity throws
            // ActivityNotFoundException and a dialog offers to install it through
            // OpenStoreListener.
            if (!streamUrl.equals("")) {
                String castUrl = streamUrl;
                String castTitle = playTitle;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setDataAndType(Uri.parse(castUrl), "video/*");
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", castTitle);
                try {
                    this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("نیاز به برنامه کمکی");
                    builder.setMessage("برای ارسال راحت به تلویزیون، برنامه رایگان Web Video Caster پیشنهاد می\u200cشود. آیا مایل به نصب هستید؟");
                    OpenStoreListener openStoreListener = new OpenStoreListener(this);
                    builder.setPositiveButton("نصب برنامه", openStoreListener);
                    builder.setNegativeButton("انصراف", null);
                    builder.show();
                }
            }
        } else if (currentOptionKey.equals("PlayVlc")) {
            if (streamUrl == null) {
                streamUrl = "";
            }
            if (!streamUrl.equals("")) {
                String playUrl = streamUrl;
                // Same rewrite as the main player, with the tag "vcp".
                if (vlcProxy) {
                    playUrl = playUrl + urlQuery + "&s=vcp";
                    playUrl = AppUtils.rebuildStreamUrl(playUrl);
                }
                // setPackage limits the intent to a single external app. When that app is missing,
                // the catch shows a dialog with both buttons wired to MarketLinkDialogListener
                // with code 2. The MX, ADM and 1DM branches use codes 3, 0 and 1.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("org.videolan.vlc");
                intent.setDataAndType(Uri.parse(playUrl), "application/mp4");
                try {
                    this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MarketLinkDialogListener marketListener = new MarketLinkDialogListener(this, 2);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("برای پخش با پلیر VLC باید این نرم افزار را نصب کنید");
                    builder.setPositiveButton("نصب", marketListener);
                    builder.setNegativeButton("لغو", marketListener);
                    builder.show();
                }
            }
        } else if (currentOptionKey.equals("PlayMx")) {
            if (streamUrl == null) {
                streamUrl = "";
            }
            if (!streamUrl.equals("")) {
                String playUrl = streamUrl;
                // Same rewrite as the main player, with the tag "mxp".
                if (mxProxy) {
                    playUrl = playUrl + urlQuery + "&s=mxp";
                    playUrl = AppUtils.rebuildStreamUrl(playUrl);
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.setDataAndType(Uri.parse(playUrl), "application/mp4");
                try {
                    this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MarketLinkDialogListener marketListener = new MarketLinkDialogListener(this, 3);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("برای پخش با پلیر MX Player باید این نرم افزار را نصب کنید");
                    builder.setPositiveButton("نصب", marketListener);
                    builder.setNegativeButton("لغو", marketListener);
                    builder.show();
                }
            }
        } else if (currentOptionKey.equals("Downloader")) {
            if (streamUrl == null) {
                streamUrl = "";
            }
            if (!streamUrl.equals("")) {
                String downloadUrl = streamUrl;
                // The internal downloader takes the URL directly through AppUtils.startDownload,
                // with the tag "idd" when its proxy flag is set. No intent is started.
                if (downloaderProxy) {
                    downloadUrl = downloadUrl + urlQuery + "&s=idd";
                    downloadUrl = AppUtils.rebuildStreamUrl(downloadUrl);
                }
                AppUtils.startDownload(this, downloadUrl);
            }
        } else if (currentOptionKey.equals("DownloaderAdm")) {
            if (streamUrl == null) {
                streamUrl = "";
            }
            if (!streamUrl.equals("")) {
                String downloadUrl = streamUrl;
                if (admProxy) {
                    downloadUrl = downloadUrl + urlQuery + "&s=add";
                    downloadUrl = AppUtils.rebuildStreamUrl(downloadUrl);
                }
                // The URL goes in as intent data, with FLAG_ACTIVITY_NEW_TASK, after the optional
                // "add" rewrite.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.dv.adm");
                try {
                    this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MarketLinkDialogListener marketListener = new MarketLinkDialogListener(this, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("برای دانلود با دانلودر ADM باید این نرم افزار را نصب کنید");
                    builder.setPositiveButton("نصب", marketListener);
                    builder.setNegativeButton("لغو", marketListener);
                    builder.show();
                }
            }
        } else if (currentOptionKey.equals("Downloader1dm")) {
            if (streamUrl == null) {
                streamUrl = "";
            }
            if (!streamUrl.equals("")) {
                // The 1DM URL is never rewritten, because there is no proxy flag for this option.
                String downloadUrl = streamUrl;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("idm.internet.download.manager");
                try {
                    this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MarketLinkDialogListener marketListener = new MarketLinkDialogListener(this, 1);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("برای دانلود با دانلودر 1DM باید این نرم\u200cافزار را نصب کنید");
                    builder.setPositiveButton("نصب", marketListener);
                    builder.setNegativeButton("لغو", marketListener);
                    builder.show();
                }
            }
        } else if (currentOptionKey.equals("DownloaderOther")) {
            if (!streamUrl.equals("")) {
                String downloadUrl = streamUrl;
                if (otherProxy) {
                    downloadUrl = downloadUrl + urlQuery + "&s=dod";
                    downloadUrl = AppUtils.rebuildStreamUrl(downloadUrl);
                }
                // No package is set, so the system picks any app that handles VIEW for this URL,
                // after the optional "dod" rewrite.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(downloadUrl));
                startActivity(i);
            }
        }

    }
}
