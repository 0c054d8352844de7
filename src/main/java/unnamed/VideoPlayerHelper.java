/*
 * Holds playback state for one activity_video_player. The constructor keeps the activity and
 * creates its VideoController, and every other field starts at its default (state 0, no handler or
 * audio state, inactive) until set from outside.
 */
package unnamed;

import android.os.Handler;

import com.brademex.madp2.Acts.activity_video_player;

public final class VideoPlayerHelper {

    public int state = 0;

    public final activity_video_player activity;

    public VideoController controller;

    public long timestamp;

    public Handler handler;

    public AudioState audioState;

    public boolean active;

    public VideoPlayerHelper(activity_video_player videoPlayerActivity) {
        this.activity = videoPlayerActivity;
        this.controller = new VideoController(videoPlayerActivity); // Inicializas el nuevo controlador
    }

}
