/*
 * An immutable bundle whose fields are fixed in the constructor. The lists and other objects are
 * stored exactly as passed, so later changes a caller makes to them show through here.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Where a media item is loaded from: its URI, optional MIME type, stream keys and sidecar
 * subtitles (TrackInfo items).
 */
public final class MediaSourceConfig {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfiguration;
    public final List streamKeys;
    public final ReadOnlyList subtitleConfigurations;
    public final long imageDurationMs;

    public MediaSourceConfig(Uri uri, String mimeType, Object drmConfiguration, List streamKeys,
                             ReadOnlyList subtitleConfigurations, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.subtitleConfigurations = subtitleConfigurations;
        this.imageDurationMs = imageDurationMs;
    }
}
