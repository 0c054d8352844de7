/*
 * Reads a whole InputStream into one byte array by filling a queue of growing chunks and joining
 * them at the end. readAllBytes adds chunks until the stream ends. drainToArray then copies
 * exactly the counted bytes out of the queue, so the unused tail of the last, partly filled chunk
 * is cut off.
 */
package unnamed;

import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        com.google.common.io.ByteStreams.nullOutputStream();
    }

    public static byte[] drainToArray(ArrayDeque<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }

        byte[] firstBuf = bufs.remove();

        // A single chunk that is exactly full is returned as it is, with no copy.
        if (firstBuf.length == totalLen) {
            return firstBuf;
        }

        int remaining = totalLen - firstBuf.length;
        byte[] result = Arrays.copyOf(firstBuf, totalLen);

        while (remaining > 0) {
            byte[] nextBuf = bufs.remove();
            int bytesToCopy = Math.min(remaining, nextBuf.length);
            System.arraycopy(nextBuf, 0, result, totalLen - remaining, bytesToCopy);
            remaining -= bytesToCopy;
        }

        return result;
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ArrayDeque<byte[]> appendedBufs = new ArrayDeque<>(20);
        // highestOneBit(0) is 0, so the first chunk is 128 bytes. Growing 4 times while below 4096
        // then gives 512, 2048 and 8192, and doubling after that gives 16384 and so on.
        int nextBufLen = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int numAppendedBytes = 0;
        final int SAFE_ARRAY_BUFFER_SIZE = 0x7ffffff7;

        while (numAppendedBytes < SAFE_ARRAY_BUFFER_SIZE) {
            int newBufLen = Math.min(nextBufLen, SAFE_ARRAY_BUFFER_SIZE - numAppendedBytes);
            byte[] newRange = new byte[newBufLen];
            appendedBufs.add(newRange);
            int offset = 0;
            while (offset < newBufLen) {
                int bytesRead = in.read(newRange, offset, newBufLen - offset);
                if (bytesRead == -1) {
                    return drainToArray(appendedBufs, numAppendedBytes);
                }
                offset += bytesRead;
                numAppendedBytes += bytesRead;
            }
            // grow quickly while buffers are small, then double
            nextBufLen = Ints.saturatedCast((long) nextBufLen * (nextBufLen < 4096 ? 4 : 2));
        }
        // If even one more byte can be read at the size cap, the data cannot fit in one array.
        if (in.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return drainToArray(appendedBufs, SAFE_ARRAY_BUFFER_SIZE);
    }
}
