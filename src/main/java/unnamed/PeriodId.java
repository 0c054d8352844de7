/*
 * Immutable key for a media period, made of its uid plus ad group index, ad index, window sequence
 * number and next ad group index, with -1 meaning unset. Equality and hashing use all five fields.
 */
package unnamed;

public final class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndex;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;


    /**
     * The argument order differs from the full constructor; ad group index and ad index are set to
     * -1.
     */
    public PeriodId(int nextAdGroupIndex, long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    public PeriodId(Object periodUid) {
        // Window sequence number, ad indices and next ad group index are all -1.
        this(-1L, periodUid);
    }

    public PeriodId(long windowSequenceNumber, Object periodUid) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public PeriodId(Object periodUid, int adGroupIndex, int adIndex, long windowSequenceNumber,
                    int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndex = adIndex;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }


    public final PeriodId withPeriodUid(Object periodUid) {
        // Returns this instance itself when the uid is equal; otherwise it returns a copy with
        // only the uid changed.
        if (this.periodUid.equals(periodUid)) {
            return this;
        }
        return new PeriodId(periodUid, adGroupIndex, adIndex, windowSequenceNumber,
                nextAdGroupIndex);
    }



    /**
     * True for any adGroupIndex other than -1. The three short constructors always give false.
     */
    public final boolean isAdAvailable() {
        return adGroupIndex != -1;
    }



    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeriodId)) {
            return false;
        }
        PeriodId other = (PeriodId) obj;
        return periodUid.equals(other.periodUid)
                && adGroupIndex == other.adGroupIndex
                && adIndex == other.adIndex
                && windowSequenceNumber == other.windowSequenceNumber
                && nextAdGroupIndex == other.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndex;
        // Only the low 32 bits count, so window numbers 0 and 1L << 32 hash alike, though equals
        // still tells them apart.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}
