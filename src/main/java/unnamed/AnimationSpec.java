/*
 * Holds a time, a fraction and a duration as plain mutable fields.
 */
package unnamed;

/**
 * The time, fraction and duration of an animation.
 */
public class AnimationSpec {
    public long timeMillis;
    public float fraction;
    public long duration;
}
