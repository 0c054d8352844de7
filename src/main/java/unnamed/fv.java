package unnamed;

import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

/**
 * A track selection made for a period: media3's ExoTrackSelection.
 */
public interface fv extends ExoTrackSelection {
}
