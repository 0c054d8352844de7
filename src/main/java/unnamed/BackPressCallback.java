/*
 * A back-press callback, registered enabled, whose handleOnBackPressed branches on a mode fixed at
 * construction. Modes 1 and 4 consume the press and close the screen themselves. Every other mode
 * hands the press back to the dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_video_player;

/**
 * A screen's back handling, mode picks the screen: 1 the account prices (the home screen's
 * account details are refreshed before it closes), 2 the filters, 4 the video player.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final ActivityContext activity;
    public final int mode;

    public BackPressCallback(ActivityContext activity, int mode) {
        // true makes the callback enabled from the start, so it intercepts presses as soon as it
        // is added to a dispatcher.
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        switch (mode) {
            case 1:
                // The refresh is started before finish and gets the application context rather
                // than the closing activity.
                activity_main.refreshAccount(activity.getApplicationContext());
                activity.finish();
                break;
            // Mode 4 must only be used with an activity_video_player, or the cast below throws
            // ClassCastException.
            case 4:
                // The player saves the position before it closes.
                ((activity_video_player) activity).saveAndExit();
                break;
            default:
                // The other screens close as usual.
                setEnabled(false);
                // Disabling first keeps the dispatcher from calling this same callback again and
                // looping; nothing here re-enables it.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
