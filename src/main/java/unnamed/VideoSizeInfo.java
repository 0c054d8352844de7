package unnamed;

/**
 * The size of the video being played; the app reads nothing of it.
 */
public final class VideoSizeInfo {
}
