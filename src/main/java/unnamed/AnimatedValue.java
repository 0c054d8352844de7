/*
 * Holds one mutable float; the static getter and setter read and write it so that it can serve as
 * an animated property.
 */
package unnamed;

/**
 * A float value that an animation drives.
 */
public class AnimatedValue {
    public float value;

    public static float getAnimatedValue(AnimatedValue target) {
        return target.value;
    }

    public static void setAnimatedValue(AnimatedValue target, float value) {
        target.value = value;
    }
}
