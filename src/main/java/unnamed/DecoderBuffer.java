/*
 * Subclass that only exposes DecoderInputBuffer's protected getFlag as the public, final hasFlag.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

/**
 * media3's DecoderInputBuffer, with its flags readable from outside.
 */
public class DecoderBuffer extends DecoderInputBuffer {
    public DecoderBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    public final boolean hasFlag(int flag) {
        return getFlag(flag);
    }
}
