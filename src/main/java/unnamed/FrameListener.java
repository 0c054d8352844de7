package unnamed;

/**
 * Callback that receives a frame together with its timeline offset.
 */
public interface FrameListener
{
    void onResult(Frame frame, TimelineOffset offset);
}
