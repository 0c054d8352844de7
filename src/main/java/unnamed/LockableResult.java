/*
 * getLock returns Object, so a uid of any type fits.
 */
package unnamed;

/**
 * A playlist entry: its uid (lock) and its prepared result.
 */
public interface LockableResult {
    Object getLock();

    PreparedSource getResponse();
}
