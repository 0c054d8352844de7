package unnamed;

/**
 * Thrown when a start position lies outside the playlist.
 */
public final class SeekPositionException extends IllegalStateException {
}
