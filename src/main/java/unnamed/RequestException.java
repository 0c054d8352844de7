/*
 * Checked exception that wraps either a cause or a message and keeps the related AudioFormatHolder
 * request in a public field.
 */
package unnamed;

public final class RequestException extends Exception {
    public final AudioFormatHolder request;

    public RequestException(Exception cause, AudioFormatHolder request) {
        super(cause);
        this.request = request;
    }

    public RequestException(String message, AudioFormatHolder request) {
        super(message);
        this.request = request;
    }
}
