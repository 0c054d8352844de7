/*
 * One-method callback that receives each SessionEvent as its argument.
 */
package unnamed;

/**
 * Told of the events of a player session.
 */
public interface SessionEventListener {
    void onSessionEvent(SessionEvent event);
}
