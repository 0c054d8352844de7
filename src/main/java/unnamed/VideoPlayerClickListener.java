/*
 * Click handler for activity_video_player that hides one panel: layout_audio for mode 0,
 * layout_subtitles for any other mode.
 */
package unnamed;

import android.view.View;

import com.brademex.madp2.Acts.activity_video_player;
import com.brademex.madp2.R;

public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final activity_video_player activity;

    public VideoPlayerClickListener(activity_video_player activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                activity.findViewById(R.id.layout_audio).setVisibility(View.GONE);
                break;
            // Any mode except 0 hides the subtitles panel.
            default:
                activity.findViewById(R.id.layout_subtitles).setVisibility(View.GONE);
        }
    }
}
