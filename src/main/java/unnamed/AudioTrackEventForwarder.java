/*
 * Turns AudioTrack stream events into events for the host's player listeners, each sent with -1. A
 * data request and a tear-down both send IndexedAction(3), and the end of presentation sends
 * IndexedAction(4). The owner's holder must be a PlayerHolder or each callback throws
 * ClassCastException.
 */
package unnamed;

import android.media.AudioTrack;

public final class AudioTrackEventForwarder extends AudioTrack.StreamEventCallback {

    public final AudioSinkHost owner;


    public AudioTrackEventForwarder(AudioSinkHost owner) {
        this.owner = owner;
    }

    public final void onDataRequest(AudioTrack audioTrack, int i) {
        ((PlayerHolder) this.owner.holder).listeners.sendEvent(-1, new IndexedAction(3));
    }

    public final void onPresentationEnded(AudioTrack audioTrack) {
        ((PlayerHolder) this.owner.holder).listeners.sendEvent(-1, new IndexedAction(4));
    }

    public final void onTearDown(AudioTrack audioTrack) {
        ((PlayerHolder) this.owner.holder).listeners.sendEvent(-1, new IndexedAction(3));
    }
}
