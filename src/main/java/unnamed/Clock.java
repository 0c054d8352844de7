/*
 * Single-method interface whose implementers report their offset as a long.
 */
package unnamed;

/**
 * A time source whose offset TimestampOffsetter takes off the timestamps it wraps.
 */
public interface Clock {
    long getOffset();
}
