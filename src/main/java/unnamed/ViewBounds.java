package unnamed;

/**
 * The bounds of a view during a bounds animation.
 */
public final class ViewBounds {
}
