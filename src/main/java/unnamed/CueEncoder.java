package unnamed;

import java.util.List;

/**
 * Encodes cues to bytes through media3's CueEncoder.
 */
public final class CueEncoder {
    public static byte[] encode(List cues, long durationUs) {
        return new androidx.media3.extractor.text.CueEncoder().encode(cues, durationUs);
    }
}
