/*
 * Tracks audio focus for a player and asks the AudioManager for focus or gives it up, based on the
 * playback state and playWhenReady. requestFocus is the entry point: it builds one FocusRequest on
 * first use, requests focus through the API 26 AudioFocusRequest call or the older stream-based
 * call, and records the outcome with applyState. applyState keeps focusState and a volume
 * multiplier in step, and tells the PlayerController when the volume changes. abandonFocus
 * releases focus only while a request exists and the state is past 0 and 1. attributes must be set
 * before the first request is built.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.Objects;

public final class AudioFocusHelper {
    /**
     * Memoized supplier of the AudioManager system service; callers cast each get() result to
     * AudioManager.
     */
    public final Supplier audioManagerProvider;
    public AudioAttributesProvider attributes;
    /**
     * Only mode 1 lets requestFocus ask for focus; with any other value every call abandons focus
     * and resets the state to 0. New requests also take this value as their focusGain.
     */
    public int mode;
    public FocusRequest focusRequest;
    public final Handler handler;
    public PlayerController listener;
    /**
     * Volume multiplier that only applyState changes: 0.2 in state 4, 1.0 in every other state.
     */
    public float volume = 1.0F;
    /**
     * Starts at 0. The shown code writes 0, 1 and 2 through applyState, and only reads 3 and 4.
     */
    public int focusState;

    public AudioFocusHelper(Context context, Looper looper, PlayerController listener) {
        ContextServiceSupplier supplier = new ContextServiceSupplier(0, context);
        // Cache the AudioManager lookup so it runs only once.
        audioManagerProvider = Suppliers.memoize(supplier);
        this.listener = listener;
        handler = new Handler(looper);
        focusState = 0;
    }

    public final void abandonFocus() {
        // States 0 and 1 mean no focus is held, and a null request means none was ever made, so
        // all three cases return without a platform call.
        if (this.focusState != 1 && this.focusState != 0 && this.focusRequest != null) {
            AudioManager manager = (AudioManager) this.audioManagerProvider.get();
            FocusRequest request = this.focusRequest;
            // From API 26 focus is released with the same AudioFocusRequest object that was used
            // to request it. Older releases identify the holder by its change listener.
            if (Build.VERSION.SDK_INT >= 26) {
                Object platformRequest = request.platformRequest;
                Objects.requireNonNull(platformRequest);
                manager.abandonAudioFocusRequest((AudioFocusRequest) platformRequest);
                return;
            }
            manager.abandonAudioFocus(request.changeListener);
        }
    }

    /**
     * Does nothing if the state is unchanged. For example, 2 to 4 sets volume to 0.2 and sends
     * message 34; 4 back to 2 restores 1.0 and sends it again; 2 to 3 keeps 1.0 and sends nothing.
     */
    public final void applyState(int state) {
        if (this.focusState != state) {
            this.focusState = state;
            float targetVolume;
            if (state == 4) {
                targetVolume = 0.2F;
            } else {
                targetVolume = 1.0F;
            }

            if (this.volume != targetVolume) {
                this.volume = targetVolume;
                PlayerController listener = this.listener;
                if (listener != null) {
                    listener.messageHandler.sendEmptyMessage(34);
                }
            }

        }
    }

    /**
     * Returns 1, 0 or -1. If playbackState is 1 or mode is not 1, it abandons focus and returns 1.
     * Without playWhenReady it returns -1 in state 1, 0 in state 3 and 1 otherwise. With
     * playWhenReady in state 2 it returns 1 without a request; in any other state it requests
     * focus.
     */
    public final int requestFocus(int playbackState, boolean playWhenReady) {
        int result = 1;
        if (playbackState != 1) {
            int mode = this.mode;
            if (mode == 1) {
                int focusState = this.focusState;
                int streamType = 3;
                if (playWhenReady) {
                    if (focusState != 2) {
                        FocusRequest request = this.focusRequest;
                        // The request is built once and reused by later calls until focusRequest
                        // is replaced.
                        if (request == null) {
                            FocusRequestBuilder builder;
                            if (request == null) {
                                builder = new FocusRequestBuilder();
                                AudioAttributesProvider defaultAttributes = AudioAttributesProvider.DEFAULT;
                                builder.focusGain = mode;
                            } else {
                                builder = new FocusRequestBuilder();
                                builder.focusGain = request.focusGain;
                            }
                            AudioAttributesProvider attributes = this.attributes;
                            // Throws NullPointerException if attributes was never assigned.
                            Objects.requireNonNull(attributes);
                            ListenerWrapper wrapper = new ListenerWrapper(this);
                            // mode is 1 on this path, so the stored focusGain is 1.
                            this.focusRequest = new FocusRequest(builder.focusGain, wrapper, this.handler, attributes, true);
                        }
                        AudioManager manager = (AudioManager) this.audioManagerProvider.get();
                        FocusRequest activeRequest = this.focusRequest;
                        int sdkInt = Build.VERSION.SDK_INT;
                        int requestResult;
                        if (sdkInt >= 26) {
                            Object platformRequest = activeRequest.platformRequest;
                            Objects.requireNonNull(platformRequest);
                            requestResult = manager.requestAudioFocus((AudioFocusRequest) platformRequest);
                        } else {
                            // Legacy path: focus is requested by listener, stream type and gain.
                            // streamType stays at 3 unless a valid volume-control stream replaces
                            // it.
                            AudioManager.OnAudioFocusChangeListener changeListener = activeRequest.changeListener;
                            AudioAttributesProvider requestAttributes = activeRequest.attributes;
                            Objects.requireNonNull(requestAttributes);
                            if (sdkInt >= 26) {
                                try {
                                    int volumeControlStream = requestAttributes.getAttributes().getVolumeControlStream();
                                    if (volumeControlStream != Integer.MIN_VALUE) {
                                        streamType = volumeControlStream;
                                    }
                                } catch (RuntimeException ignored) {
                                }
                            }
                            requestResult = manager.requestAudioFocus(changeListener, streamType, activeRequest.focusGain);
                        }
                        // Platform results 1 and 2 count as success and move to state 2. Any other
                        // result moves to state 1 and returns -1.
                        if (requestResult != 1 && requestResult != 2) {
                            this.applyState(1);
                            result = -1;
                        } else {
                            this.applyState(2);
                        }
                        return result;
                    }
                } else {
                    if (focusState == 1) {
                        return -1;
                    }
                    if (focusState == 3) {
                        return 0;
                    }
                }
                return 1;
            }
        }

        // Reached when playbackState is 1 or mode is not 1.
        this.abandonFocus();
        this.applyState(0);
        return 1;
    }
}
