/*
 * Starts from the player's current parameters and records one change: whether to disable a track
 * type and which group to prefer. apply() then writes that change into the builder.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

/**
 * Builds new track parameters from the current ones: a track type turned off or on, and the
 * group to play. Without a group, the change is to the subtitles (the list's "off" row).
 */
public final class TrackParametersBuilder extends TrackSelectionParameters.Builder {
    /** Null until set: the parameters are then copied unchanged. */
    public Boolean disabled;
    public TrackPreference preferred;

    public TrackParametersBuilder(TrackSelectionParameters current) {
        super(current);
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final void setPreferred(TrackPreference preferred) {
        this.preferred = preferred;
    }

    /** Applies the choice; first track of the chosen group. */
    final TrackParametersBuilder apply() {
        if (disabled == null) {
            return this;
        }
        // A preference whose value isn't a MediaTrackGroup is handled like no preference, so the
        // change goes to the text track type.
        if (preferred != null && preferred.value instanceof MediaTrackGroup) {
            MediaTrackGroup group = (MediaTrackGroup) preferred.value;
            setTrackTypeDisabled(group.trackType, disabled);
            // The override selects track 0 of the group and replaces any earlier override for that
            // track type.
            setOverrideForType(new TrackSelectionOverride(group.mediaTrackGroup, 0));
        } else {
            // For example, the subtitle "off" row with disabled set to true turns all text tracks
            // off.
            setTrackTypeDisabled(C.TRACK_TYPE_TEXT, disabled);
        }
        return this;
    }
}
