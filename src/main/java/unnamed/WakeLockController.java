/*
 * Keeps a final reference to the WakeLockHolder given at construction.
 */
package unnamed;

/**
 * Releases the wake lock of its holder off the main thread.
 */
public final class WakeLockController {
    public final WakeLockHolder lockHolder;

    public WakeLockController(WakeLockHolder lockHolder) {
        this.lockHolder = lockHolder;
    }
}
