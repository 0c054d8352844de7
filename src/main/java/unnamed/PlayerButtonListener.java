/*
 * Handles the two player buttons by kind, writing the speed straight into the activity's fields,
 * its player and its speed label.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_video_player;

/**
 * The player's speed button (kind 0) and back button (kind 1). Speed steps through 0.5x to 2x and
 * back to 0.5x, and shows the new speed for a second; back saves the position and leaves.
 */
public final class PlayerButtonListener implements View.OnClickListener {
    private static final float[] SPEEDS = {0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F};
    public final activity_video_player activity;
    public final int kind;

    public PlayerButtonListener(activity_video_player activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Kind 1 returns before any speed change, so every other kind acts as the speed button.
        if (kind == 1) {
            activity.saveAndExit();
            return;
        }
        // next stays 0 when no step is faster than the current speed, so 2.0 (or anything above
        // it) wraps to 0.5; from 1.0 the loop stops at index 3, giving 1.25.
        int next = 0;
        for (int i = 0; i < SPEEDS.length; i++) {
            if (SPEEDS[i] > activity.playbackSpeed) {
                next = i;
                break;
            }
        }
        activity.playbackSpeed = SPEEDS[next];
        activity.player.setPlaybackSpeed(activity.playbackSpeed);
        activity.TxtRelSpeed.setText("x" + activity.playbackSpeed);
        activity.RelSpeed.setVisibility(View.VISIBLE);
        // The hide is posted on RelSpeed, so it runs on the UI thread 1000 ms after each tap.
        activity.RelSpeed.postDelayed(() -> activity.RelSpeed.setVisibility(View.GONE), 1000);
    }
}
