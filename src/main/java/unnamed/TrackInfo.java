/*
 * Immutable description of a track, holding its uri, MIME type, language, selection flags and
 * label, all copied once from a TrackInfoBuilder. Two instances are equal when all five fields
 * match, and the string fields may be null.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.net.Uri;

import java.util.Objects;

public class TrackInfo {
    public final Uri uri;
    public final String mimeType;
    public final String language;
    public final int selectionFlags;
    public final String label;

    static {
        StringUtils.of(0, 1, 2, 3, 4);
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
    }

    public TrackInfo(TrackInfoBuilder builder) {
        this.uri = builder.uri;
        this.mimeType = builder.mimeType;
        this.language = builder.language;
        this.selectionFlags = builder.selectionFlags;
        this.label = builder.label;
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
        // uri must be non-null, both here and in hashCode, since both call methods on it directly.
        return this.uri.equals(other.uri) && Objects.equals(this.mimeType, other.mimeType) && Objects.equals(this.language, other.language) && this.selectionFlags == other.selectionFlags && Objects.equals(this.label, other.label);
    }

    @Override
    public final int hashCode() {
        // Folds the fields together with a factor of 31, with null strings counting as 0. The step
        // before label multiplies by 961, which is 31 squared.
        return ((((((((this.uri.hashCode() * 31) + (this.mimeType == null ? 0 : this.mimeType.hashCode())) * 31) + (this.language == null ? 0 : this.language.hashCode())) * 31) + this.selectionFlags) * 961) + (this.label == null ? 0 : this.label.hashCode())) * 31;
    }
}
