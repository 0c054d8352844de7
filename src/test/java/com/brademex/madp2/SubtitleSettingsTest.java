/*
 * Drives the subtitle settings screen the way a user does and checks the player against what was
 * saved. Each colour preview opens a dialog with a grid of colours, a grid click sets that
 * preview's colour, and Save writes both colours to the screen's preferences and finishes it. A
 * player opened afterwards is checked for the same colours in its subtitle view's caption style.
 * Reset is checked for clearing the saved text colour, after which the player falls back to
 * colours of its own.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.ui.CaptionStyleCompat;

import com.brademex.madp2.Acts.activity_settings_subtitle;
import com.brademex.madp2.Acts.activity_video_player;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppConfig;

/** The subtitle settings screen: colours picked from its grid, saved, and used by the player. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleSettingsTest {
    @Before
    public void boot() throws Exception {
        AppHost.bootAppWithServer();
        // AppConfig fields are static and outlive a single test, so they are set again after every
        // boot.
        AppConfig.isMobile = 1;
        AppConfig.loginState = "";
    }

    /** Opens the colour grid from a preview, picks a colour and closes the dialog with its button. */
    private static void pick(View preview, int index) {
        preview.performClick();
        // The dialog is taken as the latest one shown, so the preview click above must be the call
        // that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = find(dialog.getWindow().getDecorView());
        assertEquals(15, grid.getAdapter().getCount());
        // Position and id are both the index, so index 2 picks the third of the fifteen colours.
        grid.performItemClick(null, index, index);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal runs on the looper, and the settle lets it finish before isShowing is
        // checked.
        AppHost.settle(100);
        assertFalse(dialog.isShowing());
    }

    /**
     * Depth-first search through the dialog's views; the first GridView in tree order wins, and
     * null means this subtree has none.
     */
    private static GridView find(View v) {
        if (v instanceof GridView) {
            return (GridView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            GridView g = find(((ViewGroup) v).getChildAt(i));
            if (g != null) {
                return g;
            }
        }
        return null;
    }

    private static CaptionStyleCompat playerStyle() throws Exception {
        activity_video_player p = PlayerJobsTest.openFromLinks();
        // The style sits in a private field of the subtitle view, so it is read by reflection.
        CaptionStyleCompat style = ReflectionHelpers.getField(p.playerView.getSubtitleView(), "style");
        // The player is released once the style is read, so no playback goes on past the check.
        p.player.release();
        return style;
    }

    @Test
    public void coloursChosenAndSavedAreAppliedByThePlayer() throws Exception {
        AccountJobsTest.home("", "").findViewById(R.id.TxtSubtitleSettings_Main).performClick();
        activity_settings_subtitle settings = AppHost.followNext(1000);
        // Index 2 gives red and index 4 gives blue, as the preview, the saved preferences and the
        // player style below all show.
        pick(settings.colorPreviewText, 2);
        pick(settings.colorPreviewBackground, 4);
        assertEquals(Color.RED, ((ColorDrawable) settings.colorPreviewText.getBackground()).getColor());
        settings.saveButton.performClick();
        assertTrue(settings.isFinishing());
        // With a default of 0, a missing key fails the check instead of passing it, since red is
        // not 0.
        assertEquals(Color.RED, settings.prefs.getInt("SubtitleTextColor", 0));
        assertEquals(Color.BLUE, settings.prefs.getInt("SubtitleBackgroundColor", 0));

        CaptionStyleCompat style = playerStyle();
        assertEquals(Color.RED, style.foregroundColor);
        assertEquals(Color.BLUE, style.backgroundColor);
    }

    @Test
    public void resetDropsTheSavedColoursAndThePlayerKeepsItsOwnDefaults() throws Exception {
        // Started directly rather than from home, because only this screen and the player matter
        // here.
        activity_settings_subtitle settings = AppHost.start(activity_settings_subtitle.class, null);
        pick(settings.colorPreviewText, 6);
        settings.saveButton.performClick();
        // A second start reads the saved cyan back into the preview, which shows the save reached
        // the preferences.
        settings = AppHost.start(activity_settings_subtitle.class, null);
        assertEquals(Color.CYAN, ((ColorDrawable) settings.colorPreviewText.getBackground()).getColor());

        settings.findViewById(R.id.btnReset).performClick();
        // Unlike Save, Reset leaves the screen open.
        assertFalse(settings.isFinishing());
        assertEquals(Color.WHITE, ((ColorDrawable) settings.colorPreviewText.getBackground()).getColor());
        assertFalse(settings.prefs.contains("SubtitleTextColor"));

        CaptionStyleCompat style = playerStyle();
        // With the key gone, the player shows yellow text on black with alpha 0xB3 (179 of 255),
        // not the white the preview shows after the reset.
        assertEquals(Color.parseColor("#FFFF00"), style.foregroundColor);
        assertEquals(Color.parseColor("#B3000000"), style.backgroundColor);
    }
}
