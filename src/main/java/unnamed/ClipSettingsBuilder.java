package unnamed;

/**
 * The clipping options the player screen starts from: nothing clipped.
 */
public final class ClipSettingsBuilder extends ClientOptions {
}
