/*
 * Updates the video player screen from player events. On a track change it shows the play
 * controls, seeks once to a saved position, and fills the subtitle and audio pickers from the
 * track groups, each one time. A playback state change toggles the loading view and the play/pause
 * icon. A player error hides loading, logs the code with a readable name and shows a toast. The
 * entries of flags act as one-shot switches and must not be null, since they are unboxed.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_video_player;
import com.brademex.madp2.R;

import java.util.ArrayList;
import java.util.List;

public final class VideoPlayerListener implements PlayerEventListener {

    /**
     * This is the screen whose views, track lists, adapters, player and saved position the
     * callbacks read and replace. It is fixed at construction.
     */
    public final activity_video_player activity;
    /**
     * Index 0 allows the subtitle list to be built, index 1 the audio list, and index 2 the seek
     * to savedPosition. onTracksChanged clears each entry after use. A caller that sets an entry
     * back to true gets that step again on the next track change.
     */
    public final Boolean[] flags;

    /**
     * Keeps the array passed in, not a copy, so the caller sees the flags that are cleared here.
     */
    public VideoPlayerListener(activity_video_player activityVideoPlayer, Boolean[] boolArr) {
        this.activity = activityVideoPlayer;
        this.flags = boolArr;
    }

    /**
     * Callbacks with empty bodies ignore their events. Only track changes, playback state changes
     * and player errors act on the screen.
     */
    @Override
    public final void onShuffleModeChanged(boolean value) {
    }

    @Override
    public final void onPlaybackSpeedChanged(int i, int i2) {
    }

    @Override
    public final void onPlayerStateChanged(PlayerStateInfo state) {
    }

    @Override
    public final void onTracksChanged(TrackList tracks) {
        activity_video_player activityVideoPlayer = this.activity;
        // Both lists belong to the activity and are not cleared here. Entries already in them
        // stay, and they shift the indexes and counts computed below.
        ArrayList audioTracks = activityVideoPlayer.audioTracks;
        ArrayList subtitleTracks = activityVideoPlayer.subtitleTracks;
        ReadOnlyList groups = tracks.groups;
        if (!groups.isEmpty()) {
            // Any non-empty group list shows the play controls (0 is View.VISIBLE) and hides
            // loading (8 is View.GONE), whatever the track types are.
            activityVideoPlayer.playerView.findViewById(R.id.layout_play).setVisibility(0);
            activityVideoPlayer.loading.setVisibility(8);
            // Only a position restored after a restart is sought, so the resume seek of onCreate
            // stands. Cleared after the first seek, so later track changes don't jump back.
            if (this.flags[2] && activityVideoPlayer.savedPosition > 0) {
                activityVideoPlayer.player.seekTo(activityVideoPlayer.savedPosition);
                this.flags[2] = false;
            }
        }
        // This block runs even when groups is empty. Then the list gets only the off entry, the
        // button is hidden and the flag is still cleared, so a later call that has tracks will not
        // fill this list.
        if (this.flags[0]) {
            // A fresh adapter with its own empty list and selection 0 is built, stored as
            // audioAdapter and placed on subtitleRecycler. Until a flagged track is found, the off
            // entry is the choice.
            PlayerTrackSelector trackSelector = activityVideoPlayer.trackSelector;
            PlayerLanguageAdapter playerLanguageAdapter = new PlayerLanguageAdapter(1);
            playerLanguageAdapter.items = new ArrayList();
            playerLanguageAdapter.selectedIndex = 0;
            playerLanguageAdapter.trackSelector = trackSelector;
            activityVideoPlayer.audioAdapter = playerLanguageAdapter;
            activityVideoPlayer.subtitleRecycler.setAdapter(activityVideoPlayer.audioAdapter);
            TrackItem model = new TrackItem();
            model.code = "";
            model.label = "غیرفعال";
            // The off entry is inserted at the front, before any track, so selection 0 points at
            // it.
            subtitleTracks.add(0, model);
            ReadOnlyIterator it = groups.listIterator(0);
            while (it.hasNext()) {
                TrackGroupEntry trackGroup = (TrackGroupEntry) it.next();
                if (trackGroup.group.trackType == 3) {
                    // Worked example: the off entry plus one track from an earlier group gives
                    // size 2. If this group's first format has flags 1, selectedIndex becomes 2,
                    // which is where that track lands. When several formats are flagged, the last
                    // one wins.
                    for (int i = 0; i < trackGroup.length; i++) {
                        // A format whose flags equal exactly 1 becomes the selection: the row the
                        // track is added at below, after the off entry and earlier groups' tracks.
                        if (trackGroup.getFormat(i).flags == 1) {
                            activityVideoPlayer.audioAdapter.selectedIndex = subtitleTracks.size();
                            activityVideoPlayer.audioAdapter.notifyDataSetChanged();
                        }
                        TrackItem trackModel2 = new TrackItem();
                        trackModel2.code = trackGroup.getFormat(i).code;
                        trackModel2.label = trackGroup.getFormat(i).label;
                        trackModel2.group = trackGroup.group;
                        // Appended, so the tracks keep the order of their groups after the off
                        // entry at index 0.
                        subtitleTracks.add(trackModel2);
                    }
                }
            }
            // The count leaves out the off entry. Two subtitle tracks give size 3, and the text
            // starts with 2. With only the off entry (size 1), the button is hidden.
            if (subtitleTracks.size() > 1) {
                activityVideoPlayer.findViewById(R.id.btn_subtitles).setVisibility(0);
                activityVideoPlayer.subtitleCount.setText((subtitleTracks.size() - 1) + " زیر نویس");
            } else {
                activityVideoPlayer.findViewById(R.id.btn_subtitles).setVisibility(8);
            }
            // The adapter's own list receives the current entries. Later changes to subtitleTracks
            // reach the adapter only if they are added again.
            activityVideoPlayer.audioAdapter.items.addAll(subtitleTracks);
            activityVideoPlayer.audioAdapter.notifyDataSetChanged();
            // Cleared, so later track changes leave this list and its adapter as built.
            this.flags[0] = false;
        }
        // This mirrors the block above for groups of type 1, filling audioTracks. The adapter is
        // stored as subtitleAdapter and placed on audioRecycler. Selection 0 here is the first
        // audio track, since this list has no off entry.
        if (this.flags[1]) {
            PlayerTrackSelector trackSelector = activityVideoPlayer.trackSelector;
            PlayerLanguageAdapter playerLanguageAdapter2 = new PlayerLanguageAdapter(0);
            playerLanguageAdapter2.items = new ArrayList();
            playerLanguageAdapter2.selectedIndex = 0;
            playerLanguageAdapter2.trackSelector = trackSelector;
            activityVideoPlayer.subtitleAdapter = playerLanguageAdapter2;
            activityVideoPlayer.audioRecycler.setAdapter(activityVideoPlayer.subtitleAdapter);
            ReadOnlyIterator it2 = groups.listIterator(0);
            while (it2.hasNext()) {
                TrackGroupEntry trackGroup2 = (TrackGroupEntry) it2.next();
                if (trackGroup2.group.trackType == 1) {
                    for (int i2 = 0; i2 < trackGroup2.length; i2++) {
                        if (trackGroup2.getFormat(i2).flags == 1) {
                            // With no placeholder, the index is the plain count before adding. A
                            // flagged first track gives 0 and a flagged third gives 2.
                            activityVideoPlayer.subtitleAdapter.selectedIndex = audioTracks.size();
                            activityVideoPlayer.subtitleAdapter.notifyDataSetChanged();
                        }
                        TrackItem trackModel3 = new TrackItem();
                        trackModel3.code = trackGroup2.getFormat(i2).code;
                        trackModel3.label = trackGroup2.getFormat(i2).label;
                        trackModel3.group = trackGroup2.group;
                        // This list has no placeholder; appended, so the tracks keep the order of
                        // their groups.
                        audioTracks.add(trackModel3);
                    }
                }
            }
            // This count subtracts nothing. A single audio track (size 1) or none hides the
            // button, and two show it with a count of 2.
            if (audioTracks.size() > 1) {
                activityVideoPlayer.findViewById(R.id.btn_audio).setVisibility(0);
                activityVideoPlayer.audioCount.setText(audioTracks.size() + " صوت");
            } else {
                activityVideoPlayer.findViewById(R.id.btn_audio).setVisibility(8);
            }
            activityVideoPlayer.subtitleAdapter.items.addAll(audioTracks);
            activityVideoPlayer.subtitleAdapter.notifyDataSetChanged();
            // Cleared even when no group of type 1 was found, so an empty audio list stays empty
            // on later calls.
            this.flags[1] = false;
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean value) {
    }

    @Override
    public final void onCues(CueSet cues) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onMediaMetadataChanged(MetadataInfo metadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public final void onAvailableCommandsChanged(int i) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams params) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackError playbackError) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSize) {
    }

    @Override
    public final void onSeekBackIncrementChanged(final int i) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        activity_video_player activityVideoPlayer = this.activity;
        // Loading is hidden first, so the loading view does not stay up after a failure.
        activityVideoPlayer.loading.setVisibility(8);
        Log.d("dsfioodpsfidf", "errorCode : " + error.errorCode);
        // The name is used only in the log, and the toast is the same for every code. For example,
        // 2001 logs ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
        int errorCode = error.errorCode;
        String errorName;
        switch (errorCode) {
            case -100:
                errorName = "ERROR_CODE_DISCONNECTED";
                break;
            case -6:
                errorName = "ERROR_CODE_NOT_SUPPORTED";
                break;
            case -4:
                errorName = "ERROR_CODE_PERMISSION_DENIED";
                break;
            case -3:
                errorName = "ERROR_CODE_BAD_VALUE";
                break;
            case -2:
                errorName = "ERROR_CODE_INVALID_STATE";
                break;
            case 7000:
                errorName = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                break;
            case 7001:
                errorName = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                break;
            case -110:
                errorName = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                break;
            case -109:
                errorName = "ERROR_CODE_END_OF_PLAYLIST";
                break;
            case -108:
                errorName = "ERROR_CODE_SETUP_REQUIRED";
                break;
            case -107:
                errorName = "ERROR_CODE_SKIP_LIMIT_REACHED";
                break;
            case -106:
                errorName = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                break;
            case -105:
                errorName = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                break;
            case -104:
                errorName = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                break;
            case -103:
                errorName = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                break;
            case -102:
                errorName = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                break;
            case 1000:
                errorName = "ERROR_CODE_UNSPECIFIED";
                break;
            case 1001:
                errorName = "ERROR_CODE_REMOTE_ERROR";
                break;
            case 1002:
                errorName = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                break;
            case 1003:
                errorName = "ERROR_CODE_TIMEOUT";
                break;
            case 1004:
                errorName = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                break;
            case 2000:
                errorName = "ERROR_CODE_IO_UNSPECIFIED";
                break;
            case 2001:
                errorName = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                break;
            case 2002:
                errorName = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                break;
            case 2003:
                errorName = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                break;
            case 2004:
                errorName = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                break;
            case 2005:
                errorName = "ERROR_CODE_IO_FILE_NOT_FOUND";
                break;
            case 2006:
                errorName = "ERROR_CODE_IO_NO_PERMISSION";
                break;
            case 2007:
                errorName = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                break;
            case 2008:
                errorName = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                break;
            case 3001:
                errorName = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                break;
            case 3002:
                errorName = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                break;
            case 3003:
                errorName = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                break;
            case 3004:
                errorName = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                break;
            case 4001:
                errorName = "ERROR_CODE_DECODER_INIT_FAILED";
                break;
            case 4002:
                errorName = "ERROR_CODE_DECODER_QUERY_FAILED";
                break;
            case 4003:
                errorName = "ERROR_CODE_DECODING_FAILED";
                break;
            case 4004:
                errorName = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                break;
            case 4005:
                errorName = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                break;
            case 4006:
                errorName = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                break;
            case 5001:
                errorName = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                break;
            case 5002:
                errorName = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                break;
            case 5003:
                errorName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                break;
            case 5004:
                errorName = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                break;
            case 6000:
                errorName = "ERROR_CODE_DRM_UNSPECIFIED";
                break;
            case 6001:
                errorName = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                break;
            case 6002:
                errorName = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                break;
            case 6003:
                errorName = "ERROR_CODE_DRM_CONTENT_ERROR";
                break;
            case 6004:
                errorName = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                break;
            case 6005:
                errorName = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                break;
            case 6006:
                errorName = "ERROR_CODE_DRM_SYSTEM_ERROR";
                break;
            case 6007:
                errorName = "ERROR_CODE_DRM_DEVICE_REVOKED";
                break;
            case 6008:
                errorName = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                break;
            // For an unlisted code, 1000000 and above, such as 1000005, logs as a custom code.
            // Anything lower, such as 9999 or -1, logs as an invalid code.
            default:
                errorName = errorCode >= 1000000 ? "custom error code" : "invalid error code";
                break;
        }
        Log.d("dsfioodpsfidf", "ErrorCodeName : " + errorName);
        // Appending "" makes a null message print as the text null instead of failing the
        // concatenation.
        Log.d("dsfioodpsfidf", error.getMessage() + "");
        Log.d("dsfioodpsfidf", error.getCause() + "");
        Log.d("dsfioodpsfidf", error.getCause().getMessage() + "");
        Log.d("dsfioodpsfidf", error.getCause().getLocalizedMessage() + "");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activityVideoPlayer, "خطا در پخش! با پخش کننده دیگری امتحان کنید", 0).show();
    }

    /**
     * Playing changes don't touch the play button. Its icon is set only by onPlaybackStateChanged
     * when state 3 arrives.
     */
    @Override
    public final void onPlayingChanged(boolean value) {
    }

    @Override
    public final void onSeekForwardIncrementChanged() {
    }

    @Override
    public final void onLoadingChanged(boolean value) {
    }

    @Override
    public final void onCuesList(List list) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean value) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean value) {
    }

    @Override
    public final void onVolumeChanged(float volume) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onMediaItemTransition(MediaItemInfo mediaItem) {
    }

    @Override
    public final void onTimelineChanged(TimelineInfo timeline) {
    }

    @Override
    public final void onSurfaceSizeChanged(SurfaceSizeInfo surfaceSize) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        activity_video_player activityVideoPlayer = this.activity;
        // State 2 only shows loading. State 3 hides it again, and any other state leaves the views
        // as they are.
        if (playbackState == 2) {
            activityVideoPlayer.loading.setVisibility(0);
        } else if (playbackState == 3) {
            activityVideoPlayer.playerView.findViewById(R.id.layout_play).setVisibility(0);
            // The icon follows isPlaying at that moment: ic_pause while playing and ic_play
            // otherwise.
            if (activityVideoPlayer.player.isPlaying()) {
                ((ImageView) activityVideoPlayer.playerView.findViewById(R.id.btn_play)).setImageResource(R.drawable.ic_pause);
            } else {
                ((ImageView) activityVideoPlayer.playerView.findViewById(R.id.btn_play)).setImageResource(R.drawable.ic_play);
            }
            activityVideoPlayer.loading.setVisibility(8);
        }
    }

    @Override
    public final void onPlaylistChanged(Request request, int i) {
    }
}
