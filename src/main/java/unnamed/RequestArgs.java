/*
 * Mutable and unsynchronized, so both fields must be filled before they are read.
 */
package unnamed;

/**
 * The window index and period id that a load event is dispatched for.
 */
public final class RequestArgs {
    public int index;
    public PeriodId id;
}
