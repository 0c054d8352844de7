/*
 * Watches the visibility of the player controls and closes the audio and subtitle lists when the
 * controls hide.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerView;

import com.brademex.madp2.Acts.activity_video_player;
import com.brademex.madp2.R;

/**
 * Follows the player's controls: when they hide, the audio and subtitle lists opened from them
 * hide too.
 */
public final class VideoController implements PlayerView.ControllerVisibilityListener {
    public final activity_video_player activity;

    public VideoController(activity_video_player activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
        // Any state other than VISIBLE, such as GONE or INVISIBLE, closes both lists. Showing the
        // controls again leaves the lists closed.
        if (visibility != View.VISIBLE) {
            activity.findViewById(R.id.layout_audio).setVisibility(View.GONE);
            activity.findViewById(R.id.layout_subtitles).setVisibility(View.GONE);
        }
    }
}
