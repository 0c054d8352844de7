/*
 * An immutable snapshot of the player's timeline, current period uid, position in microseconds and
 * playback state. of() reads all four from a live ExoPlayer. EMPTY has an empty timeline, its own
 * unique uid, position 0 and state 1.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * What the player is playing: its timeline, the current period, the position in it and the
 * playback state (1 idle, 2 buffering, 3 ready, 4 ended).
 */
public final class PlaybackInfoState {
    /** An idle player with nothing set. */
    public static final PlaybackInfoState EMPTY = new PlaybackInfoState(Timeline.EMPTY, new PeriodId(new Object()), 0, 1);

    public final Timeline timeline;
    public final PeriodId periodId;
    public final long positionUs;
    public final int playbackState;

    public PlaybackInfoState(Timeline timeline, PeriodId periodId, long positionUs, int playbackState) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.positionUs = positionUs;
        this.playbackState = playbackState;
    }

    /** The state the real player is in now. */
    public static PlaybackInfoState of(ExoPlayer player) {
        Timeline timeline = player.getCurrentTimeline();
        // An empty timeline has no period to ask for a uid, so the uid of the EMPTY state is
        // reused; otherwise the current period index picks the uid.
        Object periodUid = timeline.isEmpty() ? EMPTY.periodId.periodUid
                : timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
        // The player reports milliseconds and Util.msToUs converts them, so 1500 ms becomes
        // 1,500,000 us.
        return new PlaybackInfoState(timeline, new PeriodId(periodUid), Util.msToUs(player.getCurrentPosition()),
                player.getPlaybackState());
    }
}
