/*
 * Encodes bytes with a 64-character alphabet padded by '='. Each full three-byte group becomes
 * four alphabet characters, and one or two leftover bytes go to the inherited encodeChunk with
 * their offset and count. The third encodeBlocks argument counts bytes, not groups.
 */
package unnamed;

import java.io.IOException;

/** Encoder over a 64-character alphabet, padded with '='. */
public final class Base64Encoder extends BaseEncoder {
    public Base64Encoder(String name, String alphabetChars) {
        super(
                new EncodingAlphabet(name, alphabetChars.toCharArray()),
                Character.valueOf('='));

        VolleyHelper.checkArgument(alphabetChars.length() == 64);
    }

    @Override
    public final void encodeBlocks(StringBuilder sb, byte[] input, int numInputBlocks)
            throws IOException {
        VolleyHelper.checkPositionIndexes(0, numInputBlocks, input.length);
        int inputIndex = 0;
        int bitBuffer;
        for (int remaining = numInputBlocks; remaining >= 3; remaining -= 3) {
            // Each byte is masked with 0xff so a negative byte does not sign-extend into the upper
            // bits. For example, 0x4D 0x61 0x6E pack to 0x4D616E and give alphabet indices 19, 22,
            // 5 and 46. The buffer stays below 2^24, so the top group needs no mask.
            bitBuffer = (input[inputIndex++] & 0xff) << 16;
            bitBuffer |= (input[inputIndex++] & 0xff) << 8;
            bitBuffer |= input[inputIndex++] & 0xff;

            char[] alphabet = this.encodingAlphabet.chars;

            sb.append(alphabet[bitBuffer >>> 18]);     // 6 bits
            sb.append(alphabet[bitBuffer >>> 12 & 0x3F]); // 6 bits
            sb.append(alphabet[bitBuffer >>> 6 & 0x3F]);  // 6 bits
            sb.append(alphabet[bitBuffer & 0x3F]);        // 6 bits
        }

        if (inputIndex < numInputBlocks) {
            encodeChunk(sb, input, inputIndex, numInputBlocks - inputIndex);
        }
    }
}
