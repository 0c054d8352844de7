/*
 * Copies a player error into a new exception that keeps its message and errorCode.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

/**
 * A playback failure as the player listener gets it: the player's error, whose cause is never
 * null (the error itself when it has none).
 */
public final class PlaybackError extends PlaybackException {
    public PlaybackError(PlaybackException error) {
        // An error caused by an IOException keeps that cause; one without a cause becomes its own
        // cause.
        super(error.getMessage(), error.getCause() != null ? error.getCause() : error, error.errorCode);
    }
}
