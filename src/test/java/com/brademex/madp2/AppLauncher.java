/*
 * Loops until the app stops starting activities. Each screen gets three seconds of looper time for
 * its replies before its text and picture are recorded. A screen that starts nothing within twenty
 * seconds ends the run.
 */
package com.brademex.madp2;

import android.app.Activity;

import com.brademex.madp2.Acts.activity_splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as the README runs it: the stubs/ server comes up, the app is pointed at it, and
 * Robolectric starts the launcher activity (activity_splash), then each activity the app itself
 * starts, in turn. Each screen's class and text are printed and a PNG of it is saved under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        AppHost.bootAppWithServer();
        Activity screen = AppHost.start(activity_splash.class, null);
        // i numbers the screens, so files are named like 1-activity_splash.png; followNext
        // returning null ends the loop.
        for (int i = 1; screen != null; i++) {
            AppHost.settle(3000);
            System.out.println("=== screen " + i + ": " + screen.getClass().getName());
            System.out.println(AppHost.screenText(screen));
            System.out.println("    (saved " + AppHost.savePng(screen, i + "-" + screen.getClass().getSimpleName()) + ")");
            screen = AppHost.followNext(20000);
        }
    }
}
