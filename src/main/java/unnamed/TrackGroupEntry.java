/*
 * Wraps one Media3 Tracks.Group and keeps its type with the underlying media track group, so a
 * chosen row can later be selected. It also reads each track's format into a TrackItem for the
 * audio or subtitle lists.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Tracks;

/**
 * One group of tracks the player offers: its type and its tracks, each read as a TrackItem.
 */
public final class TrackGroupEntry {
    public final Tracks.Group source;
    public final MediaTrackGroup group;
    public final int length;

    public TrackGroupEntry(Tracks.Group source) {
        this.source = source;
        // The track type is paired with the group here, so TrackParametersBuilder knows which type
        // to enable or disable for this group.
        this.group = new MediaTrackGroup(source.getType(), source.getMediaTrackGroup());
        this.length = source.length;
    }

    /** Track i: its language code and label ("" when unknown), selection flags and group. */
    public final TrackItem getFormat(int i) {
        Format format = source.getTrackFormat(i);
        TrackItem item = new TrackItem();
        // A null language or label becomes an empty string, so the lists never receive null.
        item.code = format.language != null ? format.language : "";
        item.label = format.label != null ? format.label : "";
        item.flags = format.selectionFlags;
        item.group = group;
        return item;
    }
}
