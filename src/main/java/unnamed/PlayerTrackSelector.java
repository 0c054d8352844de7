/*
 * A DefaultTrackSelector that exposes its parameters through TrackParametersOwner: reads wrap the
 * current parameters in a new builder, and writes hand the parameters back to setParameters.
 */
package unnamed;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * The player screen's track selector: the audio and subtitle lists change its parameters.
 */
public final class PlayerTrackSelector extends DefaultTrackSelector implements TrackParametersOwner {
    public PlayerTrackSelector(Context context) {
        super(context);
    }

    @Override
    public final TrackParameters getTrackParameters() {
        return new TrackParameters(new TrackParametersBuilder(getParameters()));
    }

    @Override
    public final void setTrackParameters(TrackParameters parameters) {
        // The parameters go straight to setParameters, so they must be a type that this method
        // accepts.
        setParameters(parameters);
    }
}
