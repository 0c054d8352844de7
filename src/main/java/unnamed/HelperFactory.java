package unnamed;

/**
 * Made once beside SharedInstance's instance.
 */
public final class HelperFactory {
}
