package unnamed;

/**
 * A point in time as TimestampOffsetter passes it on: unset, or shifted by an offset.
 */
public interface Timestamp {
}
