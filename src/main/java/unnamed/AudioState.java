/*
 * Plain holder with one mutable PlayerImpl link, null until assigned.
 */
package unnamed;

/**
 * A player's side as its listeners and audio parts reach it.
 */
public final class AudioState {
    public PlayerImpl player;
}
