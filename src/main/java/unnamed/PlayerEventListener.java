/*
 * A callback contract with one method per player event; none has a default body, so an implementer
 * must define them all. The nested classes are empty, so the event arguments of those types are
 * markers only and carry no data to read.
 */
package unnamed;

import java.util.List;

/**
 * The player's events, as VideoPlayerListener takes them. The nested types are those of events
 * that carry nothing the app reads.
 */
public interface PlayerEventListener {
    void onShuffleModeChanged(boolean shuffleModeEnabled);

    /**
     * Both speeds arrive as ints, not as float rates.
     */
    void onPlaybackSpeedChanged(int oldValue, int newValue);

    void onPlayerStateChanged(PlayerStateInfo state);

    void onTracksChanged(TrackList tracks);

    void onIsLoadingChanged(boolean isLoading);

    void onCues(CueSet cues);

    void onRepeatModeChanged(int repeatMode);

    void onMediaMetadataChanged(MetadataInfo metadata);

    /**
     * reason says why the position jumped; the two positions are empty marker objects.
     */
    void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition);

    void onAvailableCommandsChanged(int commands);

    void onPlaybackParametersChanged(PlaybackParams params);

    /**
     * onPlayerError takes the same PlaybackError type; the interface does not say which of the two
     * is called when.
     */
    void onPlayerErrorChanged(PlaybackError error);

    void onVideoSizeChanged(VideoSizeInfo videoSize);

    void onSeekBackIncrementChanged(int incrementMs);

    void onPlayerError(PlaybackError error);

    void onPlayingChanged(boolean isPlaying);

    /**
     * This event carries no value, so the new increment is not passed in.
     */
    void onSeekForwardIncrementChanged();

    /**
     * Takes the same flag as onIsLoadingChanged.
     */
    void onLoadingChanged(boolean isLoading);

    /**
     * Takes a raw List, whereas onCues takes a CueSet.
     */
    void onCuesList(List cues);

    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);

    /**
     * volume is an int level here, while onVolumeChanged takes a float.
     */
    void onDeviceVolumeChanged(int volume, boolean muted);

    void onVolumeChanged(float volume);

    void onPlaybackSuppressionReasonChanged(int reason);

    void onMediaItemTransition(MediaItemInfo mediaItem);

    void onTimelineChanged(TimelineInfo timeline);

    void onSurfaceSizeChanged(SurfaceSizeInfo surfaceSize);

    void onPlaybackStateChanged(int playbackState);

    /**
     * request and reason together describe which playlist change happened.
     */
    void onPlaylistChanged(Request request, int reason);

    /** The player's state as a whole. */
    final class PlayerStateInfo {
    }

    /** The subtitle cues in force. */
    final class CueSet {
    }

    /** A media item's metadata. */
    final class MetadataInfo {
    }

    /** A playback position. */
    final class PositionInfo {
    }

    /** Speed and pitch. */
    final class PlaybackParams {
    }

    /** The media item now playing. */
    final class MediaItemInfo {
    }

    /** The playlist's timeline. */
    final class TimelineInfo {
    }

    /** The size of the video surface. */
    final class SurfaceSizeInfo {
    }
}
