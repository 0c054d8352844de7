/*
 * Connects the platform's back-gesture callback to a PlaybackListener. Every completed back
 * invocation calls that listener's release(), with no other check.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

/**
 * The platform back callback of a PlaybackListener (a back handler): kind 1 hands a finished back
 * gesture to its release().
 */
public final class SwitchBackInvokedCallback implements OnBackInvokedCallback {
    public final PlaybackListener listener;

    public SwitchBackInvokedCallback(int kind, PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackInvoked() {
        listener.release();
    }
}
