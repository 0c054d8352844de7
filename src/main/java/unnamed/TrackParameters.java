/*
 * Selection parameters built by first applying the builder's pending disable and override choice,
 * then taking the builder's resulting state.
 */
package unnamed;

import androidx.media3.common.TrackSelectionParameters;

/**
 * Track selection parameters made from a TrackParametersBuilder.
 */
public final class TrackParameters extends TrackSelectionParameters {
    public TrackParameters(TrackParametersBuilder builder) {
        super(builder.apply());
    }
}
