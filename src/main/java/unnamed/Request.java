/*
 * Groups one media item's id with its clipping, local, live, media-metadata and request-metadata
 * settings in final fields that the constructor sets once. The class adds no behaviour, so any
 * defaults or checks must happen where a Request is built.
 */
package unnamed;

/**
 * A media item: what the player plays (its URL, subtitles and settings). Not a network request:
 * those are Volley's.
 */
public final class Request {
    public final String mediaId;
    public final ClippingSettings clippingConfiguration;
    public final MediaSourceConfig localConfiguration;
    public final PlaybackWindow liveConfiguration;
    public final MediaMetadataInfo mediaMetadata;
    public final RequestMetadataInfo requestMetadata;

    public Request(String mediaId, ClippingSettings clippingConfiguration, MediaSourceConfig localConfiguration,
                   PlaybackWindow liveConfiguration, MediaMetadataInfo mediaMetadata,
                   RequestMetadataInfo requestMetadata) {
        // Arguments are stored exactly as given, nulls included.
        this.mediaId = mediaId;
        this.clippingConfiguration = clippingConfiguration;
        this.localConfiguration = localConfiguration;
        this.liveConfiguration = liveConfiguration;
        this.mediaMetadata = mediaMetadata;
        this.requestMetadata = requestMetadata;
    }
}
