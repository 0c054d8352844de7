/*
 * Holds one shared, mutable static base for offsetting relayed period uids.
 */
package unnamed;

/**
 * Offset that relayed period uids are based on.
 */
public final class TimelineOffsets {
    public static int base;
}
