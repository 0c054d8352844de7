/*
 * Two mutable references, both null until set.
 */
package unnamed;

/**
 * Owns a current Target and the Wrapper of the host it posts to.
 */
public final class Owner {
    public Target current;
    public Wrapper wrapper;
}
