/*
 * Registers and unregisters one back-navigation callback, built around a PlaybackListener, on the
 * dispatcher found from a view. The callback field records whether a registration is held, so
 * unregisterCallback does nothing until registerCallback has succeeded.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public class BackCallbackHelper {
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(final PlaybackListener listener) {
        Objects.requireNonNull(listener);
        return new SwitchBackInvokedCallback(1, listener);
    }

    public void registerCallback(final PlaybackListener listener, View view, boolean addHighSystemPriority) {
        // A second registration is ignored while a callback is held.
        if (callback != null) return;
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if(dispatcher != null) {
            // The field is set only when a dispatcher exists, so a view without one leaves nothing
            // registered and a later call can retry. Overlay priority places this callback ahead
            // of default-priority ones.
            dispatcher.registerOnBackInvokedCallback(addHighSystemPriority ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback = createCallback(listener));
        }
    }

    public void unregisterCallback(View view) {
        if(callback == null) return;
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if(dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(callback);
            callback = null;
        }
    }
}
