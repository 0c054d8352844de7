package unnamed;

/**
 * What a PlaylistSource yields once its source is prepared; the player never fills it.
 */
public final class PreparedSource {
}
