package unnamed;

/**
 * The type of the objects whose float value FloatPropertyAccessor reads and writes.
 */
public class AnimatedTarget {
}
