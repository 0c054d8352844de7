/*
 * Keeps the context and an optional source of a track selector, then builds an ExoPlayer from them
 * when asked.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import com.google.common.base.Supplier;

/**
 * Settings for a VideoPlayerEngine. bandwidthMeterSupplier hands out the track selector.
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean built;
    public Supplier bandwidthMeterSupplier;

    public PlayerBuilder(Context context) {
        this.context = context;
    }

    /** The real player, made on the calling thread. */
    public final ExoPlayer buildExoPlayer() {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        // With no supplier the builder keeps ExoPlayer's default track selector; the supplier's
        // result must be a TrackSelector, or the cast throws ClassCastException.
        if (bandwidthMeterSupplier != null) {
            builder.setTrackSelector((TrackSelector) bandwidthMeterSupplier.get());
        }
        return builder.build();
    }
}
