package unnamed;

/**
 * A layout that scrolls its content.
 */
public interface Scrollable {
}
