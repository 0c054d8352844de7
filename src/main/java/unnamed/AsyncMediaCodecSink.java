/*
 * Feeds a MediaCodec from a dedicated HandlerThread. Each queue call packs its arguments into a
 * pooled CodecBuffer and posts it as a message to the CodecHandler, so the caller never touches
 * the codec directly. start must run first, because it starts the thread and creates the handler
 * that every other call posts to. Before each post, pause rethrows and clears any RuntimeException
 * stored in pendingError, so a failure recorded there surfaces at the next caller. flush drops
 * queued messages and waits on the condition until it is opened again, and shutdown flushes before
 * quitting the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.media3.decoder.CryptoInfo;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncMediaCodecSink implements MediaSink {
    /**
     * Reusable CodecBuffers shared by every instance; obtainBuffer and recycleBuffer lock on the
     * deque itself.
     */
    public static final ArrayDeque pool;
    public static final Object poolLock;
    public final ConditionVariable condition;
    public CodecHandler handler;
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    public boolean started;
    /**
     * Holds at most one RuntimeException, and pause takes it out with getAndSet(null), so each
     * stored error is thrown only once.
     */
    public final AtomicReference pendingError;

    static {
        pool = new ArrayDeque();
        poolLock = new Object();
    }

    public AsyncMediaCodecSink(MediaCodec mediaCodec, HandlerThread handlerThread) {
        ConditionVariable conditionVariable = new ConditionVariable();
        this.codec = mediaCodec;
        this.handlerThread = handlerThread;
        this.condition = conditionVariable;
        this.pendingError = new AtomicReference();
    }

    /**
     * Takes the first pooled buffer, or allocates a new one when the pool is empty; a reused
     * buffer keeps the values from its last use until the caller overwrites them.
     */
    public static CodecBuffer obtainBuffer() {
        CodecBuffer buffer;
        ArrayDeque pool = AsyncMediaCodecSink.pool;
        synchronized (pool) {
            if (!pool.isEmpty()) {
                buffer = (CodecBuffer) pool.removeFirst();
            } else {
                buffer = new CodecBuffer();
            }
        }
        return buffer;
    }

    public static void recycleBuffer(CodecBuffer codecBuffer) {
        ArrayDeque pool = AsyncMediaCodecSink.pool;
        synchronized (pool) {
            pool.add(codecBuffer);
        }
    }

    @Override
    public final void prepare(Bundle bundle) {
        pause();
        CodecHandler codecHandler = this.handler;
        // Message 4 carries the Bundle to the handler thread; nothing is sent if pause throws
        // first.
        codecHandler.obtainMessage(4, bundle).sendToTarget();
    }

    @Override
    public final void queueBuffer(int index, CryptoInfo cryptoParams, long presentationTimeUs, int flags) {
        pause();
        CodecBuffer obtainBuffer = obtainBuffer();
        obtainBuffer.index = index;
        // Encrypted input always starts at offset 0, whereas queueSilence passes its own offset.
        obtainBuffer.offset = 0;
        obtainBuffer.presentationTimeUs = presentationTimeUs;
        obtainBuffer.flags = flags;
        MediaCodec.CryptoInfo cryptoInfo = obtainBuffer.cryptoInfo;
        cryptoInfo.numSubSamples = cryptoParams.numSubSamples;

        // Each array below reuses the pooled array when it is at least as long as the incoming
        // one, overwriting only its prefix: an existing length 4 and an incoming length 2 leave a
        // length-4 array whose last two entries come from the earlier use. A null incoming array
        // leaves the pooled array as it was.
        int[] newIntArr = cryptoParams.numBytesOfClearData;
        int[] iArr = cryptoInfo.numBytesOfClearData;
        if (newIntArr != null) {
            if (iArr != null && iArr.length >= newIntArr.length) {
                System.arraycopy(newIntArr, 0, iArr, 0, newIntArr.length);
            } else {
                iArr = Arrays.copyOf(newIntArr, newIntArr.length);
            }
        }
        cryptoInfo.numBytesOfClearData = iArr;

        newIntArr = cryptoParams.numBytesOfEncryptedData;
        iArr = cryptoInfo.numBytesOfEncryptedData;
        if (newIntArr != null) {
            if (iArr != null && iArr.length >= newIntArr.length) {
                System.arraycopy(newIntArr, 0, iArr, 0, newIntArr.length);
            } else {
                iArr = Arrays.copyOf(newIntArr, newIntArr.length);
            }
        }
        cryptoInfo.numBytesOfEncryptedData = iArr;

        byte[] bArr = cryptoParams.key;
        byte[] bArr2 = cryptoInfo.key;
        if (bArr != null) {
            if (bArr2 != null && bArr2.length >= bArr.length) {
                System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
            } else {
                bArr2 = Arrays.copyOf(bArr, bArr.length);
            }
        }
        // Throws NullPointerException when neither the incoming nor the pooled key exists; the
        // same holds for iv below.
        cryptoInfo.key = Objects.requireNonNull(bArr2);

        bArr = cryptoParams.iv;
        bArr2 = cryptoInfo.iv;
        if (bArr != null) {
            if (bArr2 != null && bArr2.length >= bArr.length) {
                System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
            } else {
                bArr2 = Arrays.copyOf(bArr, bArr.length);
            }
        }
        cryptoInfo.iv = Objects.requireNonNull(bArr2);

        cryptoInfo.mode = cryptoParams.mode;
        // CryptoInfo.Pattern exists only from API 24, so older devices get the mode but no block
        // pattern.
        if (Build.VERSION.SDK_INT >= 24) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoParams.encryptedBlocks, cryptoParams.clearBlocks));
        }

        CodecHandler handler = this.handler;
        // The filled buffer is handed to the handler with message 2.
        handler.obtainMessage(2, obtainBuffer).sendToTarget();
    }

    @Override
    public final void queueSilence(int index, int offset, long presentationTimeUs, int flags) {
        pause();
        CodecBuffer obtainBuffer = obtainBuffer();
        obtainBuffer.index = index;
        obtainBuffer.offset = offset;
        obtainBuffer.presentationTimeUs = presentationTimeUs;
        obtainBuffer.flags = flags;
        CodecHandler codecHandler = this.handler;
        // Message 1 carries no crypto data, and the cryptoInfo of a reused buffer is left as it
        // was.
        codecHandler.obtainMessage(1, obtainBuffer).sendToTarget();
    }

    @Override
    public final void flush() {
        // Does nothing before start, when no handler exists yet.
        if (this.started) {
            try {
                CodecHandler handler = this.handler;
                Objects.requireNonNull(handler);
                // Removing every pending message first means queued work not yet handled is
                // dropped rather than run.
                handler.removeCallbacksAndMessages(null);
                ConditionVariable conditionVariable = this.condition;
                synchronized (conditionVariable) {
                    // Closing the condition before posting message 3 keeps block from returning
                    // because of an earlier opening.
                    conditionVariable.isOpen = false;
                }
                CodecHandler handler2 = this.handler;
                Objects.requireNonNull(handler2);
                handler2.obtainMessage(3).sendToTarget();
                conditionVariable.block();
            } catch (InterruptedException interruptedException) {
                // Restores the interrupt status, then reports the interruption as an unchecked
                // failure.
                Thread.currentThread().interrupt();
                throw new IllegalStateException(interruptedException);
            }
        }
    }

    @Override
    public final void pause() {
        RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
        if (runtimeException != null) {
            throw runtimeException;
        }
    }

    @Override
    public final void shutdown() {
        if (this.started) {
            // flush returns only after the condition opens, so the looper is told to quit after
            // that wait.
            flush();
            this.handlerThread.quit();
        }
        // Cleared even when the sink was never started, so later flush calls do nothing.
        this.started = false;
    }

    @Override
    public final void start() {
        // Repeated calls while started are ignored.
        if (!this.started) {
            HandlerThread handlerThread = this.handlerThread;
            handlerThread.start();
            this.handler = new CodecHandler(this, handlerThread.getLooper());
            this.started = true;
        }
    }
}
