package unnamed;

/**
 * Something that has a name; it declares nothing.
 */
public interface Nameable {
}
