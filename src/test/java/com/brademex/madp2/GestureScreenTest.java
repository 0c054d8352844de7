/*
 * Opens the gesture screen from the drawer item on the home screen. Checks that vertical drags on
 * the left half change brightness and on the right half change the sound counter. Each half shows
 * its overlay while the finger is down and hides it on lift. send and drag build raw touch events
 * with the current uptime and feed them through dispatchTouchEvent.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brademex.madp2.Acts.activity_main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gesture screen, opened from the drawer: vertical drags on either half step brightness or the sound counter. */
@RunWith(RobolectricTestRunner.class)
public class GestureScreenTest {
    private static void send(SelectedActivity a, int action, float x, float y) {
        // The down time and the event time are the same, because only the coordinates matter to
        // the screen.
        long t = SystemClock.uptimeMillis();
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Down, then five moves of step px each; the first move anchors the 50 px dead zone. */
    private static void drag(SelectedActivity a, float x, float y, float step) {
        send(a, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 5; i++) {
            send(a, MotionEvent.ACTION_MOVE, x, y + i * step);
        }
    }

    @Test
    public void dragsStepBrightnessOnTheLeftAndSoundOnTheRight() throws Exception {
        // The drawer's item opens the screen.
        activity_main main = AccountJobsTest.home("09120000001", "tok-user1");
        AccountJobsTest.click(main, R.id.TxtGestures_Main);
        SelectedActivity a = AccountJobsTest.follow(SelectedActivity.class);
        // Five moves of -30 px up from y 300 on the left quarter bring brightness to 53. The
        // overlay text reads 5, and the window's screenBrightness follows as 53 / 100.
        drag(a, a.halfScreenWidth / 2f, 300, -30);
        assertEquals(53, a.brightness);
        assertEquals("5", a.brightText.getText().toString());
        assertEquals(0.53F, a.getWindow().getAttributes().screenBrightness, 0.001);
        assertEquals(View.VISIBLE, a.brightLayout.getVisibility());
        assertEquals(View.GONE, a.soundLayout.getVisibility());
        // Lifting anywhere ends the gesture and hides the brightness overlay.
        send(a, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(View.GONE, a.brightLayout.getVisibility());

        // Five moves of +30 px down on the right quarter bring sound to 47 and leave brightness at
        // 53, so each half changes only its own value.
        drag(a, a.halfScreenWidth * 1.5f, 100, 30);
        assertEquals(47, a.sound);
        assertEquals("4", a.soundText.getText().toString());
        assertEquals(53, a.brightness);
        assertEquals(View.VISIBLE, a.soundLayout.getVisibility());
        send(a, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(View.GONE, a.soundLayout.getVisibility());
    }
}
