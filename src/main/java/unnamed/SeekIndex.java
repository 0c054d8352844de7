/*
 * Adds a single method, isExact, to SeekMap; implementations must supply both.
 */
package unnamed;

import androidx.media3.extractor.SeekMap;

/**
 * media3's SeekMap, which also tells whether its seek points are exact.
 */
public interface SeekIndex extends SeekMap {
    boolean isExact();
}
