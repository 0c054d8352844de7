/*
 * Abstract decoding step: subclasses produce each output from a buffer, and pendingOutput holds a
 * result that can be read across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A decoder step run off the caller's thread: process decodes one buffer in outputMode, and the
 * result waits in pendingOutput.
 */
public abstract class DecoderStage {
    public final AtomicReference pendingOutput = new AtomicReference();
    public int outputMode;

    public abstract Object process(DecoderBuffer inputBuffer, int outputMode, int flags);
}
