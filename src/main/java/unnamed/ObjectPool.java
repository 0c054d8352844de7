/*
 * Both constructors do nothing, so all instances are interchangeable.
 */
package unnamed;

/**
 * An empty settings holder: the player screen creates one for a media item's (unused) DRM settings,
 * PoolHolder one shared instance. Nothing reads it.
 */
public final class ObjectPool {
    public ObjectPool() {
    }

    /** The int (a size) is not used. */
    public ObjectPool(int size) {
    }
}
