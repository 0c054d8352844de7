/*
 * Carries one VideoSizeInfo, fixed at construction and read through a public field.
 */
package unnamed;

/**
 * Event telling that the video size changed.
 */
public final class VideoSizeEvent {
    public final VideoSizeInfo videoSize;

    public VideoSizeEvent(VideoSizeInfo videoSize) {
        this.videoSize = videoSize;
    }
}
