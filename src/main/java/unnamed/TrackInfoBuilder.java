/*
 * Mutable fields for one sidecar subtitle: its URI, MIME type, language, label and selection
 * flags.
 */
package unnamed;

import android.net.Uri;

/**
 * Builder of a TrackInfo (a sidecar subtitle of a media item).
 */
public class TrackInfoBuilder {
    public Uri uri;
    public String mimeType;
    public String language;
    public String label;
    public int selectionFlags;
}
