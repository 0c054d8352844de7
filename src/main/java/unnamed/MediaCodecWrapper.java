/*
 * Declares what a codec wrapper must offer: starting, flushing and releasing, index-based access
 * to input and output buffers, and queuing of plain or encrypted input. It also covers releasing
 * output or rendering it to a Surface, plus hooks for listeners and callbacks.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.media3.decoder.CryptoInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface MediaCodecWrapper {
    void setTaskListener(TaskRunnable listener);

    void configureTracks(ArrayList tracks);

    void start();

    void setParameters(Bundle params);

    /**
     * Same as queueInputBuffer but for encrypted samples, with CryptoInfo describing the
     * encryption.
     */
    void queueSecureInputBuffer(int index, CryptoInfo params, long presentationTimeUs, int flags);

    void queueInputBuffer(int index, int offset, long presentationTimeUs, int flags);

    void flush();

    int dequeueOutputBuffer(MediaCodec.BufferInfo info);

    void releaseOutputBuffer(int index);

    void releaseInputBuffer(int index);

    MediaFormat getOutputFormat();

    void release();

    ByteBuffer getInputBuffer(int index);

    void setOutputSurface(Surface surface);

    ByteBuffer getOutputBuffer(int index);

    /**
     * timestampNs is in nanoseconds, while the queue calls take presentation times in
     * microseconds.
     */
    void renderBuffer(int index, long timestampNs);

    int dequeueInputBuffer();

    void setTrackList(ArrayList tracks);

    boolean attachErrorListener(ErrorResponseListener listener);

    void setCallback(FrameRenderedCallback callback, Handler handler);
}
