package unnamed;

/**
 * What a FrameRequest yields once its source is prepared; the player never fills it.
 */
public final class FrameResponse {
}
