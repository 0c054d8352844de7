package unnamed;

/**
 * A view standing in for a menu item's collapsible action view.
 */
public interface ActionViewTarget {
}
