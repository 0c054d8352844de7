/*
 * Has no fields, so callers use the shared EMPTY instance.
 */
package unnamed;

/**
 * A media item's display metadata; the player screen sets none.
 */
public final class MediaMetadataInfo {
    public static final MediaMetadataInfo EMPTY = new MediaMetadataInfo();
}
