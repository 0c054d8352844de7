/*
 * Declares what a caller needs from a loader: it can ask whether the loader is loading, how far it
 * has loaded in microseconds, ask it to load more, and let it trim its buffer.
 */
package unnamed;

/**
 * Something that loads in turn with others: whether it is loading, how far it has loaded (us),
 * a request to load more, and a chance to drop what it buffered past a position.
 */
public interface SequencedLoader {
    boolean isLoading();

    long getLoadedPositionUs();

    boolean continueLoading(AnimationSnapshot loadingInfo);

    void reevaluateBuffer(long positionUs);
}
