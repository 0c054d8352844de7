/*
 * Handles messages on the application looper through a Handler whose sendMessageAtTime runs due
 * messages inline when they are sent from that looper's thread. Only message 17 is handled. It
 * converts each RequestHolder to a MediaSource through the engine's factory and sets the sources
 * on the engine's ExoPlayer. It then settles one pending acknowledgement and stores a fresh
 * PlaybackInfoState.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;

import java.util.ArrayList;

/**
 * The player's message loop. Message 17 (set media sources) hands the new playlist to the real
 * player. A message sent on the player's thread without delay is handled at once, so the prepare,
 * play and seek calls that follow it act on the new playlist.
 */
public final class PlaybackLoop implements Handler.Callback {
    public final VideoPlayerEngine engine;
    public final Handler handler;

    public PlaybackLoop(VideoPlayerEngine engine) {
        this.engine = engine;
        this.handler = new Handler(engine.getApplicationLooper(), this) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                // A sendMessage from the looper's own thread asks for the current time, so it is
                // dispatched before the call returns; sendMessageDelayed, or any send from another
                // thread, is queued as usual.
                if (Looper.myLooper() == getLooper() && uptimeMillis <= SystemClock.uptimeMillis()) {
                    dispatchMessage(msg);
                    return true;
                }
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler fall back to its own handleMessage, which this subclass
        // doesn't override, so other messages are dropped.
        if (msg.what != 17) {
            return false;
        }
        MediaListUpdate update = (MediaListUpdate) msg.obj;
        ArrayList<MediaSource> sources = new ArrayList<>();
        for (RequestHolder holder : update.holders) {
            // The sources keep the holders' order, so update.windowIndex points at the same item
            // in both lists.
            sources.add(engine.sourceFactory.toMediaSource(holder.request.source));
        }
        // C.TIME_UNSET is passed through, which makes the player start at the window's default
        // position; other values are converted from us to ms, so 2,000,000 becomes 2000.
        long positionMs = update.positionUs == C.TIME_UNSET ? C.TIME_UNSET : Util.usToMs(update.positionUs);
        engine.exoPlayer.setMediaSources(sources, update.windowIndex, positionMs);
        // Pays off the count the sender raised when it posted this update.
        engine.pendingOperationAcks--;
        // Taken after setMediaSources, so the stored snapshot shows the new playlist's timeline.
        engine.playbackInfo = PlaybackInfoState.of(engine.exoPlayer);
        return true;
    }
}
