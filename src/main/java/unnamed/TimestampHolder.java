/*
 * Immutable value object holding one long copied from a TimestampBuilder, compared and hashed by
 * that value alone.
 */
package unnamed;

import androidx.media3.common.util.Util;

public class TimestampHolder {
    public final long value;

    static {
        TimestampBuilder builder = new TimestampBuilder();
        new TimestampHolder(builder);
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
        Util.intToStringMaxRadix(7);
    }

    public TimestampHolder(TimestampBuilder builder) {
        builder.getClass();
        this.value = builder.value;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TimestampHolder) {
            TimestampHolder timestampHolder = (TimestampHolder) obj;
            return this.value == timestampHolder.value;
        }
        return false;
    }

    /**
     * Folds the long into an int before scaling. Both 1 and 2^32 fold to 1 and hash to 923521.
     */
    public final int hashCode() {
        long j = this.value;
        return ((int) (j ^ (j >>> 32))) * 923521;
    }
}
