package unnamed;

/**
 * A timestamp with no value; offsets leave it as it is.
 */
public final class UnsetTimestamp implements Timestamp {
}
