/*
 * Abstract base whose subclasses define the single clear() operation.
 */
package unnamed;

/**
 * Something whose contents can be cleared.
 */
public abstract class ClearableBase {
    public abstract void clear();
}
