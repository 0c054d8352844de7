package unnamed;

/**
 * A RequestError subtype. Each constructor passes its cause or reply straight to the superclass.
 */
public class DecodeException extends RequestError {
    public DecodeException() {
    }

    public DecodeException(Exception e) {
        super(e);
    }

    public DecodeException(NetworkReply r) {
        super(r);
    }
}
