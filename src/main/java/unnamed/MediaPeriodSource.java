/*
 * A period's owner gets two things from its source: new periods built from an id, an allocator and
 * a start position in microseconds, and a way to rethrow a stored refresh error.
 */
package unnamed;

/**
 * A media source as a period's owner sees it: it creates the period for an id, and throws the
 * error that stopped it from refreshing, if any.
 */
public interface MediaPeriodSource {
    PreparablePeriod createPeriod(PeriodId id, LoginResponseListener allocator, long startPositionUs);

    void maybeThrowError();
}
