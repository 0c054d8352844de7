/*
 * Describes an encoding alphabet. From its size it derives the bits each character carries, how
 * many characters and bytes make up one whole chunk, and a mask for a character index. The short
 * constructor also builds a 128-entry ASCII reverse table that maps each character to its index,
 * and it rejects non-ASCII or repeated characters. Equality and hashing depend only on the
 * characters and the boolean flag.
 */
package unnamed;

import java.util.Arrays;

public final class EncodingAlphabet {
    public final String name;
    public final char[] chars;
    public final int bitsPerChar;
    public final int charsPerChunk;
    public final int bytesPerChunk;
    public final int mask;
    public final byte[] lookup;
    public final boolean h;

    /**
     * chars.getClass() throws NullPointerException at once for a null array.
     */
    public EncodingAlphabet(String name, char[] chars, byte[] lookup, boolean flag) {
        this.name = name;
        chars.getClass();
        this.chars = chars;
        try {
            // Any ArithmeticException from log2 is rethrown as IllegalArgumentException naming the
            // alphabet length.
            this.bitsPerChar = MathUtils.log2(chars.length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
        }
        // For 6 bits per char (1 trailing zero) a chunk is 3 bytes in 4 chars; for 4 bits, 1 in 2.
        int numberOfTrailingZeros = Integer.numberOfTrailingZeros(this.bitsPerChar);
        // Worked for 5 bits (32 characters): there are no trailing zeros, so 8 characters hold 5
        // bytes, the smallest chunk of whole bytes.
        this.charsPerChunk = 8 / (1 << numberOfTrailingZeros);
        this.bytesPerChunk = this.bitsPerChar >> numberOfTrailingZeros;
        // For a power-of-two length this masks the low bitsPerChar bits; a length of 64 gives 63.
        this.mask = chars.length - 1;
        this.lookup = lookup;
        boolean[] flags = new boolean[this.charsPerChunk];
        for (int i = 0; i < this.bytesPerChunk; i++) {
            flags[MathUtils.divide(i << 3, this.bitsPerChar)] = true;
        }
        this.h = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EncodingAlphabet) {
            EncodingAlphabet other = (EncodingAlphabet) obj;
            // Equality ignores the name and the lookup table; only the chars and h count. 1231 and
            // 1237 match Boolean.hashCode.
            if (this.h == other.h && Arrays.equals(this.chars, other.chars)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.h ? 1231 : 1237) + Arrays.hashCode(this.chars);
    }

    @Override
    public final String toString() {
        return this.name;
    }

    public EncodingAlphabet(String name, char[] alphabet) {
        // The lookup table is built while the arguments are evaluated, before the delegated
        // constructor runs. A non-ASCII or duplicate character therefore fails before the length
        // check, and a null array fails at chars.length.
        this(name, alphabet, buildLookup(alphabet), false);
    }

    // Maps each ASCII character to its index in the alphabet, -1 where absent.
    private static byte[] buildLookup(char[] chars) {
        // Example for an alphabet starting with 'A','B': lookup['A'] becomes 0, lookup['B']
        // becomes 1, and every other entry stays -1.
        byte[] lookup = new byte[128];
        Arrays.fill(lookup, (byte) -1);
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            // Characters must be below 128 to index the 128-entry table, and each may appear only
            // once so its index is unique.
            boolean inRange = c < '\u0080';
            if (!inRange) {
                ArgumentFailure.raise(VolleyHelper.format("Non-ASCII character: %s", c));
                throw null;
            }
            boolean isUnset = lookup[c] == -1;
            if (!isUnset) {
                ArgumentFailure.raise(VolleyHelper.format("Duplicate character: %s", c));
                throw null;
            }
            // At most 128 distinct ASCII characters exist, so an index of 127 or less fits in a
            // signed byte.
            lookup[c] = (byte) i;
        }
        return lookup;
    }
}
