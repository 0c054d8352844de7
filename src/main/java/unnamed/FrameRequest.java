package unnamed;

/**
 * One source in the player's playlist: the Frame to play and whether it is prepared lazily.
 */
public final class FrameRequest {
    public final Frame frame;
    public final boolean useLazyPreparation;
    public FrameResponse response;

    public FrameRequest(Frame frame, boolean useLazyPreparation) {
        this.frame = frame;
        this.useLazyPreparation = useLazyPreparation;
    }
}
