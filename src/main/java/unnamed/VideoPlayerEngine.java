/*
 * Wraps an ExoPlayer in a ForwardingPlayer, so ordinary player calls reach the real player. On top
 * of that it adds three things the screen's playlist code uses: a playback-info state with helpers
 * that map window positions to periods, a source factory that turns requests into Media3 media
 * items and sources, and a bridge that turns Media3 listener events into the app's own event
 * types. The stored playbackInfo is taken from the real player whenever no updates are pending,
 * and calls are expected on the application looper.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Random;

/**
 * The player of the player screen: a real ExoPlayer, with the playlist bookkeeping the screen does
 * itself before it hands a new playlist over as message 17 of internalPlayer.
 */
public final class VideoPlayerEngine extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;
    public final PlaybackLoop internalPlayer;
    public final SourceFactory sourceFactory;
    public final Listeners listeners;
    public final ArrayList sourceSnapshots = new ArrayList();
    public PlaybackInfoState playbackInfo = PlaybackInfoState.EMPTY;
    public RandomShuffleOrder shuffleOrder = new RandomShuffleOrder(new Random());
    /**
     * Counts updates not yet confirmed. When it is zero, updatePlaybackInfo reads the real
     * player's state instead.
     */
    public int pendingOperationAcks;
    public boolean useLazyPreparation = true;
    public boolean shuffleModeEnabled;

    public VideoPlayerEngine(PlayerBuilder builder) {
        super(builder.buildExoPlayer());
        // This is the same object passed to super, cast so that ExoPlayer-only calls are
        // reachable.
        this.exoPlayer = (ExoPlayer) getWrappedPlayer();
        // internalPlayer is created before sourceFactory and listeners are assigned, so it
        // receives the engine while those two are still null.
        this.internalPlayer = new PlaybackLoop(this);
        this.sourceFactory = new SourceFactory(builder.context);
        this.listeners = new Listeners(this);
    }

    /** The player may only be used on the thread it was made on. */
    public final void verifyApplicationThread() {
        // A thread without a looper gets null here and fails as well; checkState throws
        // IllegalStateException with this message.
        Preconditions.checkState(Looper.myLooper() == getApplicationLooper(), "Player is accessed on the wrong thread");
    }

    public final int getCurrentWindowIndexInternal(PlaybackInfoState state) {
        // An empty timeline has no periods, so window 0 is reported.
        if (state.timeline.isEmpty()) {
            return 0;
        }
        // The window is found through the period that holds the state's period uid.
        return state.timeline.getPeriodByUid(state.periodId.periodUid, new Timeline.Period()).windowIndex;
    }

    /** The period and position in it of a window position, or null for an empty timeline. */
    public final Pair<Object, Long> maskWindowPosition(Timeline timeline, int windowIndex, long windowPositionMs) {
        if (timeline.isEmpty()) {
            return null;
        }
        // Positions come in as milliseconds and go out as microseconds. For example, 2500 ms
        // becomes 2,500,000 µs, returned with the period uid as the position inside that period.
        return timeline.getPeriodPositionUs(new Timeline.Window(), new Timeline.Period(), windowIndex,
                Util.msToUs(windowPositionMs));
    }

    public final PlaybackInfoState maskTimelineAndPosition(PlaybackInfoState state, Timeline timeline,
                                                           Pair<Object, Long> periodPosition) {
        if (periodPosition == null) {
            // With no period, the state uses the empty state's period id at position 0 and keeps
            // the old playback state.
            return new PlaybackInfoState(timeline, PlaybackInfoState.EMPTY.periodId, 0, state.playbackState);
        }
        return new PlaybackInfoState(timeline, new PeriodId(periodPosition.first), periodPosition.second,
                state.playbackState);
    }

    public static PlaybackInfoState withPlaybackState(PlaybackInfoState state, int playbackState) {
        // Copies everything except the playback state.
        return new PlaybackInfoState(state.timeline, state.periodId, state.positionUs, playbackState);
    }

    /**
     * Stores the new state. Once every pending update has reached the real player, the state is
     * taken from it; the real player tells its listeners itself.
     */
    public final void updatePlaybackInfo(PlaybackInfoState state, int timelineChangeReason, boolean positionDiscontinuity,
                                         int discontinuityReason, long discontinuityWindowStartPositionUs,
                                         int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        // For example, with two updates still pending, the masked state passed in is kept. When
        // the count is zero, that state is ignored.
        playbackInfo = pendingOperationAcks == 0 ? PlaybackInfoState.of(exoPlayer) : state;
    }

    public final long getCurrentPositionUs(PlaybackInfoState state) {
        return state.positionUs;
    }

    /** Makes the sources of media items. */
    public static final class SourceFactory {
        public final DefaultMediaSourceFactory factory;

        public SourceFactory(Context context) {
            this.factory = new DefaultMediaSourceFactory(context);
        }

        public final MediaItemSource createSource(Request request) {
            // The request stays in the wrapper, so it can be read back or replaced later through
            // updateRequest.
            return new WrappedSource(request, factory.createMediaSource(toMediaItem(request)));
        }

        public final MediaSource toMediaSource(MediaItemSource source) {
            // Only WrappedSource instances from createSource work here; any other MediaItemSource
            // throws ClassCastException.
            return ((WrappedSource) source).source;
        }

        /** The real media item: id, URI, MIME type and the sidecar subtitles. */
        public static MediaItem toMediaItem(Request request) {
            MediaItem.Builder builder = new MediaItem.Builder().setMediaId(request.mediaId);
            MediaSourceConfig local = request.localConfiguration;
            // Without a local configuration only the media id is set, with no URI, MIME type or
            // subtitles.
            if (local != null) {
                ArrayList<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();
                // Each entry must be a TrackInfo, and the subtitles keep their list order.
                for (int i = 0; i < local.subtitleConfigurations.size(); i++) {
                    TrackInfo track = (TrackInfo) local.subtitleConfigurations.get(i);
                    subtitles.add(new MediaItem.SubtitleConfiguration.Builder(track.uri).setMimeType(track.mimeType)
                            .setLanguage(track.language).setSelectionFlags(track.selectionFlags)
                            .setLabel(track.label).build());
                }
                builder.setUri(local.uri).setMimeType(local.mimeType).setSubtitleConfigurations(subtitles);
            }
            return builder.build();
        }
    }

    /** A media source with the media item it plays. */
    public static final class WrappedSource implements MediaItemSource {
        public Request request;
        public final MediaSource source;

        public WrappedSource(Request request, MediaSource source) {
            this.request = request;
            this.source = source;
        }

        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void updateRequest(Request request) {
            this.request = request;
        }

        @Override
        public Timeline getTimeline() {
            return null;
        }

        @Override
        public boolean isSingleItem() {
            return true;
        }
    }

    /** Hands the real player's events to the app's listeners. */
    public static final class Listeners {
        public final VideoPlayerEngine engine;

        public Listeners(VideoPlayerEngine engine) {
            this.engine = engine;
        }

        public final void add(PlayerEventListener listener) {
            // Each add registers a new Player.Listener, so a listener added twice receives every
            // event twice.
            engine.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    listener.onPlaybackStateChanged(playbackState);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Errors are wrapped in PlaybackError, and track changes are rebuilt as a new
                    // TrackList for each event.
                    listener.onPlayerError(new PlaybackError(error));
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                    listener.onTracksChanged(new TrackList(tracks));
                }
            });
        }
    }
}
