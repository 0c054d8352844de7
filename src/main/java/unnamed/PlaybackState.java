/*
 * A plain mutable holder of a player's playback info; callers read and write its fields directly,
 * and nothing is checked or copied.
 */
package unnamed;

/**
 * A player's playback info: its timeline, the playing period, the position asked for and where
 * the last discontinuity started (us).
 */
public final class PlaybackState {
    public TimelineData timeline;
    public PeriodId periodId;
    public long requestedPositionUs;
    public long discontinuityPositionUs;
}
