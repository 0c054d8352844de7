package unnamed;

/**
 * Gives access to a response object, its raw body bytes and a listener.
 */
public interface ResponseSource {
    AudioFormatHolder getResponse();

    void setListener(EventSink listener);

    byte[] getBody();
}
