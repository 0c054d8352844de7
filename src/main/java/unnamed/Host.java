/*
 * Two plain mutable fields, a pending flag and a Dispatcher, with no logic or synchronisation.
 */
package unnamed;

/**
 * Holds a pending flag and the Dispatcher its work goes through.
 */
public final class Host {
    public boolean pendingFlag;
    public Dispatcher dispatcher;
}
