/*
 * Holds the float tracks that one mesh is built from.
 */
package unnamed;

/**
 * One mesh read by AppUtils.readEncodedTracks: the tracks it is drawn from.
 */
public final class TrackSet {
    public final FloatTrack[] tracks;

    public TrackSet(FloatTrack[] tracks) {
        this.tracks = tracks;
    }
}
