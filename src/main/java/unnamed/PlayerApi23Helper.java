/*
 * Static wrappers that pass an app context to an AudioTrack builder and set a SurfaceView's
 * surface lifecycle mode.
 */
package unnamed;

import android.content.Context;
import android.media.AudioTrack;
import android.view.SurfaceView;

public abstract class PlayerApi23Helper {
    public static void setBuilderContext(AudioTrack.Builder audioTrackBuilder, Context appContext) {
        audioTrackBuilder.setContext(appContext);
    }

    public static void enableSurfaceLifecycle(SurfaceView player) {
        player.setSurfaceLifecycle(2);
    }
}
