/*
 * Shows the details screen for one video. It reads the id, title, poster and an optional draft
 * comment from the launching intent, wires click and focus listeners to the screen's controls, and
 * queues a details request whose listener receives this screen. Comments are held as JSON text in
 * commentsJson, and appendComments adds them to the list a few at a time, with commentOffset
 * recording how far it has got. Each opened id is also appended to a capped "LastViews" history in
 * shared preferences. Network calls are skipped while a VPN is reported active, and showLoginPopup
 * shows a sign-in prompt worded for the action that was blocked.
 */
package com.brademex.madp2.Acts;

import unnamed.PopupUtils;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StatusBarActivity;
import unnamed.AppConfig;
import unnamed.DismissClickListener;
import com.squareup.picasso.Picasso;
import unnamed.CardAdapter;
import unnamed.MultiViewAdapter;
import unnamed.ParamsRequest;
import unnamed.FavsFragment;
import unnamed.CommentItem;
import unnamed.TimeoutRetryPolicy;
import com.squareup.picasso.RequestCreator;
import unnamed.VolleyHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import unnamed.DetailsClickListener;
import unnamed.ActivityDetailsResponseListener;
import unnamed.BuyAccountOkListener;
import unnamed.LinkPosterAdapter;
import unnamed.StringUtils;
import unnamed.VideoDetailsCallback;
import unnamed.PostRequest;
import unnamed.AppUtils;
import unnamed.DetailsFocusListener;
import unnamed.RowClickListener;

