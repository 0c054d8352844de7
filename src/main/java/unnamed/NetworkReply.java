/*
 * Holds the current network type and passes each real change on to registered listeners.
 * updateNetworkType swaps the value under the object's lock. It then walks the copy-on-write list
 * of ListenerRecord entries outside the lock. Records whose listener reference has been cleared
 * are dropped, and the rest get the new type posted on their own executor.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps the device's current network type (media3's C.NETWORK_TYPE values) and tells each
 * listener still alive when it changes, on the listener's executor. Platform callbacks run on
 * callbackExecutor.
 */
public final class NetworkReply {
    public final Executor callbackExecutor;
    public final CopyOnWriteArrayList<ListenerRecord> listeners = new CopyOnWriteArrayList<>();
    public int networkType;

    public NetworkReply(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public void updateNetworkType(int networkType) {
        // The lock covers only the compare and the store, so a repeated type is dropped and two
        // racing updates can't both notify for the same value; listener calls run outside the
        // lock.
        synchronized (this) {
            if (this.networkType == networkType) {
                return;
            }
            this.networkType = networkType;
        }
        // Iterating a CopyOnWriteArrayList walks a snapshot, so removing records inside the loop
        // is allowed.
        for (ListenerRecord record : listeners) {
            Object listener = record.listenerRef.get();
            if (listener == null) {
                listeners.remove(record);
            } else {
                // The lambda captures the parameter, not the field, so each listener gets the type
                // from this change even if a later update has already replaced the field.
                record.executor.execute(() -> ((androidx.media3.common.util.NetworkTypeObserver.Listener) listener)
                        .onNetworkTypeChanged(networkType));
            }
        }
    }
}
