package unnamed;

public final class DefaultClient extends TimestampHolder {
    // An instance is created once when the class is loaded; it is not kept.
    static {
        new DefaultClient(new ClientOptions());
    }

    /**
     * Passes the options straight through to TimestampHolder.
     */
    public DefaultClient(ClientOptions options) {
        super(options);
    }
}
