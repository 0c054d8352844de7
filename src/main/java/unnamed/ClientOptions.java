package unnamed;

/**
 * The options a DefaultClient (a media item's clipping settings) is built from.
 */
public class ClientOptions extends TimestampBuilder {
}
