package unnamed;

import androidx.media3.common.util.Util;
import android.net.Uri;

import java.util.Objects;

/**
 * A value type whose equality and hash cover all five fields. uri must not be null, because equals
 * and hashCode call methods on it.
 */
public class TrackInfo {
    public final Uri uri;
    public final String name;
    public final String mimeType;
    public final int bitrate;
    public final String description;

    static {
        StringUtils.of(0, 1, 2, 3, 4);
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
    }

    public TrackInfo(TrackInfoBuilder builder) {
        // A subtitle's settings: name holds its MIME type, mimeType its language, bitrate its
        // selection flags and description its label.
        this.uri = builder.uri;
        this.name = builder.mimeType;
        this.mimeType = builder.language;
        this.bitrate = builder.selectionFlags;
        this.description = builder.label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackInfo)) {
            return false;
        }
        TrackInfo other = (TrackInfo) obj;
        return this.uri.equals(other.uri) && Objects.equals(this.name, other.name) && Objects.equals(this.mimeType, other.mimeType) && this.bitrate == other.bitrate && Objects.equals(this.description, other.description);
    }

    @Override
    public final int hashCode() {
        // 961 is 31*31. The multipliers follow the same fields equals compares, so equal objects
        // hash equally.
        return ((((((((this.uri.hashCode() * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31) + this.bitrate) * 961) + (this.description == null ? 0 : this.description.hashCode())) * 31;
    }
}
