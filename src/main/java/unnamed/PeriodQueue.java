/*
 * Starts with the shared empty list and no reading period; callers replace both.
 */
package unnamed;

/**
 * The periods a player has queued, first to last, and the one being read.
 */
public final class PeriodQueue {
    public ReadOnlyList periods = FixedList.EMPTY;
    public PeriodId readingPeriod;
}
