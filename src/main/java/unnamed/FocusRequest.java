/*
 * Bundles an audio focus request's gain, attributes and change listener, and picks by SDK level
 * how the listener reaches the handler's thread. On API 26 and up the platform AudioFocusRequest
 * carries the handler, so the listener is kept as given. Below that, platformRequest stays null
 * and changeListener is an AudioFocusForwarder built from the listener and handler.
 */
package unnamed;

import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;

/**
 * An audio focus request: the gain, the attributes and the listener, called on the handler's
 * thread. From API 26 the platform request is built from them; earlier the listener is wrapped to
 * post to that thread.
 */
public final class FocusRequest {
    public final int focusGain;
    public final AudioManager.OnAudioFocusChangeListener changeListener;
    public final AudioAttributesProvider attributes;
    public final Object platformRequest;

    public FocusRequest(int focusGain, AudioManager.OnAudioFocusChangeListener listener, Handler handler,
            AudioAttributesProvider attributes, boolean pauseWhenDucked) {
        this.focusGain = focusGain;
        this.attributes = attributes;
        if (Build.VERSION.SDK_INT >= 26) {
            changeListener = listener;
            platformRequest = new AudioFocusRequest.Builder(focusGain)
                    .setAudioAttributes(attributes.getAttributes())
                    .setWillPauseWhenDucked(pauseWhenDucked)
                    .setOnAudioFocusChangeListener(listener, handler)
                    .build();
        } else {
            changeListener = new AudioFocusForwarder(listener, handler);
            // Before API 26 there is no platform request, so readers must check for null.
            platformRequest = null;
        }
    }
}
