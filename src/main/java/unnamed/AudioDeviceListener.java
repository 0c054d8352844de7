/*
 * Keeps a CapabilitiesReceiver current as audio devices come and go: every addition or removal
 * ends in owner.refresh().
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import java.util.Objects;

public final class AudioDeviceListener extends AudioDeviceCallback {
    public final CapabilitiesReceiver owner;

    public AudioDeviceListener(CapabilitiesReceiver owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        this.owner.refresh();
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        CapabilitiesReceiver owner = this.owner;
        AudioDeviceInfo routedDevice = owner.routedDevice;

        for (AudioDeviceInfo removed : removedDevices) {
            // If the device the owner routes to was removed, routedDevice is cleared before
            // refresh so that the stale device is not used. Objects.equals also copes with a null
            // routedDevice.
            if (Objects.equals(removed, routedDevice)) {
                owner.routedDevice = null;
                break;
            }
        }
        owner.refresh();
    }
}
