package unnamed;

import java.math.RoundingMode;
import java.util.Arrays;

public final class EncodingAlphabet {
    public final String a;
    public final char[] b;
    public final int d;
    public final int e;
    public final int f;
    public final int c;
    public final byte[] g;
    public final boolean h;

    /**
     * chars.getClass() throws NullPointerException at once for a null array.
     */
    public EncodingAlphabet(String name, char[] chars, byte[] lookup, boolean flag) {
        this.a = name;
        chars.getClass();
        this.b = chars;
        try {
            int length = chars.length;
            RoundingMode roundingMode = RoundingMode.UNNECESSARY;
            // Any ArithmeticException from log2 is rethrown as IllegalArgumentException naming the
            // alphabet length.
            this.d = MathUtils.log2(length);
        } catch (ArithmeticException e) {
            throw new IllegalArgumentException("Illegal alphabet length " + chars.length, e);
        }
        // For d=6, trailing zeros are 1, so e=8/2=4 and f=6>>1=3. For d=4, e=2 and f=1.
        int numberOfTrailingZeros = Integer.numberOfTrailingZeros(this.d);
        this.e = 8 / (1 << numberOfTrailingZeros);
        this.f = this.d >> numberOfTrailingZeros;
        // For a power-of-two length this masks the low d bits; a length of 64 gives 63.
        this.c = chars.length - 1;
        this.g = lookup;
        boolean[] flags = new boolean[this.e];
        for (int i = 0; i < this.f; i++) {
            RoundingMode ceiling = RoundingMode.CEILING;
            flags[MathUtils.divide(i << 3, this.d)] = true;
        }
        this.h = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EncodingAlphabet) {
            EncodingAlphabet other = (EncodingAlphabet) obj;
            // Equality ignores the name and the lookup table; only the chars and h count. 1231 and
            // 1237 match Boolean.hashCode.
            if (this.h == other.h && Arrays.equals(this.b, other.b)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.h ? 1231 : 1237) + Arrays.hashCode(this.b);
    }

    @Override
    public final String toString() {
        return this.a;
    }

    public EncodingAlphabet(String name, char[] alphabet) {
        this(name, alphabet, buildLookup(alphabet), false);
    }

    // Maps each ASCII character to its index in the alphabet, -1 where absent.
    private static byte[] buildLookup(char[] chars) {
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
