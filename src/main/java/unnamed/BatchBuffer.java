/*
 * Packs several decoder input buffers into one by copying each one's bytes onto the end of its own
 * data. append refuses encrypted, supplemental-data and end-of-stream input, and it returns false
 * once the batch holds maxCount items or would go past 3,072,000 bytes. The first item sets the
 * batch's time and key-frame flag, and lastTimestamp follows the latest item. clear() resets the
 * count so that a new batch can start.
 */
package unnamed;

import androidx.media3.common.C;

import java.nio.ByteBuffer;

public final class BatchBuffer extends DecoderBuffer {
    public int count;
    public long lastTimestamp;
    public int maxCount;

    public BatchBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    @Override // DecoderBuffer
    public final void clear() {
        super.clear();
        this.count = 0;
    }

    public final boolean append(DecoderBuffer decoderInputBuffer) {
        VolleyHelper.checkArgument(!decoderInputBuffer.hasFlag(C.BUFFER_FLAG_ENCRYPTED));
        VolleyHelper.checkArgument(!decoderInputBuffer.hasFlag(C.BUFFER_FLAG_HAS_SUPPLEMENTAL_DATA));
        VolleyHelper.checkArgument(!decoderInputBuffer.hasFlag(C.BUFFER_FLAG_END_OF_STREAM));
        // The limits are checked only when the batch already holds something, so the first item is
        // always accepted, even when it is bigger than the byte limit or maxCount is 0.
        if (isNotEmpty()) {
            if (this.count >= this.maxCount) {
                return false;
            }
            ByteBuffer byteBuffer = decoderInputBuffer.data;
            ByteBuffer ownBuffer;
            if (!(byteBuffer == null || (ownBuffer = this.data) == null)) {
                int position = ownBuffer.position();
                int newSize = position + byteBuffer.remaining();
                // the batch must stay within its byte limit
                if (newSize > 3072000) {
                    return false;
                }
            }
        }
        int previous = this.count;
        this.count = previous + 1;
        if (previous == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.hasFlag(C.BUFFER_FLAG_KEY_FRAME)) {
                setFlags(C.BUFFER_FLAG_KEY_FRAME);
            }
        }
        ByteBuffer byteBuffer = decoderInputBuffer.data;
        if (byteBuffer != null) {
            ensureSpaceForWrite(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.lastTimestamp = decoderInputBuffer.timeUs;
        return true;
    }

    public final boolean isNotEmpty() {
        return this.count > 0;
    }
}
