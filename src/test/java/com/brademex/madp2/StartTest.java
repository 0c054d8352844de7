/*
 * Starts the launcher activity the way a user does and checks what follows. Against the test
 * server, the splash opens the home screen, whose showcase fragment fills with the server's
 * titles, genres, countries and banners. A night mode saved in preferences is applied by the
 * splash. With no server reachable, the splash retries once over TLS and then shows its error
 * layout without opening any screen.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import unnamed.AppConfig;
import unnamed.VitrinFragment;

/**
 * The start as a user sees it: the launcher activity against the stubs/ server opens the home
 * screen with the server's content; with no server it shows its error layout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensTheHomeScreenWithTheServersContent() throws Exception {
        AppHost.bootAppWithServer();
        AppHost.start(activity_splash.class, null);
        activity_main home = AccountJobsTest.follow(activity_main.class);
        // Waits up to 20 s for the server's content to appear on the home screen before reading
        // the rest of its text.
        assertTrue(AppHost.runUntil(() -> AppHost.screenText(home).contains("Paris Night Shift"), 20000));
        String text = AppHost.screenText(home);
        for (String s : new String[] {"Little Lantern", "Harbor Storm", "Star Ferry", "Action", "Crime", "Japan",
                "Invite friends and collect votes for a free account"}) {
            assertTrue(s, text.contains(s));
        }
        VitrinFragment vitrin = (VitrinFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VitrinFragment).findFirst().get();
        // the three genre banners are loaded and open their genre
        assertTrue(vitrin.img1.hasOnClickListeners() && vitrin.img2.hasOnClickListeners() && vitrin.img3.hasOnClickListeners());
    }

    @Test
    public void theSplashAppliesTheSavedNightMode() throws Exception {
        try {
            AppHost.bootAppWithServer();
            // The saved value is written before the splash starts, since the splash reads it as it
            // opens.
            AccountJobsTest.prefs().edit().putString("nightmode", "1").commit();
            activity_splash splash = AppHost.start(activity_splash.class, null);
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            assertTrue(SupportJobsTest.isNight(splash));
        } finally {
            // The default night mode is process-wide and the config fields are static, so both are
            // reset even if an assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            AppConfig.nightMode = AppConfig.themeMode = "";
        }
    }

    @Test
    public void withNoServerTheSplashRetriesThenShowsItsErrorLayout() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port. Closing it leaves a port where nothing listens, so
        // every connection is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        // Also shut, because the retry goes to the built-in address, and the error layout is
        // reached only if that fails as well.
        AppHost.closeOutsideNetwork();
        AppHost.bootApp("http://127.0.0.1:" + closedPort + "/");
        activity_splash splash = AppHost.start(activity_splash.class, null);
        assertTrue(AppHost.runUntil(() -> splash.disconnectLayout.getVisibility() == View.VISIBLE, 20000));
        // Exactly one retry before giving up.
        assertEquals(1, splash.retryCount);
        // the retry goes to the built-in address, over TLS
        assertTrue(splash.usersUrl.startsWith("https://"));
        assertEquals(View.GONE, splash.mainLayout.getVisibility());
        // No screen was started, so the splash stays on its error layout.
        assertNull(AppHost.nextStarted());
    }
}
