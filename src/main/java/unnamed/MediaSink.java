package unnamed;

import android.os.Bundle;

/**
 * Receiver of media data for tracks chosen by trackIndex, with presentation times in microseconds.
 */
public interface MediaSink {
    void prepare(Bundle parameters);

    void start();

    void queueBuffer(int trackIndex, CryptoParams params, long presentationTimeUs, int flags);

    void queueSilence(int trackIndex, int size, long presentationTimeUs, int flags);

    void flush();

    void pause();

    void shutdown();
}
