/*
 * Checks that a StatusBarActivity screen, here the subtitle settings screen, turns the status bar
 * and navigation bar insets into top and bottom padding on its root layout. The side padding stays
 * as it was.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.brademex.madp2.Acts.activity_settings_subtitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every StatusBarActivity screen pads its layout for the status and navigation bars. */
@RunWith(RobolectricTestRunner.class)
public class ScreenPaddingTest {

    @Test
    public void aScreensLayoutGetsTheBarsAsPadding() {
        activity_settings_subtitle screen = AppHost.start(activity_settings_subtitle.class, null);
        // The root layout is the first child of the window's content view.
        View layout = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        int left = layout.getPaddingLeft();
        // Distinct sizes for the two bars, so top and bottom swapped would show.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.statusBars(), Insets.of(0, 63, 0, 0))
                .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.of(0, 0, 0, 126)).build();
        ViewCompat.dispatchApplyWindowInsets(layout, insets);
        assertEquals(63, layout.getPaddingTop());
        assertEquals(126, layout.getPaddingBottom());
        // The left padding is unchanged, so only the top and bottom edges take the insets.
        assertEquals(left, layout.getPaddingLeft());
    }
}
