/*
 * Single-method callback through which a PooledBitmap returns its buffer.
 */
package unnamed;

/**
 * Owner of PooledBitmap buffers, which take them back when released.
 */
public interface BitmapBufferPool {
    void releaseBuffer(PooledBitmap buffer);
}
