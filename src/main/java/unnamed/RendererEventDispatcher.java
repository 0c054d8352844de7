/*
 * Two public fields that callers fill in; nothing here checks either for null.
 */
package unnamed;

/**
 * Hands a renderer's events on: to the player's AudioState, or to the relay in handle.
 */
public final class RendererEventDispatcher {
    public AudioState listener;
    public Object handle;
}
