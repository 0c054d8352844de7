/*
 * Holds the two collaborators a vsync tracker needs and the two timing values it publishes.
 * Subclasses supply start() and stop(), and both values begin unset, so readers must check for
 * C.TIME_UNSET before using them.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

import androidx.media3.common.C;

/**
 * Follows the default display's vsync between start() and stop(): the last vsync time and the
 * period, in nanoseconds (C.TIME_UNSET when unknown).
 */
public abstract class RefreshRateTracker implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long vsyncTime = C.TIME_UNSET;
    public long vsyncPeriod = C.TIME_UNSET;

    public RefreshRateTracker(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void start();

    public abstract void stop();

    /**
     * onDisplayChanged is left to subclasses; additions and removals are ignored.
     */
    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