public class activity_detials_video extends StatusBarActivity {
    public static final int defaultMode = 0;
    public TextView titleText;
    public RecyclerView castRecycler;
    public TextView yearText;
    public CardAdapter castAdapter;
    /**
     * Id from the "videoid" extra, set to "" when that extra is missing; an empty id skips the
     * list setup, the details request and the history entry.
     */
    public String videoId;
    public ArrayList castList;
    public String requestKind;
    public RelativeLayout castsListLayout;
    public String movieTitle;
    public RelativeLayout addPlaylistLayout;
    public String commentText;
    public CheckBox spoilerCheck;
    public String posterUrl;
    public TextView genreText;
    public TextView countryText;
    public TextView imdbText;
    public TextView descriptionText;
    public RelativeLayout playLayout;
    public RelativeLayout favoriteLayout;
    public Button sendCommentButton;
    public EditText commentInput;
    public RelativeLayout commentLoadingLayout;
    public ImageView favoriteIcon;
    public ImageView playIcon;
    public TextView favoriteText;
    public RecyclerView commentsRecycler;
    public ArrayList commentList;
    public MultiViewAdapter commentAdapter;
    public RecyclerView relatedRecycler;
    public ArrayList relatedList;
    public LinkPosterAdapter relatedAdapter;
    public RecyclerView collectionRecycler;
    public ArrayList collectionList;
    public LinkPosterAdapter collectionAdapter;
    public LinearLayout collectionLayout;
    public ArrayList extraList;
    public ArrayList subtitleLinks;
    public LinkPosterAdapter subtitleAdapter;
    public String seriesLinks;
    public String movieLinks;
    public ProgressBar progressBar;
    /**
     * When true, going back reloads the favourites lists, but only if the main screen has added
     * its favourites page; onCreate sets it to false.
     */
    public boolean shouldExitToMain;
    public String subtitlesJson;
    public SwipeRefreshLayout swipeRefresh;
    public TextView moreCommentsText;
    public TextView gavaninText;
    public Button showAllCommentsButton;
    /**
     * Raw JSON array text of all comments; appendComments parses it again on every call, so empty
     * or malformed text adds nothing.
     */
    public String commentsJson;
    /**
     * Index in the commentsJson array of the next comment to show; it only grows, by one for each
     * comment appendComments adds.
     */
    public int commentOffset;
    public String favState;
    public WebView trailerWebView;
    public Button moreButton;
    public Button suggestButton;
    public RelativeLayout trailerLayout;
    public LinearLayout seriesStateLayout;
    public TextView seriesStateText;
    public ImageView posterImage;
    public String multiSession;
    public ImageView posterImage2;
    public LinearLayout subtitleBoxLayout;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Both flags must hold before the favourites lists are reset and a page is requested
        // again.
        if (shouldExitToMain && activity_main.favsPageAdded) {
            FavsFragment.resetLists();
            FavsFragment.loadNextPage(this);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_detials_video);
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.Swipe_ActDetils);
        // Show the refresh spinner at once, before any data has been requested.
        this.swipeRefresh.setRefreshing(true);
        this.multiSession = "";
        this.subtitlesJson = "";
        this.seriesLinks = "";
        this.movieLinks = "";
        this.commentsJson = "";
        this.commentOffset = 0;
        this.commentList = new ArrayList();
        this.relatedList = new ArrayList();
        this.collectionList = new ArrayList();
        this.extraList = new ArrayList();
        this.subtitleLinks = new ArrayList();
        this.castList = new ArrayList();
        this.favState = "";
        this.shouldExitToMain = false;
        ImageView eyeIcon = (ImageView) findViewById(R.id.ImgEye_ActDetialsVideo);
        ImageView timeIcon = (ImageView) findViewById(R.id.ImgTime_ActDetialsVideo);
        ImageView genreIcon = (ImageView) findViewById(R.id.ImgGenre_ActDetialsVideo);
        ImageView earthIcon = (ImageView) findViewById(R.id.ImgEarth_ActDetialsVideo);
        this.posterImage = (ImageView) findViewById(R.id.ImgPoster_ActDetialsVideo);
        this.posterImage2 = (ImageView) findViewById(R.id.ImgPoster2_ActDetialsVideo);
        this.moreCommentsText = (TextView) findViewById(R.id.TxtMoreComment);
        this.gavaninText = (TextView) findViewById(R.id.TxtGavanin);
        this.trailerWebView = (WebView) findViewById(R.id.WebView_pish);
        this.moreButton = (Button) findViewById(R.id.btn_more);
        this.suggestButton = (Button) findViewById(R.id.btn_add_pishnahad);
        this.showAllCommentsButton = (Button) findViewById(R.id.BtnShowAllComment_ActDetilsVideo);
        this.titleText = (TextView) findViewById(R.id.TxtTitle_ActDetialsVideo);
        this.yearText = (TextView) findViewById(R.id.TxtYear_ActDetialsVideo);
        TextView viewCountText = (TextView) findViewById(R.id.TxtView_ActDetialsVideo);
        TextView durationText = (TextView) findViewById(R.id.TxtTime_ActDetialsVideo);
        this.genreText = (TextView) findViewById(R.id.TxtJenre_ActDetialsVideo);
        this.countryText = (TextView) findViewById(R.id.TxtCountry_ActDetialsVideo);
        this.imdbText = (TextView) findViewById(R.id.TxtImdb_ActDetialsVideo);
        this.descriptionText = (TextView) findViewById(R.id.TxtDes_ActDetialsVideo);
        this.relatedRecycler = (RecyclerView) findViewById(R.id.RecyclerRelated_ActDetialsVideo);
        this.collectionRecycler = (RecyclerView) findViewById(R.id.RecyclerCollection_ADV);
        this.playLayout = (RelativeLayout) findViewById(R.id.BtnPlay_ActDetialsVideo);
        this.favoriteLayout = (RelativeLayout) findViewById(R.id.BtnAddFave_ADV);
        this.sendCommentButton = (Button) findViewById(R.id.BtnSendComment_ActDetilsVideo);
        this.commentInput = (EditText) findViewById(R.id.EditTxtComment_ActDetilsVideo);
        this.commentLoadingLayout = (RelativeLayout) findViewById(R.id.RelLoadingCommect_ActDetilsVideo);
        this.trailerLayout = (RelativeLayout) findViewById(R.id.RelPlayTrailer_ActDetiles);
        RelativeLayout learnSubtitleLayout = (RelativeLayout) findViewById(R.id.RelLearnPlaySubtitle_ActDetiles);
        this.seriesStateLayout = (LinearLayout) findViewById(R.id.LinStateSerie_ActDetialsVideo);
        this.subtitleBoxLayout = (LinearLayout) findViewById(R.id.RelLinSubtitleBox_ActDetiles);
        this.collectionLayout = (LinearLayout) findViewById(R.id.LinCollection_ADV);
        this.seriesStateText = (TextView) findViewById(R.id.TxtStateSerie_ActDetialsVideo);
        this.favoriteIcon = (ImageView) findViewById(R.id.IconBtnFave_ADV);
        this.playIcon = (ImageView) findViewById(R.id.Icon584287);
        this.favoriteText = (TextView) findViewById(R.id.TxtBtnFave_ADV);
        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.RelBack_ActDetialsVideo);
        RelativeLayout downloadSubtitleLayout = (RelativeLayout) findViewById(R.id.RelDownloadSubTitle_ActDetiles);
        this.spoilerCheck = (CheckBox) findViewById(R.id.ChkSpoiler);
        this.progressBar = (ProgressBar) findViewById(R.id.ProgBtn3);
        this.castRecycler = (RecyclerView) findViewById(R.id.RecyclerCast_ADV);
        this.castsListLayout = (RelativeLayout) findViewById(R.id.RelCastsList_ADV);
        this.addPlaylistLayout = (RelativeLayout) findViewById(R.id.RelAdd_Pls);
        // Theme mode "1" picks the night play and star icons; any other value picks the day ones.
        if (AppConfig.themeMode.equals("1")) {
            this.playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_night));
            this.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_star_w));
        } else {
            this.playIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_day));
            this.favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_star));
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.videoId = extras.getString("videoid");
            this.requestKind = extras.getString("what");
            String id = this.videoId;
            // A missing "videoid" extra becomes "", so currentVideoId and the later equals checks
            // never see null.
            if (id == null) {
                this.videoId = "";
                id = this.videoId;
            }
            AppConfig.currentVideoId = id;
            // Adapters and the details request are set up only for a non-empty id; otherwise the
            // screen shows only what the intent carried.
            if (!this.videoId.equals("")) {
                this.commentsRecycler = (RecyclerView) findViewById(R.id.RecyclerComments_ActDetialsVideo);
                this.commentsRecycler.setNestedScrollingEnabled(false);
                this.commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
                // The adapter wraps commentList, the same list appendComments fills, so
                // notifyDataSetChanged is enough to show new comments.
                this.commentAdapter = new MultiViewAdapter(this.commentList, this, this.commentsRecycler, 2);
                this.commentsRecycler.setAdapter(this.commentAdapter);
                // Orientation 0 is horizontal and reverseLayout is true, so the cast, related and
                // collection rows lay items out from the right end.
                this.castRecycler.setLayoutManager(new LinearLayoutManager(this, 0, true));
                this.castAdapter = new CardAdapter(this.castList, this, this.castRecycler, 0);
                this.castRecycler.setAdapter(this.castAdapter);
                this.relatedRecycler.setLayoutManager(new LinearLayoutManager(this, 0, true));
                this.relatedAdapter = new LinkPosterAdapter(1, this, this.relatedList);
                this.relatedRecycler.setAdapter(this.relatedAdapter);
                this.collectionRecycler.setLayoutManager(new LinearLayoutManager(this, 0, true));
                this.collectionAdapter = new LinkPosterAdapter(1, this, this.collectionList);
                this.collectionRecycler.setAdapter(this.collectionAdapter);
                loadDetails(this);
                this.swipeRefresh.setOnRefreshListener(new VideoDetailsCallback(this, 0));
            }
            this.movieTitle = extras.getString("title");
            this.posterUrl = extras.getString("poster");
            this.commentText = "";
            if (extras.getString("commentText") != null) {
                this.commentText = extras.getString("commentText");
            }
            this.titleText.setText(this.movieTitle);
            // An empty poster URL loads null into both images, which Picasso shows as no image;
            // otherwise both views load the same URL scaled with fit.
            if (this.posterUrl.length() == 0) {
                Picasso.get().load((String) null).into(this.posterImage);
                Picasso.get().load((String) null).into(this.posterImage2);
            } else {
                RequestCreator posterRequest = Picasso.get().load(this.posterUrl);
                posterRequest.fit();
                posterRequest.into(this.posterImage);
                RequestCreator posterRequest2 = Picasso.get().load(this.posterUrl);
                posterRequest2.fit();
                posterRequest2.into(this.posterImage2);
            }
            // The listener classes tell their actions apart only by the integer mode: 3 poster, 4
            // playlist, 5 play, 6 subtitle download, 7 more comments, 8 show all comments.
            this.posterImage.setOnClickListener(new DetailsClickListener(this, 3));
            this.addPlaylistLayout.setOnClickListener(new DetailsClickListener(this, 4));
            if (this.commentText.length() > 0) {
                this.commentInput.setText(this.commentText);
            }
            this.playLayout.setOnClickListener(new DetailsClickListener(this, 5));
            AppUtils.setFocusBackground(this, this.playLayout, getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
            AppUtils.setFocusBackground(this, this.favoriteLayout, getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
            AppUtils.setFocusBackground(this, this.trailerLayout, getResources().getDrawable(R.drawable.radius_trailer));
            AppUtils.setFocusTint(this, backLayout, 0);
            downloadSubtitleLayout.setOnClickListener(new DetailsClickListener(this, 6));
            this.moreCommentsText.setOnClickListener(new DetailsClickListener(this, 7));
            this.moreCommentsText.setOnFocusChangeListener(new DetailsFocusListener(this, 1));
            this.showAllCommentsButton.setOnClickListener(new DetailsClickListener(this, 8));
            this.showAllCommentsButton.setOnFocusChangeListener(new DetailsFocusListener(this, 2));
        }
        // These three listeners are attached even when the intent has no extras, so back,
        // favourite and send comment always respond.
        backLayout.setOnClickListener(new DetailsClickListener(this, 0));
        this.favoriteLayout.setOnClickListener(new DetailsClickListener(this, 1));
        this.sendCommentButton.setOnClickListener(new DetailsClickListener(this, 2));
        this.sendCommentButton.setOnFocusChangeListener(new DetailsFocusListener(this, 0));
        // Viewed ids are kept in "LastViews" under "itemsList" as one string joined by "**",
        // newest at the end; viewing the same id again adds another entry.
        SharedPreferences sharedPreferences = getSharedPreferences("LastViews", 0);
        String viewedId = this.videoId;
        if (viewedId == null) {
            viewedId = "";
        }
        if (!viewedId.equals("")) {
            if (sharedPreferences.contains("itemsList")) {
                String separator = "**";
                StringBuilder builder = new StringBuilder();
                builder.append(sharedPreferences.getString("itemsList", ""));
                builder.append(separator);
                builder.append(viewedId);
                String itemsList = builder.toString();
                // split takes a regex, so the asterisks are escaped; for example "a**b" plus the
                // new id "c" gives ["a", "b", "c"].
                String[] items = itemsList.split("\\*\\*");
                // Drop the oldest entry once the history grows past 300 items
                if (items.length > 300) {
                    // Only the first entry is dropped, which holds the list at 300: 300 stored ids
                    // plus the new one make 301, trimmed back to 300.
                    String[] trimmed = new String[(items.length - 1)];
                    System.arraycopy(items, 1, trimmed, 0, items.length - 1);
                    itemsList = TextUtils.join(separator, trimmed);
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("itemsList", itemsList);
                editor.apply();
                // Return so the first-view branch below does not overwrite the list with the
                // single id.
                return;
            }
            // First recorded view: the list starts as just this id.
            SharedPreferences.Editor newEditor = sharedPreferences.edit();
            newEditor.putString("itemsList", viewedId);
            newEditor.apply();
        }
    }

    /** A comment's delete button: the comment is removed on the server, then from the list. */
    @Override
    public void deleteComment(int position, CommentItem comment) {
        // Runs the row listener's delete action (mode 1) directly, as if its button had been
        // tapped, passing null because no view is involved.
        new RowClickListener(this.commentAdapter, comment, position, 1).onClick(null);
    }

    /**
     * Sends a new comment along with its spoiler value; success goes to VideoDetailsCallback mode
     * 3 and errors to mode 4. Nothing is sent while a VPN is active.
     */
    public final void postComment(String url, String comment, String spoiler, String extra) {
        if (!AppUtils.isVpnActive()) {
            RequestQueue queue = VolleyHelper.getRequestQueue(this);
            PostRequest postRequest = new PostRequest(url, new VideoDetailsCallback(this, 3), new VideoDetailsCallback(this, 4), comment, spoiler, extra, 1);
            // Replies to this post are not stored in Volley's cache.
            postRequest.setShouldCache(false);
            queue.add(postRequest);
        }
    }

    /**
     * Queues the details request to videoUrl + "detials"; the same listener class, built with this
     * screen and the given context, handles both the reply and the error.
     */
    public final void loadDetails(Context context) {
        if (!AppUtils.isVpnActive()) {
            try {
                String url = activity_main.videoUrl + "detials";
                Log.e("sdofispdofidsf", "url: ".concat(url));
                RequestQueue queue = VolleyHelper.getRequestQueue(context);
                Request request = new ParamsRequest(this, url, new ActivityDetailsResponseListener(this, context), new ActivityDetailsResponseListener(this, context), 3);
                request.setRetryPolicy(new TimeoutRetryPolicy(500000));
                queue.add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds the next comments from commentsJson, starting at commentOffset. Once every comment has
     * been shown, it hides the more link and shows the show-all button if there are 30 or more
     * comments.
     */
    public final void appendComments() {
        try {
            // new JSONArray throws on "" or malformed text; the catch below then leaves the list
            // unchanged.
            JSONArray jsonArray = new JSONArray(this.commentsJson);
            if (jsonArray.length() > 0) {
                if (this.commentOffset < jsonArray.length()) {
                    this.moreCommentsText.setVisibility(0);
                    // count starts at 1 and rises before each add, so the break at 5 comes after
                    // four comments: with offset 0 and 10 comments, indexes 0 to 3 are added and
                    // the offset becomes 4.
                    int count = 1;
                    for (int index = this.commentOffset; index < jsonArray.length(); index++) {
                        count++;
                        JSONObject jsonObject = jsonArray.getJSONObject(index);
                        // The sixth argument is always "No". A missing key throws, which ends this
                        // batch early but keeps the comments already added, and the next call
                        // starts again at the failing index.
                        this.commentList.add(new CommentItem(jsonObject.getString("id"), jsonObject.getString("des"), jsonObject.getString("sal"), jsonObject.getString("name"), jsonObject.getString("des_admin"), "No", jsonObject.getString("spoyl")));
                        this.commentOffset++;
                        // Stop after one page of comments
                        if (count == 5) {
                            this.moreCommentsText.setVisibility(0);
                            break;
                        }
                    }
                    this.commentAdapter.notifyDataSetChanged();
                } else {
                    this.moreCommentsText.setVisibility(8);
                    // More than 29 means at least 30 comments in total.
                    if (jsonArray.length() > 29) {
                        this.showAllCommentsButton.setVisibility(0);
                    }
                }
            }
            // Runs on every successful parse, including an empty array.
            this.commentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a popup in the middle of the screen asking the user to sign in before the given
     * action. "play", "fav", "playlist", "comment" and "pishnahad" each get their own message, and
     * any other action gets a default message.
     */
    public final void showLoginPopup(String action) {
        View popupView = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.popup_buy_account, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, -1, -1, true);
        Button okButton = (Button) popupView.findViewById(R.id.PopupBuyAcc_BtnOk);
        Button noButton = (Button) popupView.findViewById(R.id.PopupBuyAcc_BtnNo);
        TextView messageView = (TextView) popupView.findViewById(R.id.PopupBuyAcc_TxtMsg);
        if (action.equals("play")) {
            messageView.setText("جهت پخش رسانه ابتدا وارد حساب کاربری خود شوید");
        } else if (action.equals("fav")) {
            messageView.setText("جهت افزودن به لیست علاقه مندی ابتدا وارد حساب کاربری خود شوید");
        } else if (action.equals("playlist")) {
            messageView.setText("جهت افزودن به پلی لیست ابتدا وارد حساب کاربری خود شوید");
        } else if (action.equals("comment")) {
            messageView.setText("جهت ارسال نظر ابتدا وارد حساب کاربری خود شوید");
        } else if (action.equals("pishnahad")) {
            messageView.setText("ابتدا وارد حساب کاربری خود شوید");
        } else {
            messageView.setText("جهت دانلود ابتدا وارد حساب کاربری خود شوید");
        }
        okButton.setText("ورود");
        // The OK button is relabelled and given the popup through BuyAccountOkListener mode 0; the
        // No button only dismisses it.
        okButton.setOnClickListener(new BuyAccountOkListener(this, popupWindow, 0));
        noButton.setOnClickListener(new DismissClickListener(popupWindow, 4));
        // Gravity 17 is CENTER; playLayout only supplies the window the popup is attached to.
        popupWindow.showAtLocation(this.playLayout, 17, 0, 0);
    }
}
