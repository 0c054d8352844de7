package unnamed;

/**
 * An entry a SelectionHolder selects chunks from.
 */
public interface TouchSource {
}
