/*
 * A Picasso transformation that draws the source through a clamped bitmap shader, as a rounded
 * rectangle, into a new ARGB bitmap. Kind 0 crops to the centred square and uses half its side as
 * radius, giving a circle. Kind 1 keeps the full size, with a radius of a twelfth of the shorter
 * side. The source is recycled and the new bitmap returned.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds a loaded picture: kind 0 crops it to a circle (the cast
 * photos), kind 1 rounds its corners (the banners).
 */
public final class ImageTransformation implements Transformation {
    public final int kind;

    public ImageTransformation(int kind) {
        this.kind = kind;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        RectF bounds = new RectF(0, 0, width, height);
        if (kind == 0) {
            int size = Math.min(width, height);
            // For example, 300×200 gives a 200 square from x 50 to 250 and y 0 to 200.
            bounds = new RectF((width - size) / 2f, (height - size) / 2f, (width + size) / 2f, (height + size) / 2f);
        }
        Bitmap result = Bitmap.createBitmap((int) bounds.width(), (int) bounds.height(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix shift = new android.graphics.Matrix();
        // Shifting by the crop's top-left corner lines the shader up so that corner lands at the
        // result's origin.
        shift.setTranslate(-bounds.left, -bounds.top);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        float radius = kind == 0 ? bounds.width() / 2f : Math.min(width, height) / 12f;
        new Canvas(result).drawRoundRect(new RectF(0, 0, bounds.width(), bounds.height()), radius, radius, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Including kind in the key keeps Picasso's cache from mixing circle and rounded-corner
        // results.
        return "rounded" + kind;
    }
}
