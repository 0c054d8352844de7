package unnamed;

/**
 * The options a ClippingSettings (a media item's clipping settings) is built from.
 */
public class ClientOptions extends TimestampBuilder {
}
