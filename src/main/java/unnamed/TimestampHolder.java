package unnamed;

public class TimestampHolder {
    public final long value;

    static {
        TimestampBuilder builder = new TimestampBuilder();
        new TimestampHolder(builder);
        AudioFlagRegistry.toKey(0);
        AudioFlagRegistry.toKey(1);
        AudioFlagRegistry.toKey(2);
        AudioFlagRegistry.toKey(3);
        AudioFlagRegistry.toKey(4);
        AudioFlagRegistry.toKey(5);
        AudioFlagRegistry.toKey(6);
        AudioFlagRegistry.toKey(7);
    }

    public TimestampHolder(TimestampBuilder builder) {
        // Throws NullPointerException on a null builder before value is read.
        builder.getClass();
        String label = AudioFlagRegistry.label;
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

    public final int hashCode() {
        long j = this.value;
        // Folds the 64-bit value to 32 bits, then multiplies by 923521 (31^4). For example, value
        // 1 gives 923521.
        return ((int) (j ^ (j >>> 32))) * 923521;
    }
}
