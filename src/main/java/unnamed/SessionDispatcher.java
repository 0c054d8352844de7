/*
 * Ties a dispatcher to its PlayerSession through one public, mutable field.
 */
package unnamed;

/**
 * Runs changes on the session it belongs to.
 */
public final class SessionDispatcher {
    public PlayerSession session;
}
