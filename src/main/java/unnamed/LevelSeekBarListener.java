/*
 * A finger's change is applied at once to the activity's window or player. The level reaches
 * preferences only when the drag ends, so one drag costs one save. Any kind other than 0 is
 * treated as volume.
 */
package unnamed;

import android.widget.SeekBar;

import com.brademex.madp2.Acts.activity_video_player;

/**
 * The player screen's level bars: kind 0 sets the window brightness, kind 1 the player volume, as
 * level/100. The level is saved when the bar is let go, under the keys the screen reads back.
 */
public final class LevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final activity_video_player activity;
    public final int kind;

    public LevelSeekBarListener(activity_video_player activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code, such as setProgress, are skipped, so only the user's own moves are
        // applied.
        if (!fromUser) {
            return;
        }
        if (kind == 0) {
            activity.brightnessLevel = progress;
            // The bar's 0..100 maps to 0..1, so 40 gives 0.4; setAttributes is what makes the
            // window take it.
            activity.lpa.screenBrightness = progress / 100.0F;
            activity.getWindow().setAttributes(activity.lpa);
        } else if (activity.player != null) {
            // Reached only when a player exists; otherwise a volume move is ignored and
            // volumeLevel keeps its old value.
            activity.volumeLevel = progress;
            activity.player.setVolume(progress / 100.0F);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (kind == 0) {
            // The level is stored as a string, so 40 is saved as "40".
            AppUtils.savePreference(activity.appPrefs, "Brigh", "" + activity.brightnessLevel);
        } else {
            AppUtils.savePreference(activity.appPrefs, "Sound", "" + activity.volumeLevel);
        }
    }
}
