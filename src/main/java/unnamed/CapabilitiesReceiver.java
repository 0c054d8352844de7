/*
 * Holds the inputs AudioCapabilities needs, which are context, attributes and routed device, and
 * recomputes the capabilities on demand. Subclasses decide what to do with each result.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.audio.AudioCapabilities;

/**
 * Follows the audio capabilities of the device audio is routed to: refresh() works them out again
 * and hands them to onCapabilitiesChanged.
 */
public abstract class CapabilitiesReceiver {
    public final Context context;
    public AudioAttributes attributes = AudioAttributes.DEFAULT;
    /**
     * null leaves device selection to AudioCapabilities.
     */
    public AudioDeviceInfo routedDevice;

    public CapabilitiesReceiver(Context context) {
        this.context = context;
    }

    public abstract void onCapabilitiesChanged(AudioCapabilities capabilities);

    public final void refresh() {
        // Recomputed on every call and delivered synchronously even when unchanged, so receivers
        // filter duplicates themselves.
        onCapabilitiesChanged(AudioCapabilities.getCapabilities(context, attributes, routedDevice));
    }
}
