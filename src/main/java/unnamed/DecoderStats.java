/*
 * Mutable counters for dropped and rendered frames, both starting at zero.
 */
package unnamed;

/**
 * A decoder's frame counts: dropped and rendered.
 */
public class DecoderStats {
    public int droppedFrames;
    public int renderedFrames;
}
