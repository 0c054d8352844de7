/*
 * Holds the texture and Surface the video is drawn into, plus the listeners whose players get each
 * new texture. The listener list is copy-on-write, so it can be walked while listeners are added
 * or removed.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Owns the SurfaceTexture video is drawn into and the Surface made from it; each new texture is
 * handed to every listener's player.
 */
public final class SurfaceTextureOwner {
    public static int defaultTag;

    public final CopyOnWriteArrayList<AudioState> listeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
}
