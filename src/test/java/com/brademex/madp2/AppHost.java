/*
 * Owns the shared test environment: one stub server process per JVM, proxy settings that keep
 * traffic local, the app's saved server address, and a list of every activity controller it
 * builds. Scenarios call bootAppWithServer first, which destroys the previous scenario's
 * activities before re-pointing the app. Screens are then driven with start and followNext.
 * Asynchronous replies are awaited with runUntil, which alternates real sleeps with advancing the
 * main looper's clock. screenText and savePng read the current window for the launcher's report.
 */
package com.brademex.madp2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the launcher and the tests: starts the stubs/ server, points the app at it
 * through the preference the splash reads, runs the main looper while replies arrive, and starts
 * the activities the app asks for, as Android would.
 */
public final class AppHost {
    /**
     * Every controller made by build() is recorded here, so finishAll can tear down activities
     * left over from earlier scenarios in the same JVM.
     */
    private static final java.util.List<ActivityController<?>> LIVE = new java.util.ArrayList<>();
    /**
     * Null until the first startServer call; afterwards the same process serves every caller.
     */
    private static Process server;
    /**
     * The base address parsed from the server's first output line; tests strip it off full URLs to
     * get relative paths.
     */
    public static String serverUrl;

    /** Starts stubs/server.py on a free port once per JVM; outside hosts fail at once. */
    public static synchronized String startServer() throws Exception {
        if (server == null) {
            // The argument 0 asks the script for a free port. Error output is merged into standard
            // output, so one reader drains both.
            server = new ProcessBuilder("python3", "stubs/server.py", "0").redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
            String line = out.readLine();
            serverUrl = line.substring(line.indexOf("http://"));
            // The shutdown hook kills the Python process when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            // Keeps reading the remaining output on a background thread, so the process cannot
            // stall on a full pipe.
            new Thread(() -> { try { while (out.readLine() != null) { } } catch (Exception ignored) { } }).start();
        }
        // Runs on every call, not only the first, so the proxy settings are reapplied each time.
        closeOutsideNetwork();
        return serverUrl;
    }

    /** Every host but this machine goes through a proxy address that refuses at once. */
    public static void closeOutsideNetwork() {
        for (String p : new String[] {"http", "https"}) {
            System.setProperty(p + ".proxyHost", "127.0.0.1");
            System.setProperty(p + ".proxyPort", "9");
        }
        // HTTPS connections also use http.nonProxyHosts in the JDK, so this one list lets both
        // schemes reach the local server directly.
        System.setProperty("http.nonProxyHosts", "127.0.0.1|localhost");
    }

    /**
     * Does what Android does when the app starts (creates the content providers its manifest
     * lists), then points the app at the given server address.
     */
    public static void bootApp(String url) {
        // Runs first, so the previous scenario's activities are destroyed before the provider and
        // preferences change under them.
        finishAll();
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // a device always has an id (Robolectric's is null)
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5a1b2c3d4e5f6071");
        pointAppAt(url);
    }

    /** Starts the server and boots the app against it. */
    public static String bootAppWithServer() throws Exception {
        String url = startServer();
        bootApp(url);
        return url;
    }

    /** Sets the splash's server-address override ("TextSize" in "MyPrefers"). */
    public static void pointAppAt(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so a splash started right after already sees the address.
        app.getSharedPreferences("MyPrefers", 0).edit().putString("TextSize", url).commit();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // Runs every task that is due now, including callbacks that background threads have
            // posted.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                // A real sleep gives network threads time to deliver replies.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return false;
            }
            // Advancing the looper clock by 25 ms lets delayed posts, such as countdown ticks,
            // fire.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
        }
        // A final check once time is up, so a condition that became true during the last round
        // still counts.
        return done.getAsBoolean();
    }

    /** Runs the main looper for a while, so that replies arrive and are handled. */
    public static void settle(long millis) {
        // The condition is never true, so the looper runs for the full time; settle(50) gives
        // about one round.
        runUntil(() -> false, millis);
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedActivity removes the intent it returns, so each start is seen once, and a
        // check for null also consumes whatever was pending.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start an activity and starts it as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followNext(long millis) throws Exception {
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] next = new Intent[1];
        if (!runUntil(() -> (next[0] = nextStarted()) != null, millis)) {
            return null;
        }
        // Only explicit intents can be followed; an intent without a component makes
        // getComponent() return null and this line throw.
        Class<T> type = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        return start(type, next[0]);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, post-create, resume and making it
        // visible.
        return build(type, intent).setup().get();
    }

    /** An activity to drive through its lifecycle; finishAll() ends it with the others. */
    public static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        // With a null intent, Robolectric builds a default intent for the class.
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        LIVE.add(c);
        return c;
    }

    /** Destroys the activities an earlier run left alive, as Android does when their task ends. */
    public static void finishAll() {
        for (ActivityController<?> c : LIVE) {
            try {
                // An activity that cannot take this sequence throws, and the catch below skips it
                // so the rest are still ended.
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // an activity that never resumed, or was destroyed already
            }
        }
        LIVE.clear();
    }

    /** The text that the activity's visible views show, one line each. */
    public static String screenText(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is GONE or INVISIBLE is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts add no line; a parent's text comes before its children's, depth first.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Draws the activity's window into a PNG under target/screens/. */
    public static File savePng(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        // A window not yet laid out reports zero size, so 1080 by 1920 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for lossless PNG output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
