/*
 * Pairs a PlayerState with the handler of the player thread; both fields start null.
 */
package unnamed;

/**
 * A player's session: its state and the handler of its playback thread.
 */
public final class PlayerSession {
    public PlayerState state;
    public PlayerThreadHandler threadHandler;
}
