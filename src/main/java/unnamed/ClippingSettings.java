/*
 * Clipping settings of a media item, made from ClientOptions and handed unchanged to the
 * TimestampHolder base.
 */
package unnamed;

public final class ClippingSettings extends TimestampHolder {
    // An instance is created once when the class is loaded; it is not kept.
    static {
        new ClippingSettings(new ClientOptions());
    }

    /**
     * Passes the options straight through to TimestampHolder.
     */
    public ClippingSettings(ClientOptions options) {
        super(options);
    }
}
