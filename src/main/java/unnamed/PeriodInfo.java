/*
 * A single mutable offset, in microseconds, from the window's start to the period's start.
 */
package unnamed;

/**
 * A period of a timeline: where it starts within its window (us).
 */
public final class PeriodInfo {
    public long positionInWindowUs;
}
