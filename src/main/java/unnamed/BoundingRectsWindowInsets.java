/*
 * Forwards bounding-rect queries to the wrapped platform WindowInsets after mapping the compat
 * type through BoundsTypeMapper.toPlatformType.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsWindowInsets extends WindowInsetsBaseImpl {

    public BoundingRectsWindowInsets(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    /**
     * Nothing is cached in this class, so there is no state to clear.
     */
    @Override // unnamed.WindowInsetsBaseImpl
    public void reset() {
    }

    @Override // unnamed.WindowInsetsBaseImpl
    public List<Rect> getBoundingRects(int i) {
        return this.platformInsets.getBoundingRects(BoundsTypeMapper.toPlatformType(i));
    }

    @Override // unnamed.WindowInsetsBaseImpl
    public List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        return this.platformInsets.getBoundingRectsIgnoringVisibility(BoundsTypeMapper.toPlatformType(i));
    }
}
