/*
 * Plain holder with three public, mutable fields; it posts nothing itself and only keeps the
 * handler, collector and session together.
 */
package unnamed;

import android.os.Handler;

/**
 * Owner of a player's sources: the handler its events are posted on, the collector they go to,
 * and the session it belongs to.
 */
public final class SessionOwner {
    public Handler eventHandler;
    public MediaEventCollector renderer;
    public PlayerSession session;
}
