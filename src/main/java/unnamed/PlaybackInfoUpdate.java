/*
 * Mutable fields filled in by the playback thread; operationAcks counts how many pending
 * operations this update settles.
 */
package unnamed;

/**
 * A playback info update from the playback thread: the new info, how many operations it
 * acknowledges, and whether it brings a position discontinuity and why.
 */
public final class PlaybackInfoUpdate {
    public PlaybackState playbackInfo;
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
}
