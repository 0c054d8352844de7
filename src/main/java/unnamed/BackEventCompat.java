package unnamed;

import android.os.Build;
import android.window.BackEvent;

/**
 * Immutable copy of a system back event, taken once at construction.
 */
public final class BackEventCompat {

    public final float touchX;

    public final float touchY;

    public final float progress;

    public final int swipeEdge;

    public final long frameTimeMillis;

    /**
     * BackEvent itself exists only from API 34.
     */
    public BackEventCompat(BackEvent backEvent) {
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        // The frame time is read only on API 36 and up. Below that it is 0.
        // BackEvent.getFrameTimeMillis is API 36, so it is looked up at run time.
        long frameTimeMillis = 0L;
        if (Build.VERSION.SDK_INT >= 36) {
            try {
                frameTimeMillis = (Long) BackEvent.class.getMethod("getFrameTimeMillis").invoke(backEvent);
            } catch (ReflectiveOperationException e) {
                // Without the method the frame time stays 0.
            }
        }
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
        this.frameTimeMillis = frameTimeMillis;
    }

    @Override
    public final String toString() {
        return "BackEventCompat(touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + ", frameTimeMillis=" + this.frameTimeMillis + ")";
    }
}
