/*
 * A one-method observer: each call carries the provider with the event, so one listener can tell
 * several providers apart.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * Told of each lifecycle event, with the provider whose lifecycle it is.
 */
public interface LifecycleEventListener
        extends LifecycleObserver {

    void onStateChanged(LifecycleProvider source, Lifecycle.Event event);
}
