package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;

/**
 * Follows the default display's vsync between start() and stop(): the last vsync time and the
 * period, in nanoseconds (-9223372036854775807 when unknown).
 */
public abstract class RefreshRateTracker implements DisplayManager.DisplayListener {
    public final Choreographer choreographer;
    public final DisplayManager displayManager;
    public long vsyncTime = -9223372036854775807L;
    public long vsyncPeriod = -9223372036854775807L;

    public RefreshRateTracker(Choreographer choreographer, DisplayManager displayManager) {
        this.choreographer = choreographer;
        this.displayManager = displayManager;
    }

    public abstract void start();

    public abstract void stop();

    @Override
    public void onDisplayAdded(int displayId) {
    }

    @Override
    public void onDisplayRemoved(int displayId) {
    }
}
