/*
 * Runs the title screens against the test server as a user does: a title is opened from home, then
 * its details, spoilers, favourite, comments, login and payment gates, playlists, my comments,
 * news page and poster zoom are checked. Tests that change server data first call newUser, which
 * signs up a random account and keeps its name and token in this instance. home writes those into
 * the preferences the splash reads, and open follows the splash to a title's details. Server state
 * is checked through api, which calls the same endpoints as this user, and the pinch test builds
 * its two-finger touch events by hand.
 */
package com.brademex.madp2;

import static com.brademex.madp2.AccountJobsTest.get;
import static com.brademex.madp2.BrowseHomeTest.popup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_casts;
import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_my_comments;
import com.brademex.madp2.Acts.activity_playlist;
import com.brademex.madp2.Acts.activity_playlist_show;
import com.brademex.madp2.Acts.activity_show_img;
import com.brademex.madp2.Acts.activity_show_news;
import com.brademex.madp2.Acts.activity_splash;
import com.brademex.madp2.Acts.activity_video_player;
import com.brademex.madp2.Other.TouchImageView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

import unnamed.PlaylistSheetFragment;

/**
 * The title jobs (details, favourite, comments, the links gate, playlists, my comments, news and
 * pictures), run from a title on the home screen as a user runs them against the stubs/ server,
 * and the rules they rest on. Each test that changes the server uses an account of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleJobsTest {
    /**
     * Both fields empty means a guest. newUser fills them, and every later api call and home boot
     * sends them.
     */
    private String user = "", token = "";

    /** GETs a server path; the reply's text. */
    /** A server API call as this test's user; the reply's "all" rows (or the reply itself). */
    JSONArray api(String group, String query) throws Exception {
        // The "all" value arrives as a string holding a JSON array, so it is parsed a second time.
        // A reply without it is wrapped as a one-row array, so callers can always index rows.
        JSONObject r = new JSONObject(get("app-plus/" + group + ".php?key=k&user_name=" + user + "&token=" + token + "&" + query));
        return r.has("all") ? new JSONArray(r.getString("all")) : new JSONArray().put(r);
    }

    /** Signs up and activates a new account on the server; it becomes this test's user. */
    void newUser() throws Exception {
        // A random seven-digit suffix is zero-padded, so 42 becomes "0000042"; each test gets an
        // account of its own on the shared server.
        user = String.format("0938%07d", new Random().nextInt(10_000_000));
        get("app-plus/users.php?key=k&action=new&name=Tara&user_name=" + user + "&pass=pw123");
        // Activating the account with the code returns the token that api and home then send.
        token = new JSONObject(get("app-plus/users.php?key=k&action=encode&user_name=" + user + "&encode=12345")).getString("token");
    }

    /** Boots the app with this test's saved login ("" for a guest) and follows the splash home. */
    activity_main home() throws Exception {
        AppHost.bootAppWithServer();
        // commit writes synchronously, so the login is in place before the splash starts and reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefers", 0).edit()
                .putString("username", user).putString("t", token).commit();
        AppHost.start(activity_splash.class, null);
        activity_main main = AppHost.followNext(20000);
        assertNotNull(main);
        return main;
    }

    /** Taps a title on the home screen and opens its details once they have arrived. */
    activity_detials_video open(String title) throws Exception {
        activity_main main = home();
        View root = main.getWindow().getDecorView();
        // The home rows load in the background, so the title is tapped only once a TextView with
        // exactly that text is on screen.
        assertTrue(AppHost.runUntil(() -> find(root, title) != null, 15000));
        tap(find(root, title));
        activity_detials_video details = AppHost.followNext(5000);
        // The play layout turning visible marks the details as loaded, so callers can read the
        // lists and fields at once.
        assertTrue(AppHost.runUntil(() -> details.playLayout.getVisibility() == View.VISIBLE, 15000));
        return details;
    }

    /** The TextView under root that shows the text, or null. */
    static View find(View v, String text) {
        // The whole text must match exactly, and the search goes depth-first, so the first match
        // in tree order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest of its parents that takes clicks. */
    static void tap(View v) {
        // The click listener often sits on a parent of the text, so the walk climbs until it finds
        // one. A view with no clickable ancestor walks off the top of the tree and throws.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The settle lets work posted by the click run before the caller checks anything.
        AppHost.settle(50);
    }

    /** The row of the list at the position, once laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The wait's result is ignored, so a row still unbound after five seconds makes the next
        // line throw a NullPointerException.
        AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String started() {
        Intent next = AppHost.nextStarted();
        // Returns null when no activity was started since the last check.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void detailsShowTheTitleAndOpenItsParts() throws Exception {
        activity_detials_video d = open("Harbor Storm");
        String screen = AppHost.screenText(d);
        for (String s : new String[] {"Harbor Storm", "2024", "Action - Drama", "France", "The storm everyone in the harbour feared."}) {
            // Matching with the trailing newline makes each value end one of the screen's text
            // lines, so it cannot match inside a longer one.
            assertTrue(s, screen.contains(s + "\n"));
        }
        assertTrue(d.imdbText.getText().toString().startsWith("IMDB"));
        assertTrue(d.posterUrl.endsWith("img/poster-9.png"));
        tap(find(d.castRecycler, "Lena Moor"));
        Intent cast = AppHost.nextStarted();
        assertEquals(activity_casts.class.getName(), cast.getComponent().getClassName());
        assertEquals("1", cast.getStringExtra("id"));
        tap(find(d.relatedRecycler, "The Silent Harbor"));
        // Each tapped row starts a details screen for its own title id: 1 for the related title
        // and 5 for the collection one.
        assertEquals("1", AppHost.nextStarted().getStringExtra("videoid"));
        tap(find(d.collectionRecycler, "Harbor Lights"));
        assertEquals("5", AppHost.nextStarted().getStringExtra("videoid"));
        d.trailerLayout.performClick();
        Intent trailer = AppHost.nextStarted();
        assertEquals(activity_video_player.class.getName(), trailer.getComponent().getClassName());
        assertTrue(trailer.getStringExtra("url").endsWith("trailer=9"));
        // The trailer web view loads the upcoming page for title 9, with the night-mode parameter
        // added.
        assertTrue(shadowOf(d.trailerWebView).getLastLoadedUrl().contains("web/upcoming?id=9&nightmode="));
        d.moreButton.performClick();
        assertEquals(View.GONE, d.trailerWebView.getVisibility());
        int casts = d.castList.size(), related = d.relatedList.size();
        // A pull-to-refresh reload of the same screen. The lists come back at their old sizes,
        // which shows the reload replaces them instead of appending to them.
        new unnamed.VideoDetailsCallback(d, 0).onRefresh();
        assertTrue(AppHost.runUntil(() -> d.relatedList.size() == related, 10000));
        assertEquals(casts, d.castList.size());
        assertEquals(2, d.collectionList.size());
    }

    @Test
    public void spoilerCommentsStayHiddenUntilAsked() throws Exception {
        activity_detials_video d = open("Seoul Files");
        int i = 0;
        // Walks the comment list to the spoiler comment, throwing IndexOutOfBoundsException if
        // there is none.
        while (!((unnamed.CommentItem) d.commentList.get(i)).text.startsWith("Episode 2 twist")) {
            i++;
        }
        View comment = row(d.commentsRecycler, i);
        View text = comment.findViewById(R.id.TxtDes_ItemComment);
        // A spoiler comment's text stays hidden behind a cover until the cover is clicked, and the
        // cover then goes away.
        assertEquals(View.GONE, text.getVisibility());
        comment.findViewById(R.id.RelSpoyl_ItemComment).performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.GONE, comment.findViewById(R.id.RelSpoyl_ItemComment).getVisibility());
        d.showAllCommentsButton.performClick();
        activity_my_comments all = AppHost.followNext(5000);
        // The full list's toolbar shows a fixed prefix followed by the title's name.
        assertEquals("نظرات Seoul Files", all.TxtTitleToolbar.getText().toString());
        assertTrue(AppHost.runUntil(() -> all.items2.size() > 0, 10000));
    }

    @Test
    public void favouriteIsAddedAndRemovedOnTheServer() throws Exception {
        newUser();
        activity_detials_video d = open("Harbor Storm");
        d.favoriteLayout.performClick();
        // The check passes once the favourite button is visible again, and only then is its label
        // read.
        assertTrue(AppHost.runUntil(() -> d.favoriteLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(d.getString(R.string.Txt357), d.favoriteText.getText().toString());
        // Video id 9 is Harbor Storm, the same id its trailer URL carries.
        assertEquals("9", api("favs", "action=show").getJSONObject(0).getString("videos_id"));
        d.favoriteLayout.performClick();
        assertTrue(AppHost.runUntil(() -> d.favoriteLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(d.getString(R.string.Txt356), d.favoriteText.getText().toString());
        assertEquals(0, api("favs", "action=show").length());
    }

    @Test
    public void commentsAreSentWithTheirSpoilerFlagAndAnEmptyOneIsRefused() throws Exception {
        newUser();
        activity_detials_video d = open("Harbor Storm");
        // A single space is refused with the Comment toast, so blank text counts as empty.
        d.commentInput.setText(" ");
        d.sendCommentButton.performClick();
        assertEquals(d.getString(R.string.Comment), ShadowToast.getTextOfLatestToast());
        for (String text : new String[] {"The storm wins", "Great sea scenes"}) {
            // Only "The storm wins" is sent as a spoiler.
            d.spoilerCheck.setChecked(text.startsWith("The"));
            d.commentInput.setText(text);
            d.sendCommentButton.performClick();
            assertTrue(AppHost.runUntil(() -> d.sendCommentButton.getVisibility() == View.VISIBLE, 10000));
            // The newest comment is shown first, so index 0 is always the one just sent.
            assertEquals(text, ((unnamed.CommentItem) d.commentList.get(0)).text);
        }
        JSONArray mine = api("video", "action=my-comments");
        assertEquals(2, mine.length());
        // The server also lists newest first: "Great sea scenes" (F) comes before "The storm wins"
        // (T).
        assertEquals("F", mine.getJSONObject(0).getString("spoyl"));
        assertEquals("T", mine.getJSONObject(1).getString("spoyl"));
    }

    @Test
    public void loggedOutTitleActionsAskToLogInFirst() throws Exception {
        activity_detials_video d = open("Night Train to Kerman");
        // The comments are counted before the clicks, so the count after them shows that no
        // comment reached the server.
        int comments = api("video", "action=select_comment&video_id=3").length();
        d.commentInput.setText("Hello there");
        // Each of these actions needs a login. Its popup offers the login button and is dismissed
        // before the next click.
        for (View button : new View[] {d.favoriteLayout, d.sendCommentButton, d.addPlaylistLayout,
                d.findViewById(R.id.RelDownloadSubTitle_ActDetiles)}) {
            button.performClick();
            assertTrue(popup().isShowing());
            assertEquals("ورود", ((TextView) popup().getContentView().findViewById(R.id.PopupBuyAcc_BtnOk)).getText().toString());
            popup().dismiss();
        }
        assertEquals(comments, api("video", "action=select_comment&video_id=3").length());
        d.favoriteLayout.performClick();
        popup().getContentView().findViewById(R.id.PopupBuyAcc_BtnOk).performClick();
        Intent login = AppHost.nextStarted();
        assertEquals(activity_login.class.getName(), login.getComponent().getClassName());
        // The login screen receives the title's id and the unsent comment as extras.
        assertEquals("3", login.getStringExtra("videoid"));
        assertEquals("Hello there", login.getStringExtra("commentText"));
    }

    @Test
    public void linksGateOffersTheUnpaidUserTheAccountPrices() throws Exception {
        newUser();
        activity_detials_video d = open("Night Train to Kerman");
        // The unpaid account still sees the subtitle box; only the download is gated.
        assertEquals(View.VISIBLE, d.subtitleBoxLayout.getVisibility());
        d.findViewById(R.id.RelDownloadSubTitle_ActDetiles).performClick();
        View buy = popup().getContentView();
        assertNotNull(buy.findViewById(R.id.PopupBuyAcc_TxtMsg));
        // No subtitle adapter was made, so the subtitle list never loaded.
        assertNull(d.subtitleAdapter);
        buy.findViewById(R.id.PopupBuyAcc_BtnOk).performClick();
        assertEquals(activity_account_list.class.getName(), started());
    }

    @Test
    public void aTitleIsAddedToANewPlaylistFromTheSheet() throws Exception {
        newUser();
        // A playlist made ahead on the server, so the sheet lists it first and the new playlist
        // after it.
        api("playlist", "action=add_new_playlist&title=Later");
        activity_detials_video d = open("Harbor Storm");
        // Opening a related title and finishing it first shows that the sheet adds this screen's
        // title, 9, and not the last title opened.
        tap(find(d.relatedRecycler, "The Silent Harbor"));
        AppHost.followNext(5000).finish();
        d.addPlaylistLayout.performClick();
        AppHost.settle(500);
        // The sheet is found by its fragment tag after a short settle that lets the transaction
        // run.
        PlaylistSheetFragment sheet = (PlaylistSheetFragment) d.getSupportFragmentManager().findFragmentByTag("ListPlaylist");
        assertTrue(AppHost.runUntil(() -> find(sheet.Recycler, "Later") != null, 10000));
        sheet.getView().findViewById(R.id.RelNew_SLP).performClick();
        // The naming popup's first child is the text field and its second is the confirm button.
        ViewGroup ask = (ViewGroup) popup().getContentView();
        ((EditText) ask.getChildAt(0)).setText("Storms");
        ask.getChildAt(1).performClick();
        assertTrue(AppHost.runUntil(() -> find(sheet.Recycler, "Storms") != null, 10000));
        tap(find(sheet.Recycler, "Storms"));
        // Picking a playlist closes the sheet, so waiting for it to detach marks the add as done.
        assertTrue(AppHost.runUntil(() -> !sheet.isAdded(), 10000));
        JSONArray lists = api("playlist", "action=show_playlist_user");
        // "Later" was made first and sits at 0, so the new "Storms" is at 1 and holds the one
        // title.
        assertEquals("Storms", lists.getJSONObject(1).getString("title"));
        assertEquals("1", lists.getJSONObject(1).getString("count"));
        assertEquals("9", api("playlist", "action=show_movie_playlist&list_id=" + lists.getJSONObject(1).getString("id"))
                .getJSONObject(0).getString("videos_id"));
    }

    @Test
    public void playlistTitlesArePagedAndOneIsRemoved() throws Exception {
        newUser();
        // The new playlist's id is read from the reply and used for the five adds of titles 1 to
        // 5.
        String id = api("playlist", "action=add_new_playlist&title=Rainy").getJSONObject(0).getString("id");
        for (int v = 1; v <= 5; v++) {
            api("playlist", "action=add_to_playlist&list_id=" + id + "&id=" + v);
        }
        // Following playlist 3 gives the account a second list, one it does not own.
        api("playlist", "action=check_faves&list_id=3&act=follow");
        activity_main main = home();
        main.findViewById(R.id.Nav_Favs_Main).performClick();
        AppHost.settle(300);
        main.findViewById(R.id.RelShow_Pls).performClick();
        activity_playlist lists = AppHost.followNext(5000);
        // The playlist screens keep their lists and recyclers in static fields, so they are read
        // through the classes.
        assertTrue(AppHost.runUntil(() -> activity_playlist.playlists.size() == 2, 10000));
        tap(find(row(activity_playlist.recyclerView, 0), "Rainy"));
        activity_playlist_show show = AppHost.followNext(5000);
        // endReached confirms every page has loaded, so the count of five is final.
        assertTrue(AppHost.runUntil(() -> activity_playlist_show.items.size() == 5 && activity_playlist_show.endReached, 15000));
        // Deleting row 1 removes Paper Rockets, both from the screen and on the server.
        row(activity_playlist_show.recyclerView, 1).findViewById(R.id.IcDel_ItemPlaylistMovie).performClick();
        assertTrue(AppHost.runUntil(() -> activity_playlist_show.items.size() == 4, 10000));
        assertEquals(4, api("playlist", "action=show_movie_playlist&list_id=" + id).length());
        assertFalse(AppHost.screenText(show).contains("Paper Rockets\n"));
        tap(find(row(activity_playlist.recyclerView, 1), "Reza's crime picks"));
        activity_playlist_show followed = AppHost.followNext(5000);
        assertTrue(AppHost.runUntil(() -> "T".equals(followed.followState), 10000));
        // The followed list does not belong to this user, so its rows hide the delete icon.
        assertEquals(View.GONE, row(activity_playlist_show.recyclerView, 0).findViewById(R.id.IcDel_ItemPlaylistMovie).getVisibility());
    }

    @Test
    public void myCommentsArePagedAndOneIsDeleted() throws Exception {
        newUser();
        for (int v = 1; v <= 5; v++) {
            // Five comments are sent, one for each of titles 1 to 5.
            api("video", "action=send_comment&video_id=" + v + "&comment_des=Comment+" + v + "&spoyl=F");
        }
        activity_main main = home();
        main.findViewById(R.id.TxtMyComments_Main).performClick();
        activity_my_comments mine = AppHost.followNext(5000);
        assertEquals("نظرات من", mine.TxtTitleToolbar.getText().toString());
        assertTrue(AppHost.runUntil(() -> mine.items2.size() == 5 && !mine.items2.contains(null), 15000));
        // Loading all five rows took two pages, so the page counter stands at 2.
        assertEquals(2, mine.currentPage2);
        // Row 0 is the newest, "Comment 5"; after it is deleted, the server's first row is
        // "Comment 4".
        row(mine.recyclerView2, 0).findViewById(R.id.RelDeleteCom_ItemComment).performClick();
        assertTrue(AppHost.runUntil(() -> mine.items2.size() == 4, 10000));
        JSONArray left = api("video", "action=my-comments");
        assertEquals(4, left.length());
        assertEquals("Comment 4", left.getJSONObject(0).getString("des"));
    }

    @Test
    public void newsPageShowsItsHtml() throws Exception {
        AppHost.bootAppWithServer();
        // The screen builds itself from these extras alone, so a hand-made intent opens it without
        // any list.
        Intent news = new Intent(RuntimeEnvironment.getApplication(), activity_show_news.class).putExtra("Refrens", "Learn")
                .putExtra("title", "Subtitles for every episode").putExtra("des", "<p>Seoul Files now has subtitles.</p>")
                .putExtra("link", AppHost.serverUrl + "web/news?id=2").putExtra("pic", AppHost.serverUrl + "img/news-2.png");
        activity_show_news page = AppHost.start(activity_show_news.class, news);
        assertEquals("Subtitles for every episode", page.titleText.getText().toString());
        // The HTML from the des extra is loaded into the web view as data with a base URL, not
        // fetched from the link.
        assertTrue(shadowOf(page.webView).getLastLoadDataWithBaseURL().data.contains("<p>Seoul Files now has subtitles.</p>"));
    }

    @Test
    public void thePosterOpensAsAPictureThatPinchZooms() throws Exception {
        activity_detials_video d = open("Harbor Storm");
        d.posterImage.performClick();
        activity_show_img shown = AppHost.followNext(5000);
        TouchImageView picture = shown.findViewById(R.id.touchImageView);
        // The scale is read only once the picture has a drawable and a width, since the fitted
        // scale depends on both.
        assertTrue(AppHost.runUntil(() -> picture.getDrawable() != null && picture.getWidth() > 0, 10000));
        float fitted = scale(picture);
        pinch(picture, 100, 400);
        float zoomed = scale(picture);
        // Spreading the fingers from 100 to 400 pixels zooms well past the fitted scale.
        assertTrue(zoomed > fitted * 1.5f);
        pinch(picture, 20, 600);
        pinch(picture, 20, 600);
        // Two more spreads from 20 to 600 would go far higher, yet the scale stays at four times
        // the fitted one within 1%, so zoom is capped there.
        assertEquals(fitted * 4, scale(picture), fitted * 0.01f);
    }

    static float scale(TouchImageView v) {
        float[] m = new float[9];
        v.getImageMatrix().getValues(m);
        // The X scale entry of the image matrix is taken as the zoom level.
        return m[Matrix.MSCALE_X];
    }

    /** Two fingers put down from and spread to the given distances around the view's centre. */
    static void pinch(View v, float from, float to) {
        // Both fingers sit on the horizontal line through the centre, spaced evenly on either side
        // of it.
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
        long t = 0;
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, cx - from / 2, cy));
        // The second finger's down puts pointer index 1 into the action's index bits, as
        // ACTION_POINTER_DOWN requires.
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - from / 2, cy, cx + from / 2, cy));
        for (int i = 1; i <= 10; i++) {
            // Ten linear steps go from one spacing to the other: for 100 to 400, step 1 is 130
            // pixels and step 10 is 400.
            float d = from + (to - from) * i / 10;
            // Each move comes 20 ms after the one before, so the spread takes 200 ms.
            v.dispatchTouchEvent(event(t += 20, MotionEvent.ACTION_MOVE, cx - d / 2, cy, cx + d / 2, cy));
        }
        // Pointer 1 is lifted before the first finger, the reverse of the order they went down.
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - to / 2, cy, cx + to / 2, cy));
        v.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, cx - to / 2, cy));
    }

    static MotionEvent event(long t, int action, float... xy) {
        // The coordinates come in x,y pairs, one pair per pointer, so four numbers make two
        // pointers.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            // Each pointer's id equals its index, so a finger keeps the same id across every event
            // of the gesture.
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The down time stays 0 for the whole gesture while the event time advances. Precision is
        // 1, and meta, button, device, edge, source and flags are all 0.
        return MotionEvent.obtain(0, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
