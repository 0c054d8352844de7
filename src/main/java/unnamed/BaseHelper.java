/*
 * Base of no-op defaults: a result-code hook, a bit-index helper and drag callbacks. Subclasses
 * override only what they use.
 */
package unnamed;

import android.view.View;

/**
 * Base of helpers that are handed result codes (CallbackRunnable's kind 0); by default a code
 * changes nothing.
 */
public class BaseHelper {
    public void handleResultCode(int code) {
    }

    /** The slot of a single-bit insets type: 1 is 0, 2 is 1 … 512 is 9. */
    public static int indexOf(int type) {
        return Integer.numberOfTrailingZeros(type);
    }

    // A drag callback (SheetDragCallback) overrides these; by default nothing is captured or moves.

    public boolean tryCaptureView(View view, int pointerId) {
        // Returning false refuses every capture unless a subclass overrides it.
        return false;
    }

    public void onViewDragStateChanged(int state) {
    }

    public void onViewPositionChanged(View view, int left, int top) {
    }

    public void onViewReleased(View view, float xVelocity, float yVelocity) {
    }

    public int clampViewPositionHorizontal(View view, int left) {
        return 0;
    }

    public int clampViewPositionVertical(View view, int top) {
        return 0;
    }

    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }
}
