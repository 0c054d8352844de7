/*
 * Stands in for a media period that exists only after createPeriod asks mediaSource for it, and
 * forwards calls to that inner period. prepare and createPeriod may come in either order, and
 * whichever runs second prepares the inner period with this object as its callback. As a result,
 * the inner period's events reach callback with this wrapper as their source. pendingSeekUs, when
 * set, replaces startPositionUs as the preparation position and is cleared by the first
 * selectTracks. Only isLoading, continueLoading and maybeThrowPrepareError check for a missing
 * period; the other forwarding methods need createPeriod to have run.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.TrackGroupArray;

public final class DeferredMediaPeriod implements PreparablePeriod, MediaPeriodCallback {
    public final PeriodId periodId;
    public final long startPositionUs;
    public final LoginResponseListener allocator;

    /**
     * Must be set before createPeriod, which calls it without a null check. While no period
     * exists, maybeThrowPrepareError reports this source's errors.
     */
    public MediaPeriodSource mediaSource;
    public PreparablePeriod period;
    /**
     * Null until prepare runs; createPeriod reads it to decide whether to prepare at once.
     */
    public MediaPeriodCallback callback;
    /**
     * C.TIME_UNSET means no pending position. Otherwise it is used instead of startPositionUs
     * whenever the inner period is prepared.
     */
    public long pendingSeekUs;

    public DeferredMediaPeriod(
            PeriodId periodId, LoginResponseListener allocator, long startPositionUs) {
        this.periodId = periodId;
        this.allocator = allocator;
        this.startPositionUs = startPositionUs;
        pendingSeekUs = C.TIME_UNSET;
    }

    @Override
    public final boolean isLoading() {
        return period != null && period.isLoading();
    }

    @Override
    public final void onContinueLoadingRequested(SequencedLoader source) {
        // Passes this wrapper rather than the inner loader, so the owner sees the period object it
        // actually holds.
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public final void onPrepared(PreparablePeriod mediaPeriod) {
        callback.onPrepared(this);
    }

    public final void createPeriod(PeriodId id) {
        // Example: with startPositionUs 0 and pendingSeekUs 3_000_000, preparation happens at
        // 3_000_000. With pendingSeekUs unset, it happens at 0.
        long preparePositionUs = pendingSeekUs != C.TIME_UNSET ? pendingSeekUs : startPositionUs;
        PreparablePeriod createdPeriod = mediaSource.createPeriod(id, this.allocator, preparePositionUs);
        period = createdPeriod;
        // Prepares now only if prepare() has already given a callback; otherwise prepare() prepares the period
        // later.
        if (callback != null) {
            createdPeriod.prepare(this, preparePositionUs);
        }
    }

    @Override
    public final long selectTracks(
            ExoTrackSelection[] selections,
            boolean[] streamResetFlags,
            StreamSource[] streams,
            boolean[] mayRetainStreamFlags,
            long positionUs) {
        long positionToUse;
        // The pending position wins only when the caller asks for the start position. Example:
        // with startPositionUs 0 and pendingSeekUs 3_000_000, positionUs 0 selects at 3_000_000,
        // while positionUs 1_000_000 selects at 1_000_000.
        if (pendingSeekUs != C.TIME_UNSET && positionUs == startPositionUs) {
            positionToUse = pendingSeekUs;
        } else {
            positionToUse = positionUs;
        }
        // Cleared in both cases, so a later prepare or createPeriod falls back to startPositionUs.
        pendingSeekUs = C.TIME_UNSET;
        return period.selectTracks(selections, streamResetFlags, streams, mayRetainStreamFlags, positionToUse);
    }

    @Override
    public final long getLoadedPositionUs() {
        return period.getLoadedPositionUs();
    }

    @Override
    public final long getNextLoadPositionUs() {
        return period.getNextLoadPositionUs();
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public final void prepare(MediaPeriodCallback callback, long positionUs) {
        this.callback = callback;
        // Without a period this only stores the callback, and createPeriod then sees it and
        // prepares. The positionUs argument is not used; the position comes from pendingSeekUs or
        // startPositionUs.
        if (period != null) {
            long callbackPositionUs =
                    pendingSeekUs != C.TIME_UNSET ? pendingSeekUs : startPositionUs;
            period.prepare(this, callbackPositionUs);
        }
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return period.getTrackGroups();
    }

    @Override
    public final boolean continueLoading(AnimationSnapshot animationSnapshot) {
        // Returns false before createPeriod, so a load request for a missing period is refused
        // instead of failing.
        return period != null && period.continueLoading(animationSnapshot);
    }

    @Override
    public final long readDiscontinuity() {
        return period.readDiscontinuity();
    }

    @Override
    public final void maybeThrowPrepareError() {
        PreparablePeriod mediaPeriod = period;
        // Before createPeriod, errors come from the media source instead. With neither one set,
        // nothing is thrown.
        if (mediaPeriod != null) {
            mediaPeriod.maybeThrowPrepareError();
        } else if (mediaSource != null) {
            mediaSource.maybeThrowError();
        }
    }

    @Override
    public final long seekToUs(long positionUs) {
        return period.seekToUs(positionUs);
    }

    @Override
    public final void discardBuffer(long positionUs) {
        period.discardBuffer(positionUs);
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        period.reevaluateBuffer(positionUs);
    }
}
