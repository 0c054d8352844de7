/*
 * One-method callback that takes an untyped message; the receiver casts it as it needs.
 */
package unnamed;

/**
 * Receives a message object.
 */
public interface MessageListener {
    void onMessage(Object obj);
}
