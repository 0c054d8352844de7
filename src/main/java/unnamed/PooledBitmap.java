/*
 * A reusable buffer carrying one Bitmap. clear resets the bitmap, flags, time and skipped flag for
 * reuse, and release hands the buffer back to its BitmapBufferPool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmap extends ReusableBuffer {
    public Bitmap bitmap;
    public final BitmapBufferPool pool;

    public PooledBitmap(BitmapBufferPool pool) {
        this.pool = pool;
    }

    @Override
    public final void clear() {
        this.bitmap = null;
        this.flags = 0;
        this.timeUs = 0L;
        this.skipped = false;
    }

    @Override
    public final void release() {
        this.pool.releaseBuffer(this);
    }
}
