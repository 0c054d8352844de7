/*
 * Mutable row data built by TrackGroupEntry.getFormat and read by the player's track lists.
 */
package unnamed;

/**
 * A row of the player's audio or subtitle list: language code, label, selection flags (1 = the
 * default track) and the group to select. A null group is the subtitle list's "off" row.
 */
public final class TrackItem {
    public String code;
    public String label;
    public int flags;
    public MediaTrackGroup group;
}
