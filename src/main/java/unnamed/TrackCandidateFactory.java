/*
 * Turns a renderer's track group and per-track support flags into a list of candidates.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

/**
 * Makes the track-selection candidates of one track group.
 */
public interface TrackCandidateFactory {
    FixedList createCandidates(int rendererIndex, TrackGroup group, int[] supports);
}
