package unnamed;

/**
 * An event of a player session.
 */
public final class SessionEvent {
}
