/*
 * An immutable holder of one EventListenerSet reference, set once in the constructor.
 */
package unnamed;

/**
 * Holds the listeners that an audio output's events are sent to.
 */
public final class PlayerHolder {
    public final EventListenerSet listeners;

    public PlayerHolder(EventListenerSet listeners) {
        this.listeners = listeners;
    }
}
