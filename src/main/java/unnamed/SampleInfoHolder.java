/*
 * Keeps a track group, its MediaCodecWrapper and a track index together in final fields.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class SampleInfoHolder {
    public final TrackGroup source;
    public final MediaCodecWrapper format;
    public final int trackIndex;

    public SampleInfoHolder(TrackGroup source, MediaCodecWrapper format, int trackIndex, long timeUs) {
        this.source = source;
        this.format = format;
        this.trackIndex = trackIndex;
    }
}
