package unnamed;

/**
 * A future whose state FutureAtomicHelper changes.
 */
public abstract class BaseFuture {
}
