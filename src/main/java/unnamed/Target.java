/*
 * Carries the owner that DelayedPostCallback compares before acting on this target.
 */
package unnamed;

/**
 * A message target of DelayedPostCallback; acted on only while it is its owner's current one.
 */
public final class Target {
    public Owner owner;
}
