/*
 * Calls builder setters that exist only from API 32, so callers must check the SDK level before
 * using this class.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * AudioAttributes.Builder settings that exist from API 32: automatic spatialization, content not
 * already spatialized.
 */
public final class AudioApi32 {
    public static void applySpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void applyContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
