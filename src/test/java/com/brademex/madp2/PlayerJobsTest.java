/*
 * Drives the in-app player over a real ExoPlayer, opened the way the links screen's play button
 * opens it. openPaused brings it to a known state: paused, back at 0, help closed, ready, with
 * subtitles listed. drag and lift feed touch events for the brightness and volume gestures. The
 * tests cover track and subtitle choice, the control buttons, saved brightness, volume and
 * position, a failing URL, and how track lists are built. Every opened player is kept in opened so
 * that @After can release it.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_show_links;
import com.brademex.madp2.Acts.activity_video_player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConfig;
import unnamed.TrackItem;
import unnamed.TrackList;
import unnamed.VideoPlayerListener;

/**
 * The in-app player over a real ExoPlayer, opened from the links screen's play button with a free
 * link of the server (its 4 s WAV and .srt subtitle). The clip plays at once here, so each test
 * first pauses it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private final List<activity_video_player> opened = new ArrayList<>();

    @Before
    public void boot() throws Exception {
        AppHost.bootAppWithServer();
        // These static fields outlive a test, so they are set again before each one.
        AppConfig.isMobile = 1;
        AppConfig.loginState = "";
    }

    @After
    public void release() {
        for (activity_video_player p : opened) {
            p.player.release();
        }
    }

    /** The player as the links screen's play button starts it for film 1's free 1080p link. */
    static activity_video_player openFromLinks() throws Exception {
        activity_show_links links = LinksJobsTest.openLinks(1);
        LinksJobsTest.tapLink(links, 0);
        activity_show_links.playButton.performClick();
        // Waits up to 2 s for the play button's intent and returns the player screen it starts.
        return AppHost.followNext(2000);
    }

    /** The same, paused, ready and with its gesture help closed. */
    private activity_video_player openPaused() throws Exception {
        activity_video_player p = openFromLinks();
        opened.add(p);
        // The play button toggles, so one press pauses the clip that started on its own.
        p.findViewById(R.id.btn_play).performClick();
        // Back to the start: the 4 s clip may have played through while the screen opened.
        p.player.seekTo(0);
        p.findViewById(R.id.LinBtnHelpBright).performClick();
        // Waits up to 20 s until the player is ready and the subtitle list has filled from the
        // loaded tracks, so later checks don't race the load.
        assertTrue(AppHost.runUntil(() -> p.player.getPlaybackState() == Player.STATE_READY && p.subtitleTracks.size() > 0, 20000));
        return p;
    }

    /**
     * All events share one timestamp. The five moves step fromY by step px from the down point.
     */
    private static void drag(activity_video_player p, float x, float fromY, float step) {
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, fromY + i * step, 0));
        }
    }

    private static void lift(activity_video_player p) {
        long t = SystemClock.uptimeMillis();
        // The lift point doesn't matter, since the up event ends whatever gesture is in progress.
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void playsTheLinkAndOffersItsSubtitle() throws Exception {
        activity_video_player p = openPaused();
        assertNull(p.player.getPlayerError());
        assertEquals(View.GONE, p.loading.getVisibility());
        assertEquals("The Silent Harbor - 1080p", ((android.widget.TextView) p.findViewById(R.id.TxtTitleFilm)).getText().toString());
        assertTrue(p.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_AUDIO));
        assertTrue(p.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT));
        assertEquals(1, p.audioTracks.size());
        // The audio button stays hidden because there is only one audio track to choose from.
        assertEquals(View.GONE, p.findViewById(R.id.btn_audio).getVisibility());
        assertEquals("1 زیر نویس", p.subtitleCount.getText().toString());

        p.findViewById(R.id.btn_subtitles).performClick();
        assertEquals(View.VISIBLE, p.findViewById(R.id.layout_subtitles).getVisibility());
        AppHost.settle(100);
        RecyclerView rows = p.findViewById(R.id.rv_subtitles_item);
        // Two rows for one subtitle: row 0 turns subtitles off and row 1 selects the track, as the
        // two clicks below show.
        assertEquals(2, rows.getChildCount());
        assertTrue(AppHost.screenText(p).contains("Persian (unknown)"));
        rows.getChildAt(0).performClick();
        assertTrue(AppHost.runUntil(() -> !p.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 5000));
        rows.getChildAt(1).performClick();
        assertTrue(AppHost.runUntil(() -> p.player.getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 5000));
        p.findViewById(R.id.btn_back_subtitles).performClick();
        assertEquals(View.GONE, p.findViewById(R.id.layout_subtitles).getVisibility());
    }

    @Test
    public void controlsActOnThePlayer() throws Exception {
        activity_video_player p = openPaused();
        assertFalse(p.player.getPlayWhenReady());
        p.findViewById(R.id.btn_forward).performClick();
        // Forward from 0 passes 3000 ms of the 4000 ms clip, and rewind lands back at exactly 0.
        assertTrue(p.player.getCurrentPosition() > 3000);
        p.findViewById(R.id.btn_rewind).performClick();
        assertEquals(0, p.player.getCurrentPosition());

        // A tap shows the controls; the seek bar then moves the position by key as by finger.
        drag(p, 10, 10, 0);
        lift(p);
        AppHost.settle(300);
        View seekBar = p.findViewById(R.id.exo_progress);
        seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        seekBar.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // One DPAD_RIGHT step plus ENTER moves the position by 200 ms, a twentieth of the 4000 ms
        // clip.
        assertEquals(200, p.player.getCurrentPosition());

        p.findViewById(R.id.btn_speed).performClick();
        // The first speed press goes from 1.0 to 1.25, and the speed overlay shows it as x1.25.
        assertEquals(1.25F, p.player.getPlaybackParameters().speed, 0);
        assertEquals("x1.25", p.TxtRelSpeed.getText().toString());
        assertEquals(View.VISIBLE, p.RelSpeed.getVisibility());
        // The main looper's clock, not the wall clock, so a loaded machine hides it the same.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, p.RelSpeed.getVisibility());

        p.findViewById(R.id.btn_size_enlarge).performClick();
        // The expected size is 21 sp in pixels for this display. It is read by reflection because
        // SubtitleView keeps its default text size in a private field.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 21, p.getResources().getDisplayMetrics());
        assertEquals(px, (float) ReflectionHelpers.getField(p.playerView.getSubtitleView(), "defaultTextSize"), 0.01);

        p.findViewById(R.id.btn_full_screen).performClick();
        // Full screen toggles the resize mode between 3, AspectRatioFrameLayout's FILL, and 0,
        // FIT.
        assertEquals(3, p.playerView.getResizeMode());
        p.findViewById(R.id.btn_full_screen).performClick();
        assertEquals(0, p.playerView.getResizeMode());

        // The player asks for landscape; turned, the rotate button asks for portrait and keeps it.
        assertEquals(0, p.getRequestedOrientation());
        // Makes the configuration landscape before the press, so the rotate button sees a turned
        // screen.
        RuntimeEnvironment.setQualifiers("+land");
        p.findViewById(R.id.btn_screen_rotate).performClick();
        assertEquals(1, p.getRequestedOrientation());
        // The portrait choice is saved as PORTRAIT in the Brademex preferences so that it
        // persists.
        assertTrue(p.getSharedPreferences("Brademex", 0).getBoolean("PORTRAIT", false));

        p.findViewById(R.id.btn_play).performClick();
        assertTrue(p.player.getPlayWhenReady());
    }

    @Test
    public void brightnessAndVolumeFollowDragsAndBars() throws Exception {
        activity_video_player p = openPaused();
        // Five moves of 60 px up on the left quarter bring brightness to 53, which the window
        // takes as 0.53.
        drag(p, p.w / 4f, 300, -60);
        assertEquals(53, p.brightnessLevel);
        assertEquals(View.VISIBLE, p.RelBright.getVisibility());
        assertEquals("53", p.TxtRelBright.getText().toString());
        assertEquals(0.53F, p.getWindow().getAttributes().screenBrightness, 0.001);
        lift(p);
        assertEquals(View.GONE, p.RelBright.getVisibility());
        // On lift, the level is saved as the string 53 under Brigh.
        assertEquals("53", p.appPrefs.getString("Brigh", null));

        // Five moves of 60 px down on the right quarter bring volume to 47. That shows as 0.47 on
        // the player and 47 on its seek bar.
        drag(p, p.w * 3 / 4f, 100, 60);
        assertEquals(47, p.volumeLevel);
        assertEquals(0.47F, p.player.getVolume(), 0.001);
        assertEquals(47, p.volumeSeekBar.getProgress());
        lift(p);
        assertEquals(View.GONE, p.RelSound.getVisibility());

        SeekBar bright = p.brightnessSeekBar;
        // Calls the bar's listener as a finger would, progress and then stop, so the window takes
        // 80 / 100.
        org.robolectric.Shadows.shadowOf(bright).getOnSeekBarChangeListener().onProgressChanged(bright, 80, true);
        org.robolectric.Shadows.shadowOf(bright).getOnSeekBarChangeListener().onStopTrackingTouch(bright);
        assertEquals(0.8F, p.getWindow().getAttributes().screenBrightness, 0.001);
        SeekBar volume = p.volumeSeekBar;
        org.robolectric.Shadows.shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 30, true);
        org.robolectric.Shadows.shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertEquals(0.3F, p.player.getVolume(), 0.001);

        // The next opening starts at the saved levels.
        activity_video_player again = AppHost.start(activity_video_player.class, p.getIntent());
        opened.add(again);
        assertEquals(0.8F, again.getWindow().getAttributes().screenBrightness, 0.001);
        assertEquals(0.3F, again.player.getVolume(), 0.001);
    }

    @Test
    public void positionIsSavedOnLeavingAndResumedPerLink() throws Exception {
        activity_video_player p = openPaused();
        p.player.seekTo(2500);
        p.findViewById(R.id.btn_back).performClick();
        // Leaving saves the position in milliseconds as a string in the movie preferences, keyed
        // by Link_Id.
        assertEquals("2500", p.getSharedPreferences("movie", 0).getString("101", null));
        assertTrue(AppHost.runUntil(p::isFinishing, 2000));

        // Checked as the screen is made: the clip would then play to its end at once here.
        activity_video_player again = AppHost.build(activity_video_player.class, p.getIntent()).create().get();
        opened.add(again);
        assertEquals(2500, again.player.getCurrentPosition());

        // Another link has no saved position; a screen with no link id saves none and closes at once.
        Intent other = new Intent(p.getIntent()).putExtra("Link_Id", "");
        activity_video_player none = AppHost.build(activity_video_player.class, other).create().get();
        opened.add(none);
        assertEquals(0, none.player.getCurrentPosition());
        none.findViewById(R.id.btn_back).performClick();
        assertTrue(none.isFinishing());
        // Still only link 101's entry, so the empty-id screen wrote nothing.
        assertEquals(1, p.getSharedPreferences("movie", 0).getAll().size());
    }

    @Test
    public void aFailingUrlShowsTheErrorAndLeavesTheScreenUsable() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_video_player.class);
        intent.putExtra("url", AppHost.serverUrl + "media/missing.mp4");
        intent.putExtra("sub_title", "");
        intent.putExtra("title", "Broken");
        intent.putExtra("type_movie", "movie");
        intent.putExtra("Link_Id", "999");
        activity_video_player p = AppHost.start(activity_video_player.class, intent);
        opened.add(p);
        // The missing file makes the player fail within 20 s. The screen then shows its error
        // toast and hides the loading view.
        assertTrue(AppHost.runUntil(() -> p.player.getPlayerError() != null, 20000));
        assertEquals("خطا در پخش! با پخش کننده دیگری امتحان کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, p.loading.getVisibility());

        // The controls keep working after the error: speed still steps to 1.25, and back still
        // closes the screen.
        p.findViewById(R.id.btn_speed).performClick();
        assertEquals("x1.25", p.TxtRelSpeed.getText().toString());
        p.findViewById(R.id.btn_back).performClick();
        assertTrue(AppHost.runUntil(p::isFinishing, 2000));
    }

    @Test
    public void tracksOfSeveralGroupsKeepTheirOrderAndTheDefaultRowIsMarked() throws Exception {
        activity_video_player p = openPaused();
        // Cleared so that only the listener call below fills the lists.
        p.subtitleTracks.clear();
        p.audioTracks.clear();
        // Two VTT text groups and two AAC audio groups, with the second of each kind flagged as
        // default, are passed through TrackList to the listener.
        new VideoPlayerListener(p, new Boolean[] {true, true, false}).onTracksChanged(new TrackList(new Tracks(Arrays.asList(
                group(MimeTypes.TEXT_VTT, "en", 0), group(MimeTypes.TEXT_VTT, "fr", C.SELECTION_FLAG_DEFAULT),
                group(MimeTypes.AUDIO_AAC, "de", 0), group(MimeTypes.AUDIO_AAC, "it", C.SELECTION_FLAG_DEFAULT)))));
        // en sits at index 1, after the list's first row, while the audio list starts with de at
        // index 0.
        assertEquals("en", ((TrackItem) p.subtitleTracks.get(1)).code);
        // audioAdapter's selectedIndex is used here to index subtitleTracks, and it lands on fr,
        // the default text group.
        assertEquals("fr", ((TrackItem) p.subtitleTracks.get(p.audioAdapter.selectedIndex)).code);
        assertEquals("de", ((TrackItem) p.audioTracks.get(0)).code);
        // subtitleAdapter's selectedIndex indexes audioTracks and lands on it, the default audio
        // group.
        assertEquals("it", ((TrackItem) p.audioTracks.get(p.subtitleAdapter.selectedIndex)).code);
    }

    private static Tracks.Group group(String mime, String language, int flags) {
        Format format = new Format.Builder().setSampleMimeType(mime).setLanguage(language).setSelectionFlags(flags).build();
        // One format per group, marked as handled and not selected, with adaptive support off.
        return new Tracks.Group(new TrackGroup(format), false, new int[] {C.FORMAT_HANDLED}, new boolean[] {false});
    }
}
