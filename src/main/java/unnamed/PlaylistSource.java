/*
 * Holds a source and its lazy-preparation flag, both fixed, plus a response field that starts
 * null.
 */
package unnamed;

/**
 * One source in the player's playlist: the source to play and whether it is prepared lazily.
 */
public final class PlaylistSource {
    public final MediaItemSource source;
    public final boolean useLazyPreparation;
    public PreparedSource response;

    public PlaylistSource(MediaItemSource source, boolean useLazyPreparation) {
        this.source = source;
        this.useLazyPreparation = useLazyPreparation;
    }
}
