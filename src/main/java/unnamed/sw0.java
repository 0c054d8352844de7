package unnamed;

/**
 * The track groups a prepared period exposes.
 */
public final class sw0 {
}
