/*
 * Carries one mutable host reference, typed as a plain Object.
 */
package unnamed;

/**
 * Wraps the Host that DelayedPostCallback posts to.
 */
public final class Wrapper {
    public Object host;
}
