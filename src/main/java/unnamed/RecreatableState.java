package unnamed;

/**
 * The class CompoundButtonHelper records for recreation after a restart.
 */
public final class RecreatableState {
}
