/*
 * Immutable pairing of a bitmap with a rotation value, both set in the constructor.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapFrame {
    public final Bitmap bitmap;
    public final int rotation;

    public BitmapFrame(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.rotation = rotation;
    }
}
