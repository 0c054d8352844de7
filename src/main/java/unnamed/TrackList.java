/*
 * A snapshot of one Tracks update. Every group is wrapped in a TrackGroupEntry, in the order
 * Tracks reports them, and held in a read-only list.
 */
package unnamed;

import androidx.media3.common.Tracks;

/**
 * The track groups the player offers (TrackGroupEntry items).
 */
public final class TrackList {
    public final ReadOnlyList groups;

    public TrackList(Tracks tracks) {
        ListBuilder builder = ReadOnlyList.builder();
        for (Tracks.Group group : tracks.getGroups()) {
            builder.add(new TrackGroupEntry(group));
        }
        this.groups = builder.build();
    }
}
