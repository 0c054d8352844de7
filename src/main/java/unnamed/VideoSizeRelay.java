/*
 * Keeps a final reference to the VideoPlayerListener given at construction, read through a public
 * field.
 */
package unnamed;

/**
 * Hands video size changes to the player's listener.
 */
public final class VideoSizeRelay {
    public final VideoPlayerListener listener;

    public VideoSizeRelay(VideoPlayerListener listener) {
        this.listener = listener;
    }
}
