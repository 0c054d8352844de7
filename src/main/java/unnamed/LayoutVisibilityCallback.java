package unnamed;

/**
 * Stand-in for the task that hides its screen's banner or footer (ActionRunnable cases 10, 11).
 */
public class LayoutVisibilityCallback extends ContentLoadListener {
}
