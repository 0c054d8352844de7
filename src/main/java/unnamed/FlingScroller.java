/*
 * Holds the scroll timing values and turns elapsed time into ramp progress.
 */
package unnamed;

/**
 * Stand-in for the auto-scroll helper's scroll timing (SwitchRunnable case 0): start, stop and
 * last-frame times, the ramp scale and duration, the friction, and the ramp curve at a time.
 */
public class FlingScroller {
    public long startTime, endTime, lastTime;
    public float scale, friction;
    public int duration;

    /** The ramp's progress (0 to 1) at the given time. */
    public float computeCurve(long now) {
        // Example: startTime 1000, duration 500 and now 1250 give 0.5. The result clamps to 0
        // before the start and to 1 after the end, and a duration of 0 is treated as 1 ms.
        return Math.min(1f, Math.max(0f, (now - startTime) / (float) Math.max(1, duration)));
    }
}
