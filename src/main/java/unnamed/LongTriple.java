/*
 * Immutable group of three longs that sorts by first alone, while equality and hashing use all
 * three values.
 */
package unnamed;

import java.util.Objects;

public final class LongTriple implements Comparable<LongTriple> {
    public final long first;
    public final long second;
    public final long third;

    public LongTriple(long first, long second, long third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final int compareTo(LongTriple other) {
        // Two triples with the same first value compare as 0 even when they are not equal, for
        // example (1,2,3) and (1,5,9).
        return Long.compare(this.first, other.first);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongTriple)) {
            return false;
        }
        LongTriple that = (LongTriple) obj;
        return this.first == that.first
                && this.second == that.second
                && this.third == that.third;
    }

    @Override
    public final int hashCode() {
        // Boxes the three values; equal triples give equal hashes, as equals requires.
        return Objects.hash(this.first, this.second, this.third);
    }
}
