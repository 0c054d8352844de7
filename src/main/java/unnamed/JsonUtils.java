/*
 * Turns a missing reply into a NullPointerException with a fixed message; any non-null object
 * passes.
 */
package unnamed;

/**
 * Checks on the server's JSON replies.
 */
public final class JsonUtils {
    /** Fails with a NullPointerException when a reply object is missing. */
    public static void handleResponse(Object json) {
        if (json == null) {
            throw new NullPointerException("reply is null");
        }
    }
}
