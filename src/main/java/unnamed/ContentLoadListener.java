/*
 * Holder of a single public, mutable LayoutOwner reference.
 */
package unnamed;

/**
 * Stand-in for the task that hides its screen's content view (ActionRunnable case 9).
 */
public class ContentLoadListener {
    public LayoutOwner owner;
}
