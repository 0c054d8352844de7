/*
 * An abstract base that keeps the player's shared state in public fields that any code can change;
 * subclasses supply the current window index, apply playback info updates and attach the video
 * surface.
 */
package unnamed;

import android.view.Surface;

import java.util.List;
import java.util.Set;

/**
 * The player's own state: pending operations and discontinuities, the current playback info, the
 * masking position used until it is known, its playlist holders and its listeners and targets.
 * Subclasses apply playback info updates and set the video surface.
 */
public abstract class PlayerImpl {
    /**
     * Operations sent but not yet acknowledged; it starts at 0.
     */
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public PlaybackState playbackInfo;
    /**
     * Starts at -1, an index that no window has, until a masking window is recorded.
     */
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public List mediaHolders;
    public PeriodInfo period;
    public Set videoTargets;
    public Set audioTargets;
    public VideoSizeInfo videoSize;
    public EventListenerSet listeners;
    public AnalyticsHub analytics;
    public StateHolder updates;

    public abstract int currentWindowIndex();

    /**
     * Takes the new info together with the timeline change reason, the discontinuity details and
     * the masking window index held before the update.
     */
    public abstract void updatePlaybackInfo(PlaybackState playbackInfo, int timelineChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs,
            int oldMaskingWindowIndex, boolean repeatCurrentMediaItem);

    public abstract void setVideoSurface(Surface surface);
}
