package unnamed;

/**
 * Callback that receives a frame together with its timeline offset.
 */
public interface ResultListener2
{
    void onResult(Frame filterFrame, TimelineOffset timespanFilter);
}
