/*
 * Mutable holder that carries one input's parameters from the posting thread to CodecHandler,
 * which passes them to MediaCodec.
 */
package unnamed;

import android.media.MediaCodec;

/**
 * One queued codec input: buffer index, size (offset), presentation time, flags and, for
 * encrypted samples, the crypto info.
 */
public final class CodecBuffer {
    public int index;
    public int offset;
    public long presentationTimeUs;
    public int flags;
    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
}
