/*
 * Runs queued MediaCodec calls on the handler's looper thread, reading each request from a
 * Message's what and obj. Errors are never thrown from here; they are stored in the sink's
 * pendingError, where only the first one is kept. Every CodecBuffer a message carried is handed
 * back to the sink for reuse once it has been handled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Does on its own thread the codec work AsyncMediaCodecSink posts: 1 queues an input, 2 a secure
 * input, 3 opens the flush condition, 4 sets parameters. A failure is kept for the sink to throw.
 */
public final class CodecHandler extends Handler {
    public final AsyncMediaCodecSink sink;

    public CodecHandler(AsyncMediaCodecSink sink, Looper looper) {
        super(looper);
        this.sink = sink;
    }

    @Override
    public void handleMessage(Message msg) {
        CodecBuffer buffer = null;
        try {
            switch (msg.what) {
                case 1:
                    buffer = (CodecBuffer) msg.obj;
                    // The offset field is passed as the size, and the data always starts at 0.
                    sink.codec.queueInputBuffer(buffer.index, 0, buffer.offset, buffer.presentationTimeUs, buffer.flags);
                    break;
                case 2:
                    buffer = (CodecBuffer) msg.obj;
                    sink.codec.queueSecureInputBuffer(buffer.index, 0, buffer.cryptoInfo, buffer.presentationTimeUs, buffer.flags);
                    break;
                case 3:
                    sink.condition.open();
                    break;
                case 4:
                    sink.codec.setParameters((Bundle) msg.obj);
                    break;
                default:
                    // An unknown code is recorded as an error, with the code as its message,
                    // rather than ignored.
                    sink.pendingError.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
            }
        } catch (RuntimeException e) {
            // compareAndSet from null keeps the first failure, so later ones are dropped.
            sink.pendingError.compareAndSet(null, e);
        }
        // The buffer is set only for codes 1 and 2, and it is recycled even when the queue call
        // threw.
        if (buffer != null) {
            AsyncMediaCodecSink.recycleBuffer(buffer);
        }
    }
}
