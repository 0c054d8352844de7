package unnamed;

/**
 * A media item's request metadata; the player screen sets none.
 */
public final class RequestMetadataInfo {
    /**
     * One shared instance is enough, since the class carries no fields.
     */
    public static final RequestMetadataInfo EMPTY = new RequestMetadataInfo();
}
