/*
 * An LruCache where each entry weighs its BitmapFrame's rotation value instead of one per entry.
 */
package unnamed;

import android.util.LruCache;

public final class WeightedLruCache extends LruCache {

    public WeightedLruCache(int i) {
        super(i);
    }

    @Override // android.util.LruCache
    public final int sizeOf(Object obj, Object obj2) {
        return ((BitmapFrame) obj2).rotation;
    }
}
