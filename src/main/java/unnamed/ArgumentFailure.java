/*
 * Lets callers raise an IllegalArgumentException through a method call; raise never returns
 * normally.
 */
package unnamed;

/**
 * Argument failures of the encoding alphabets.
 */
public final class ArgumentFailure {
    /** Throws an IllegalArgumentException with the message. */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
