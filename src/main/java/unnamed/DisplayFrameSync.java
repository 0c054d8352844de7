/*
 * Keeps the inherited vsyncTime and vsyncPeriod fields current for display 0. start registers a
 * display listener and a Choreographer frame callback and sets the period, and doFrame records the
 * latest frame time and re-arms itself. onDisplayChanged recomputes the period, and stop removes
 * both registrations and resets both fields to TIME_UNSET.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Choreographer;
import android.view.Display;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

public final class DisplayFrameSync extends RefreshRateTracker implements Choreographer.FrameCallback {

    public DisplayFrameSync(Choreographer choreographer, DisplayManager displayManager) {
        super(choreographer, displayManager);
    }

    @Override // unnamed.RefreshRateTracker
    public final void start() {
        this.displayManager.registerDisplayListener(this, Util.createHandlerForCurrentOrMainLooper(null));
        this.choreographer.postFrameCallback(this);
        Display display = this.displayManager.getDisplay(0);
        long period;
        if (display != null) {
            // The period in nanoseconds is 1e9 divided by the refresh rate, so a 60 Hz display
            // gives about 16,666,666.
            period = (long) (1.0E9 / display.getRefreshRate());
        } else {
            HtmlUtils.logWarning("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, the period is marked TIME_UNSET instead of guessing a rate.
            period = C.TIME_UNSET;
        }
        this.vsyncPeriod = period;
    }

    @Override // unnamed.RefreshRateTracker
    public final void stop() {
        this.displayManager.unregisterDisplayListener(this);
        this.choreographer.removeFrameCallback(this);
        // Both values are reset so nothing stale remains once tracking stops.
        this.vsyncTime = C.TIME_UNSET;
        this.vsyncPeriod = C.TIME_UNSET;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        this.vsyncTime = frameTimeNanos;
        // The callback re-posts itself with a 500 ms delay, so vsyncTime is sampled about twice a
        // second rather than every frame.
        this.choreographer.postFrameCallbackDelayed(this, 500L);
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int displayId) {
        // Only display 0 matters here; changes to other displays are ignored.
        if (displayId == 0) {
            this.choreographer.postFrameCallback(this);
            Display display = this.displayManager.getDisplay(0);
            long period;
            if (display != null) {
                period = (long) (1.0E9 / display.getRefreshRate());
            } else {
                HtmlUtils.logWarning("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                period = C.TIME_UNSET;
            }
            this.vsyncPeriod = period;
        }
    }
}
