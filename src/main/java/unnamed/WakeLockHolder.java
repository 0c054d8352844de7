/*
 * Carries one mutable wake lock field, null until something assigns it.
 */
package unnamed;

import android.os.PowerManager;

/**
 * Holds the player's wake lock, if one was created; guarded by this object's monitor.
 */
public final class WakeLockHolder {
    public PowerManager.WakeLock wakeLock;
}
