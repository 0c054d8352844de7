/*
 * Turns each routing change into a TaskRunnable of kind 5. That runnable is run directly on the
 * calling thread, so any move to handler's thread has to happen inside TaskRunnable.
 */
package unnamed;

import android.media.AudioRouting;
import android.os.Handler;

/**
 * Follows where an AudioTrack is routed: each change hands the routed device to the owner's audio
 * output, on handler's thread, while routingListener is set.
 */
public final class RoutingChangeRelay implements AudioRouting.OnRoutingChangedListener {
    public Handler handler;
    public AudioRouting.OnRoutingChangedListener routingListener;
    public Object owner;

    @Override
    public void onRoutingChanged(AudioRouting router) {
        // A new TaskRunnable is built for every change and gets this relay and the router that
        // changed.
        new TaskRunnable(this, router, 5).run();
    }
}
