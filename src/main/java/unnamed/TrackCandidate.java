/*
 * An immutable record of one track considered for selection. It holds the renderer index, the
 * track's group and its index within that group, the selector parameters in force, and the track's
 * format-support flags.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/**
 * One track of a group as a track-selection candidate, with its format support flags.
 */
public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int trackIndex;
    public final DefaultTrackSelector.Parameters params;
    public final int support;

    public TrackCandidate(int rendererIndex, TrackGroup group, int trackIndex, DefaultTrackSelector.Parameters params, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.support = support;
    }
}
