/*
 * One click handler serves the video details screen. The kind chosen at construction picks the
 * action, and each action reads and writes fields on the activity and on the static AppConfig. The
 * actions are going back, toggling a favourite, sending a comment, opening the poster, adding to a
 * playlist, opening links, showing the download popup, and loading more comments, and any other
 * kind opens the user's comment picker. Several actions check an account string in AppConfig first
 * and otherwise show a login popup tagged with the action's name. Flags throughout are strings
 * compared with "T" and "F".
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_my_comments;
import com.brademex.madp2.Acts.activity_show_img;
import com.brademex.madp2.Acts.activity_show_links;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DetailsClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 to 7 each have their own case, and every other value opens
     * the comment picker.
     */
    public final int kind;
    public final activity_detials_video activity;

    public DetailsClickListener(activity_detials_video activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // A non-empty accountId is required. When it is empty, the login popup opens with
                // the tag "fav" and nothing is sent.
                if (!AppConfig.accountId.equals("")) {
                    activity.shouldExitToMain = true;
                    // The values 0 and 8 are View.VISIBLE and View.GONE: the progress bar appears
                    // and the favourite layout is removed from the layout.
                    activity.progressBar.setVisibility(0);
                    activity.favoriteLayout.setVisibility(8);
                    String favUrl;
                    // A favState of "F" selects the "new" endpoint; any other value selects
                    // "del".
                    if (activity.favState.equals("F")) {
                        favUrl = activity_main.favsUrl + "new";
                    } else {
                        favUrl = activity_main.favsUrl + "del";
                    }
                    // The favourite toggle reuses postComment and passes the account id, video id
                    // and account key to the chosen endpoint.
                    activity.postComment(favUrl, AppConfig.accountId, activity.videoId, AppConfig.accountKey);
                    break;
                } else {
                    activity.showLoginPopup("fav");
                    break;
                }
            case 2:
                // Concatenating with "" turns the editable text into a String. Only comments of
                // two or more characters go on; for example "a" (length 1) shows the
                // R.string.Comment toast instead.
                String comment = "" + activity.commentInput.getText();
                if (comment.length() > 1) {
                    // Sending requires a non-empty loginToken, which is a different field from the
                    // accountId that the favourite check uses.
                    if (!AppConfig.loginToken.equals("")) {
                        String sendUrl = activity_main.videoUrl + "send_comment";
                        // The spoiler flag is sent as "T" when the check box is ticked, else "F".
                        String isSpoilered = "F";
                        if (activity.spoilerCheck.isChecked()) {
                            isSpoilered = "T";
                        }
                        String videoId = activity.videoId;
                        // With a VPN active, nothing is sent, and the progress view and the
                        // button stay as they are.
                        if (!AppUtils.isVpnActive()) {
                            // The loading layout is shown and the send button hidden before the
                            // request is queued.
                            activity.commentLoadingLayout.setVisibility(0);
                            activity.sendCommentButton.setVisibility(8);
                            RequestQueue queue = VolleyHelper.getRequestQueue(activity);
                            // Two VideoDetailsCallback instances on the same activity, kinds 1 and
                            // 2, fill the two listener arguments. The video id, the comment text
                            // and the spoiler flag are passed along with them.
                            Request request = new PostRequest(sendUrl, new VideoDetailsCallback(activity, 1), new VideoDetailsCallback(activity, 2), videoId, comment, isSpoilered, 0);
                            // Caching is turned off and a TimeoutRetryPolicy built from 20000 is
                            // set before the request is added to the queue.
                            request.setShouldCache(false);
                            request.setRetryPolicy(new TimeoutRetryPolicy(20000));
                            queue.add(request);
                        }
                        break;
                    } else {
                        activity.showLoginPopup("comment");
                        break;
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.Comment), Toast.LENGTH_LONG).show();
                    break;
                }
            case 3:
                // A null posterUrl is stored back on the activity as "". Both a missing poster and
                // an empty one then do nothing, and later reads of the field get "" rather than
                // null.
                if (activity.posterUrl == null) {
                    activity.posterUrl = "";
                }
                if (!activity.posterUrl.equals("")) {
                    // The image viewer receives the poster URL under the extra "picurl".
                    Intent intent = new Intent(activity, activity_show_img.class);
                    intent.putExtra("picurl", activity.posterUrl);
                    activity.startActivity(intent);
                    break;
                }
                break;
            case 4:
                // Only a loggedIn value of exactly "T" opens the playlist sheet. Any other value
                // shows the login popup tagged "playlist".
                if (AppConfig.loggedIn.equals("T")) {
                    // The sheet adds this title, even when a details screen opened since named another.
                    AppConfig.currentVideoId = activity.videoId;
                    BaseDialogFragment playlistDialog = new PlaylistSheetFragment();
                    // The sheet is shown through the activity's support fragment manager under the
                    // tag "ListPlaylist".
                    playlistDialog.show(activity.getSupportFragmentManager(), "ListPlaylist");
                    break;
                } else {
                    activity.showLoginPopup("playlist");
                    break;
                }
            case 5:
                String linksData;
                String isMovie;
                // Series ("seryal") take links from seriesLinks with is_movie "0". Everything
                // else uses movieLinks with "1".
                if (activity.requestKind.equals("seryal")) {
                    linksData = activity.seriesLinks;
                    isMovie = "0";
                } else {
                    linksData = activity.movieLinks;
                    isMovie = "1";
                }
                // Empty link data shows a fixed toast and opens nothing. Non-empty data goes into
                // the static AppConfig.linksJson, not into the intent; only the video id, title,
                // poster, is_movie flag and multi-session flag travel as extras.
                if (!linksData.equals("")) {
                    AppConfig.linksJson = linksData;
                    Intent intent2 = new Intent(activity, activity_show_links.class);
                    intent2.putExtra("videoid", activity.videoId);
                    intent2.putExtra("title", activity.movieTitle);
                    intent2.putExtra("poster", activity.posterUrl);
                    intent2.putExtra("is_movie", isMovie);
                    intent2.putExtra("IsMultiSession", activity.multiSession);
                    activity.startActivity(intent2);
                    break;
                } else {
                    Toast.makeText(activity,
                            "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a ... \u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u062f\u06cc\u06af\u0631 \u0627\u0645\u062a\u062d\u0627\u0646 \u0646\u0645\u0627\u06cc\u06cc\u062f",
                            Toast.LENGTH_LONG).show();
                    break;
                }
            case 6:
                boolean z = false;
                // z is true unless downloadEnabled is exactly "F". "T" gives true, "X" gives true
                // through the second test, and "F" gives false. At first z means the account
                // checks must run; after them, a true z means the download popup is skipped.
                if (AppConfig.downloadEnabled.equals("T") || !AppConfig.downloadEnabled.equals("F")) {
                    z = true;
                }
                if (z) {
                    // With checks required there are three outcomes. Not logged in shows the login
                    // popup and leaves z true. Logged in with hasSubscription "T" clears z, so the
                    // download popup follows. Otherwise the buy-account popup opens and z stays
                    // true.
                    if (!AppConfig.loggedIn.equals("T")) {
                        activity.showLoginPopup("download");
                    } else if (AppConfig.hasSubscription.equals("T")) {
                        z = false;
                    } else {
                        // The buy-account popup is inflated from popup_buy_account and given a
                        // fixed message. OK goes to BuyAccountOkListener kind 1, and No is
                        // dismissed through DismissClickListener kind 5.
                        View buyView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                                .inflate(R.layout.popup_buy_account, null);
                        PopupWindow buyPopup = PopupUtils.createPopupWindow(buyView, -1, -1, true);
                        Button btnOk = (Button) buyView.findViewById(R.id.PopupBuyAcc_BtnOk);
                        Button btnNo = (Button) buyView.findViewById(R.id.PopupBuyAcc_BtnNo);
                        ((TextView) buyView.findViewById(R.id.PopupBuyAcc_TxtMsg))
                                .setText("\u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0634\u0645\u0627 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0641\u0639\u0627\u0644 \u0646\u062f\u0627\u0631\u062f. \u062c\u0647\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0631\u0633\u0627\u0646\u0647 \u0627\u0628\u062a\u062f\u0627 \u0627\u0634\u062a\u0631\u0627\u06a9 \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f");
                        btnOk.setOnClickListener(new BuyAccountOkListener(activity, buyPopup, 1));
                        btnNo.setOnClickListener(new DismissClickListener(buyPopup, 5));
                        // Focus starts on OK, and each button gets the popup buttons' focus colours.
                        btnOk.requestFocus();
                        btnOk.setOnFocusChangeListener(new ButtonFocusColorListener(btnOk, activity, 3));
                        btnNo.setOnFocusChangeListener(new ButtonFocusColorListener(btnNo, activity, 0));
                        // Both popups are shown over swipeRefresh with gravity 17 (Gravity.CENTER)
                        // and no offset.
                        buyPopup.showAtLocation(activity.swipeRefresh, 17, 0, 0);
                    }
                }
                // Reached when downloadEnabled is "F", or when the user is logged in and has a
                // subscription.
                if (!z) {
                    View playlistView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                            .inflate(R.layout.popup_show_playlist, null);
                    PopupWindow playlistPopup = PopupUtils.createPopupWindow(playlistView, -1, -1, true);
                    RelativeLayout showDlButton = (RelativeLayout) playlistView.findViewById(R.id.PopupPlayLis_RelBtnShowDl);
                    View okButton = (RelativeLayout) playlistView.findViewById(R.id.PopupPlayList_LinBtnOk);
                    RecyclerView playlistRecycler = (RecyclerView) playlistView.findViewById(R.id.PopupPlayList_Recycler);
                    ImageView closeIcon = (ImageView) playlistView.findViewById(R.id.PopupPlayLis_IcClose);
                    TextView titleText = (TextView) playlistView.findViewById(R.id.PopupPlayList_TxtTitle);
                    View guideText = (TextView) playlistView.findViewById(R.id.PopupPlayList_TxtLearn);
                    Switch downloadSwitch = (Switch) playlistView.findViewById(R.id.PopupPlayLis_SwitchDl);
                    View filterButton = (RelativeLayout) playlistView.findViewById(R.id.RelSelectFilter_ActFilter);
                    TextView weekText = (TextView) playlistView.findViewById(R.id.TxtSelectWeek_ActFilters);
                    LinearLayout weekList = (LinearLayout) playlistView.findViewById(R.id.LinWeekListTab3_ActFilters);
                    // A null multiSession becomes "F", which hides the guide text.
                    if (activity.multiSession == null) {
                        activity.multiSession = "F";
                    }
                    if (activity.multiSession.equals("F")) {
                        guideText.setVisibility(8);
                    }
                    playlistRecycler.setLayoutManager(new LinearLayoutManager(activity));
                    // A fresh adapter over subtitleLinks is kept on the activity. The list is then
                    // cleared and the adapter refreshed, so links from an earlier popup are
                    // dropped.
                    playlistRecycler.setAdapter(activity.subtitleAdapter = new LinkPosterAdapter(0, activity, activity.subtitleLinks));
                    activity.subtitleLinks.clear();
                    activity.subtitleAdapter.notifyDataSetChanged();
                    playlistRecycler.removeAllViewsInLayout();
                    // A null subtitlesJson is stored back as "". An absent value therefore leaves
                    // the list empty and keeps the filter button shown; the guide is then shown or
                    // hidden by multiSession alone.
                    if (activity.subtitlesJson == null) {
                        activity.subtitlesJson = "";
                    }
                    // A non-empty subtitlesJson is read as a JSON array of objects with "title" and
                    // "link". The filter button and guide are hidden in that case.
                    if (!activity.subtitlesJson.equals("")) {
                        filterButton.setVisibility(8);
                        guideText.setVisibility(8);
                        try {
                            JSONArray links = new JSONArray(activity.subtitlesJson);
                            int length = links.length();
                            for (int i = 0; i < length; i++) {
                                // Each entry is parsed in its own try, so an entry missing "title"
                                // or "link" is logged and skipped while the rest are still added.
                                // A string that is not a JSON array is logged and adds nothing.
                                try {
                                    JSONObject linkObject = links.getJSONObject(i);
                                    String linkTitle = linkObject.getString("title");
                                    String downloadUrl = linkObject.getString("link");
                                    // Each link becomes a LinkItem of type "download" that carries
                                    // the movie title and poster, with the other string fields
                                    // left empty.
                                    activity.subtitleLinks.add(new LinkItem("", linkTitle, downloadUrl, "download", activity.movieTitle, activity.posterUrl, "", false, "", "", "", "", "", "", "", "", "", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // The OK button dismisses the popup through DismissClickListener kind 6.
                    okButton.setOnClickListener(new DismissClickListener(playlistPopup, 6));
                    playlistPopup.showAtLocation(activity.swipeRefresh, 17, 0, 0);
                    break;
                }
                break;
            case 7:
                activity.appendComments();
                break;
            default:
                // Any kind not matched above opens activity_my_comments with the title, the video
                // id and the action "select_comment".
                Intent commentsIntent = new Intent(activity, activity_my_comments.class);
                commentsIntent.putExtra("title", activity.movieTitle);
                commentsIntent.putExtra("action", "select_comment");
                commentsIntent.putExtra("videoid", activity.videoId);
                activity.startActivity(commentsIntent);
                break;
        }
    }
}
