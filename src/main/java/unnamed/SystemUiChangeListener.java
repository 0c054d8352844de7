/*
 * Keeps the video player screen immersive by hiding the navigation bar again whenever the system
 * shows it.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_video_player;

/**
 * Hides the system bars of the player screen again whenever they come back.
 */
public final class SystemUiChangeListener implements View.OnSystemUiVisibilityChangeListener {
    public final activity_video_player activity;

    public SystemUiChangeListener(activity_video_player activity) {
        this.activity = activity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // The navigation bar is showing exactly when the HIDE_NAVIGATION bit is clear. Setting
        // that bit again, together with IMMERSIVE_STICKY, hides the bar once more.
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
