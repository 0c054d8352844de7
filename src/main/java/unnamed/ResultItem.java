package unnamed;

/**
 * One result handed to a ResultListener; it carries nothing.
 */
public final class ResultItem {
}
