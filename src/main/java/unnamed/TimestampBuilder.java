/*
 * A mutable builder holding the single long that a TimestampHolder carries.
 */
package unnamed;

/**
 * Builder of a TimestampHolder: the one value it carries.
 */
public class TimestampBuilder {
    public long value;
}
