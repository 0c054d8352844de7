/*
 * Checks the links screen as a user reaches it from a title's details. openLinks fetches the title
 * from the test server and puts its download_link into AppConfig.linksJson. It then starts
 * activity_show_links with the same extras the details screen sends. tapLink opens a row's play
 * options, and popupMessage reads the purchase popup. Together they cover a film's free link
 * playing in the app player, a series' season picker, and the login-then-subscription gate on paid
 * links. Other test classes reuse openLinks and tapLink.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_show_links;
import com.brademex.madp2.Acts.activity_video_player;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.AppConfig;

/**
 * The links screen, started as the details screen's links button starts it (the title's
 * download_link from the server's details reply in AppConfig.linksJson, the same extras).
 */
@RunWith(RobolectricTestRunner.class)
public class LinksJobsTest {
    @Before
    public void boot() throws Exception {
        AppHost.bootAppWithServer();
        // Both static states are cleared so each test starts logged out and unsubscribed.
        AppConfig.loginState = "";
        AppConfig.subscriptionState = "";
    }

    /** Opens the links screen of a server title the way DetailsClickListener (kind 5) does. */
    static activity_show_links openLinks(int titleId) throws Exception {
        JSONObject d;
        // Reads the details reply from video.php with action detials, spelled as the server
        // expects.
        try (InputStream in = new URL(AppHost.serverUrl + "video.php?action=detials&id=" + titleId).openStream()) {
            // The reply's detiles field is itself a JSON string holding an array, so it is parsed
            // a second time and its first entry is taken.
            d = new JSONArray(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("detiles")).getJSONObject(0);
        }
        // The screen reads its links from this static field, not from the intent, so it must be
        // set before the start.
        AppConfig.linksJson = d.getString("download_link");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_show_links.class);
        intent.putExtra("videoid", d.getString("id"));
        intent.putExtra("title", d.getString("title"));
        intent.putExtra("poster", d.getString("thumbnail_url"));
        intent.putExtra("is_movie", d.getString("is_movie"));
        intent.putExtra("IsMultiSession", d.getString("IsMultiSession"));
        activity_show_links links = AppHost.start(activity_show_links.class, intent);
        // Lets the screen's posted work build the list rows before callers tap them.
        AppHost.settle(200);
        return links;
    }

    /** Taps link row i, which opens its play options. */
    static void tapLink(activity_show_links links, int i) {
        ((RecyclerView) links.findViewById(R.id.RecyclerLinks_ADV)).getChildAt(i).performClick();
    }

    static String popupMessage() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null unless the latest popup is still showing, so a popup closed by an earlier
        // step does not count.
        return popup != null && popup.isShowing() ? ((TextView) popup.getContentView().findViewById(R.id.PopupBuyAcc_TxtMsg)).getText().toString() : null;
    }

    @Test
    public void filmListsItsLinksAndAFreeLinkPlaysInTheAppPlayer() throws Exception {
        activity_show_links links = openLinks(1);
        // A film has no seasons, so the season selector stays hidden.
        assertEquals(View.GONE, links.sessionSelectLayout.getVisibility());
        String screen = AppHost.screenText(links);
        assertTrue(screen, screen.contains("The Silent Harbor") && screen.contains("1080p") && screen.contains("720p"));

        tapLink(links, 0);
        assertEquals(View.VISIBLE, activity_show_links.playOptionLayout.getVisibility());
        // The options header joins the title and the link's quality with " - ".
        assertEquals("The Silent Harbor - 1080p", activity_show_links.linkTitleText.getText().toString());
        activity_show_links.playButton.performClick();

        Intent play = AppHost.nextStarted();
        assertEquals(activity_video_player.class.getName(), play.getComponent().getClassName());
        // The play URL carries link id 101 as l, and the subtitle, id and type travel as separate
        // extras.
        assertTrue(play.getStringExtra("url"), play.getStringExtra("url").startsWith(AppHost.serverUrl + "media/sample-clip.wav?l=101"));
        assertEquals(AppHost.serverUrl + "media/sample-sub.srt", play.getStringExtra("sub_title"));
        assertEquals("101", play.getStringExtra("Link_Id"));
        assertEquals("movie", play.getStringExtra("type_movie"));
        // A free link plays with no purchase popup.
        assertNull(popupMessage());
    }

    @Test
    public void seriesShowsItsSeasonsAndTheirParts() throws Exception {
        activity_show_links links = openLinks(11);
        // Title 11 is a series, so the selector shows, starting on Season 1 with two parts.
        assertEquals(View.VISIBLE, links.sessionSelectLayout.getVisibility());
        assertEquals("Season 1", links.sessionTitleText.getText().toString());
        RecyclerView list = links.findViewById(R.id.RecyclerLinks_ADV);
        assertEquals(2, list.getAdapter().getItemCount());

        links.sessionSelectLayout.performClick();
        ListView seasons = (ListView) activity_show_links.popupWindow.getContentView();
        assertEquals(2, seasons.getAdapter().getCount());
        // Picks the second row, Season 2. The settle lets the list refill with its one episode.
        seasons.performItemClick(null, 1, 1);
        AppHost.settle(200);
        assertEquals("Season 2", links.sessionTitleText.getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.screenText(links).contains("Episode 1"));
    }

    @Test
    public void playCodesShowTheOptionsAndGateThemOnLoginThenSubscription() throws Exception {
        // Film 3: link 105 plays free (TFT) but offers no download (FFF); link 104 needs an account.
        activity_show_links links = openLinks(3);
        tapLink(links, 1);
        assertEquals(View.VISIBLE, activity_show_links.playButton.getVisibility());
        assertEquals(View.GONE, activity_show_links.downloadButton.getVisibility());
        assertEquals(View.GONE, activity_show_links.otherDownloadButton.getVisibility());
        // Back closes the open options so that row 0 can be tapped next.
        links.onBackPressed();

        tapLink(links, 0);
        assertEquals(View.VISIBLE, activity_show_links.downloadButton.getVisibility());
        activity_show_links.playButton.performClick();
        // Logged out, the paid link shows the login popup, and its OK button starts the login
        // screen.
        assertTrue(popupMessage().contains("وارد حساب کاربری"));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.PopupBuyAcc_BtnOk).performClick();
        assertEquals(activity_login.class.getName(), AppHost.nextStarted().getComponent().getClassName());

        // Logged in with a server user's token: the account is unpaid.
        AccountJobsTest.home("09120000001", "tok-user1");
        assertEquals("T", AppConfig.loginState);
        links = openLinks(3);
        tapLink(links, 0);
        activity_show_links.downloadButton.performClick();
        // Logged in but unpaid, the download press shows the subscription popup instead of queuing
        // a download.
        assertTrue(popupMessage().contains("اشتراک"));
        assertEquals(0, shadowOf((android.app.DownloadManager) links.getSystemService(android.content.Context.DOWNLOAD_SERVICE)).getRequestCount());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.PopupBuyAcc_BtnOk).performClick();
        assertEquals(activity_account_list.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // The account list is the only screen started, so nothing else was launched behind the
        // popup.
        assertNull(AppHost.nextStarted());
    }
}
