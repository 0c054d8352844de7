/*
 * Pairs the platform TrackGroup with the int track type the player files it under; both fields are
 * fixed at construction.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

/**
 * A group of tracks of one type (1 audio, 3 text) as the player knows it.
 */
public final class MediaTrackGroup {
    public final int trackType;
    public final TrackGroup mediaTrackGroup;

    public MediaTrackGroup(int trackType, TrackGroup mediaTrackGroup) {
        this.trackType = trackType;
        this.mediaTrackGroup = mediaTrackGroup;
    }
}
