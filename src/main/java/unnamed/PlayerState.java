/*
 * A mutable flag plus its listener set; the fields start as false and null.
 */
package unnamed;

/**
 * A player's flag and the listeners told when it changes.
 */
public final class PlayerState {
    public boolean flagEnabled;
    public EventListenerSet listeners;
}
