package unnamed;

/**
 * A timestamp shifted by offset from base.
 */
public final class OffsetTimestamp implements Timestamp {
    public final long offset;
    public final Timestamp base;

    public OffsetTimestamp(long offset, Timestamp base) {
        this.offset = offset;
        this.base = base;
    }
}
