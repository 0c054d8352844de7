/*
 * Immutable pair of an entry's uid and its PlaylistSource, both fixed at construction.
 */
package unnamed;

/**
 * A playlist entry as the masked timeline sees it: its uid and its source.
 */
public final class SourceHolderSnapshot {
    public final Object uid;
    public final PlaylistSource request;

    public SourceHolderSnapshot(Object uid, PlaylistSource request) {
        this.uid = uid;
        this.request = request;
    }
}
