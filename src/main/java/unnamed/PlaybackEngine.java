/*
 * Two mutable fields, null until the engine is set up; slots holds one entry per renderer.
 */
package unnamed;

/**
 * The playback thread's side: where its events are reported, and one slot per renderer whose
 * state is a SlotState.
 */
public final class PlaybackEngine {
    public EventReporter reporter;
    public StateHolder[] slots;
}
