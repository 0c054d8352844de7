package unnamed;

/**
 * A listener of a BaseFuture, a node of its listener list.
 */
public final class FutureListener {
}
