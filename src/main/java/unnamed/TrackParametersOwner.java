/*
 * Lets callers read the current track parameters and swap in new ones.
 */
package unnamed;

/**
 * What chooses the tracks the player plays: its parameters can be read and replaced.
 */
public interface TrackParametersOwner {
    TrackParameters getTrackParameters();

    void setTrackParameters(TrackParameters parameters);
}
