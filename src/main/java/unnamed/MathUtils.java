/*
 * Thin wrappers over Guava's IntMath and Longs, plus a last-element lookup that goes through
 * ReadOnlyList's get and size.
 */
package unnamed;

import com.google.common.math.IntMath;
import com.google.common.primitives.Longs;

import java.math.RoundingMode;

/**
 * Small numeric and list helpers.
 */
public class MathUtils {
    /** The last element of a non-empty list. */
    public static Object last(ReadOnlyList list) {
        return list.get(list.size() - 1);
    }

    /** The hash code of a long, as Long.hashCode gives it. */
    public static int hash(long value) {
        return Longs.hashCode(value);
    }

    /** The base-2 logarithm of a power of two; any other value throws an ArithmeticException. */
    public static int log2(int x) {
        // RoundingMode.UNNECESSARY makes any inexact result throw: log2(8) is 3, log2(6) throws,
        // and a zero or negative x throws IllegalArgumentException.
        return IntMath.log2(x, RoundingMode.UNNECESSARY);
    }

    /** p divided by q, rounded up. */
    public static int divide(int p, int q) {
        // CEILING rounds toward positive infinity, so divide(7, 2) is 4 and divide(-7, 2) is -3; a
        // q of 0 throws ArithmeticException.
        return IntMath.divide(p, q, RoundingMode.CEILING);
    }
}
