package unnamed;

import android.media.AudioAttributes;
import android.os.Build;

import androidx.media3.common.util.Util;

/**
 * All instances are equal and share one hash, so they behave as a single value.
 */
public final class AudioAttributesProvider {

    public static final AudioAttributesProvider DEFAULT = new AudioAttributesProvider();

    public AudioAttributes attributes;

    static {
        StringUtils.of(0, 1, 2, 3, 4);
        Util.intToStringMaxRadix(5);
        Util.intToStringMaxRadix(6);
    }

    /**
     * Gets an {@link AudioAttributes} representation of this
     * object, built once and then reused.
     *
     * @return the attributes object
     */
    public final AudioAttributes getAttributes() {
        // Built lazily without locking. Concurrent first calls may each build one, with the same
        // settings.
        AudioAttributes result = this.attributes;
        if (result == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
                    .setFlags(0)
                    .setUsage(AudioAttributes.USAGE_MEDIA);
            int sdk = Build.VERSION.SDK_INT;
            // The extra builder settings are applied only on API 29 and later, and the
            // spatialization ones on API 32 and later.
            if (sdk >= 29) {
                AudioApi29.applyCapturePolicy(builder);
                AudioApi29.applyHapticChannels(builder);
            }
            if (sdk >= 32) {
                AudioApi32.applySpatialization(builder);
                AudioApi32.applyContentSpatialized(builder);
            }
            result = this.attributes = builder.build();
        }
        return result;
    }

    /**
     * @return -436042064
     * @see Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Constant, which matches equals treating every instance as equal.
        return -436042064;
    }

    /**
     * @param obj an object
     * @return true if the specified object is of this class, false otherwise
     * @see Object#equals(Object)
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        return AudioAttributesProvider.class == obj.getClass();
    }
}
