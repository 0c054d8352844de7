/*
 * Checks what a free link's option buttons do once film 1's links screen shows its play options.
 * The internal download button queues one DownloadManager request. Each outside-app button starts
 * an ACTION_VIEW intent that carries the link. When an app is missing, a dialog sends the user to
 * that app's market page. openOptions is the shared entry point: it uses LinksJobsTest to open and
 * tap the link, then reads the static buttons that activity_show_links exposes.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.brademex.madp2.Acts.activity_show_links;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.ActionClickListener3;
import unnamed.AppConfig;
import unnamed.LinkPosterAdapter;
import unnamed.LinkItem;

/** A free link's download and outside-app options on the links screen (film 1, link 101). */
@RunWith(RobolectricTestRunner.class)
public class DownloadsAndOutsideAppsTest {
    /**
     * Package names in the same order as the first five buttons from openOptions. The sixth
     * button, the other-download one, has no entry here, so tests expect a null package past the
     * end of this array.
     */
    private static final String[] PACKAGES = {"org.videolan.vlc", "com.mxtech.videoplayer.ad", "com.dv.adm",
            "idm.internet.download.manager", "com.instantbits.cast.webvideo"};

    @Before
    public void boot() throws Exception {
        AppHost.bootAppWithServer();
        // A static field outlives each test, so it is cleared here so that no earlier login
        // carries over.
        AppConfig.loginState = "";
    }

    /**
     * Opens film 1's links and taps row 0 (link 101). Returns the option buttons in PACKAGES
     * order, with the package-less other-download button last. The buttons are static fields, so
     * they only hold this screen's views after the tap has shown the options.
     */
    private static View[] openOptions() throws Exception {
        LinksJobsTest.tapLink(LinksJobsTest.openLinks(1), 0);
        return new View[] {activity_show_links.vlcPlayButton, activity_show_links.mxPlayButton,
                activity_show_links.admDownloadButton, activity_show_links.oneDmDownloadButton,
                activity_show_links.castPlayButton, activity_show_links.otherDownloadButton};
    }

    @Test
    public void theInternalDownloaderHandsTheFileToDownloadManager() throws Exception {
        openOptions();
        activity_show_links.downloadButton.performClick();
        DownloadManager manager = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        // Exactly one request, so a click that queued the file twice would fail here.
        assertEquals(1, shadow.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(0));
        assertEquals("sample-clip.wav", request.getTitle().toString());
        // The check uses startsWith because the URL carries link id 101 as l, and more query may
        // follow it.
        assertTrue(request.getUri().toString().startsWith(AppHost.serverUrl + "media/sample-clip.wav?l=101"));
        assertTrue(request.getDestination().toString().endsWith("/Download/sample-clip.wav"));
    }

    @Test
    public void outsideAppsAreSentTheLinkAsViewIntents() throws Exception {
        View[] buttons = openOptions();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent sent = AppHost.nextStarted();
            assertEquals(Intent.ACTION_VIEW, sent.getAction());
            // Buttons 0 to 4 must target PACKAGES[i]. Button 5, the other-download button, must
            // leave the package null.
            assertEquals(i < PACKAGES.length ? PACKAGES[i] : null, sent.getPackage());
            assertTrue(sent.getDataString().startsWith(AppHost.serverUrl + "media/sample-clip.wav?l=101"));
        }
    }

    @Test
    public void aMissingAppIsOfferedFromTheStore() throws Exception {
        // With checkActivities(true), startActivity fails for intents that nothing resolves, so
        // every outside app counts as missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        packages.addActivityIfNotPresent(store);
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        // Registers one store activity that handles VIEW intents on the market scheme, so only the
        // store link can resolve.
        packages.addIntentFilterForActivity(store, market);

        View[] buttons = openOptions();
        for (int i = 0; i < PACKAGES.length; i++) {
            buttons[i].performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the dialog's click reach startActivity before the started intent is read.
            AppHost.settle(100);
            assertEquals("market://details?id=" + PACKAGES[i], AppHost.nextStarted().getDataString());
            // Exactly one start per button, and it is the market details link for that package.
            assertNull(AppHost.nextStarted());
        }
        // A download link of the details screen's popup, with no app to open it, says so.
        LinkItem download = new LinkItem("", "1080p", AppHost.serverUrl + "media/sample-clip.wav", "download", "", "", "", false, "", "", "", "", "", "", "", "", "", "");
        // Runs the popup's listener by hand with a null view, so only the link item and the
        // adapter drive the result.
        new ActionClickListener3(new LinkPosterAdapter(0, LinksJobsTest.openLinks(1), new ArrayList()), download, null, 0).onClick(null);
        // The activity checks are still on, so nothing handles the download URL, and the toast
        // reports that.
        assertTrue(ShadowToast.showedToast("برنامه‌ای برای باز کردن این لینک یافت نشد"));
    }
}
