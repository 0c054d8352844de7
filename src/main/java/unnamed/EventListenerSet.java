/*
 * Fan-out contract: one call delivers an event object, together with its kind flag, to the set's
 * listeners.
 */
package unnamed;

/**
 * Listeners that an event is sent to, under a flag saying which kind of event it is (-1 for
 * none).
 */
public interface EventListenerSet {
    void sendEvent(int eventFlag, Object event);
}
