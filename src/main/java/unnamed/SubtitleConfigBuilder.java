package unnamed;

/**
 * The subtitle builder the player screen fills: a TrackInfoBuilder.
 */
public final class SubtitleConfigBuilder extends TrackInfoBuilder {
}
