/*
 * Turns bytes into text by cutting them into chunks of bytesPerChunk and emitting one alphabet
 * char per bitsPerChar bits of each chunk. encodeBlocks walks the input and hands each chunk, the
 * last possibly short, to encodeChunk. encodeChunk appends to the caller's StringBuilder.
 */
package unnamed;

import java.io.IOException;

/**
 * Encodes bytes as text over an EncodingAlphabet, chunk by chunk, padding the last chunk with
 * paddingChar when one is given.
 */
public class BaseEncoder {
    public final EncodingAlphabet encodingAlphabet;
    public final Character paddingChar;

    public BaseEncoder(EncodingAlphabet alphabet, Character paddingChar) {
        this.encodingAlphabet = alphabet;
        this.paddingChar = paddingChar;
    }

    /** Appends the encoding of the first len bytes of input to sb. */
    public void encodeBlocks(StringBuilder sb, byte[] input, int len) throws IOException {
        VolleyHelper.checkPositionIndexes(0, len, input.length);
        for (int i = 0; i < len; i += encodingAlphabet.bytesPerChunk) {
            // Math.min trims the final chunk, e.g. len 7 with 3-byte chunks gives chunks of 3, 3
            // and 1.
            encodeChunk(sb, input, i, Math.min(encodingAlphabet.bytesPerChunk, len - i));
        }
    }

    /** Appends the encoding of one chunk (at most bytesPerChunk bytes) of input from off, padded if needed. */
    public final void encodeChunk(StringBuilder sb, byte[] input, int off, int len) {
        VolleyHelper.checkPositionIndexes(off, off + len, input.length);
        VolleyHelper.checkArgument(len <= encodingAlphabet.bytesPerChunk);
        long bitBuffer = 0;
        for (int i = 0; i < len; i++) {
            bitBuffer |= input[off + i] & 0xFF;
            // Shifting after every byte leaves a trailing zero byte, which supplies the filler
            // bits for a last char that runs past the data; len+1 bytes must fit in 64 bits, so
            // bytesPerChunk is at most 7.
            bitBuffer <<= 8;
        }
        // With bitsPerChar 6 and len 1, 16 bits are buffered and bitOffset is 10: chars come from
        // shifts 10 and 4, and the loop then stops at 12 ≥ 8 bits.
        int bitOffset = (len + 1) * 8 - encodingAlphabet.bitsPerChar;
        int bitsProcessed = 0;
        while (bitsProcessed < len * 8) {
            int charIndex = (int) (bitBuffer >>> (bitOffset - bitsProcessed)) & encodingAlphabet.mask;
            sb.append(encodingAlphabet.chars[charIndex]);
            bitsProcessed += encodingAlphabet.bitsPerChar;
        }
        if (paddingChar != null) {
            // Pads up to a full chunk; continuing the example, 12 bits grow to 18 and 24, which
            // adds two padding chars.
            while (bitsProcessed < encodingAlphabet.bytesPerChunk * 8) {
                sb.append(paddingChar.charValue());
                bitsProcessed += encodingAlphabet.bitsPerChar;
            }
        }
    }
}
