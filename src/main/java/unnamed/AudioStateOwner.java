/*
 * Plain holder with one mutable AudioState reference, null until assigned.
 */
package unnamed;

/**
 * Something that holds a player's AudioState.
 */
public final class AudioStateOwner {
    public AudioState audioState;
}
