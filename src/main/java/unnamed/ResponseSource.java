/*
 * Supplies an AudioFormatHolder response and a raw byte body, and accepts a MediaMetadata.Builder
 * as its listener.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;

public interface ResponseSource {
    AudioFormatHolder getResponse();

    void setListener(MediaMetadata.Builder listener);

    byte[] getBody();
}
