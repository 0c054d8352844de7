package unnamed;

/**
 * How a seek may be moved to a nearby sync point, as a period is asked to adjust it.
 */
public final class oo0 {
}
