/*
 * Wraps the value a list row asks to select; TrackParametersBuilder checks its type.
 */
package unnamed;

/**
 * The track a list row asks for (its MediaTrackGroup).
 */
public final class TrackPreference {
    public final Object value;

    public TrackPreference(Object value) {
        this.value = value;
    }
}
