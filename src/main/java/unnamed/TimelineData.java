/*
 * An abstract timeline that the engine asks whether it is empty and for a period by uid; the
 * lookup fills a period object the caller supplies.
 */
package unnamed;

/**
 * A player's timeline: whether it is empty, and the period with a given uid.
 */
public abstract class TimelineData {
    public abstract boolean isEmpty();

    public abstract PeriodInfo getPeriodByUid(Object periodUid, PeriodInfo period);
}
