/*
 * Declares a media output's operations: prepare from a Bundle, start, queue per-track buffers or
 * silence with timestamps, flush, pause, shut down.
 */
package unnamed;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface MediaSink {
    void prepare(Bundle parameters);

    void start();

    void queueBuffer(int trackIndex, CryptoInfo params, long presentationTimeUs, int flags);

    void queueSilence(int trackIndex, int size, long presentationTimeUs, int flags);

    void flush();

    void pause();

    void shutdown();
}
