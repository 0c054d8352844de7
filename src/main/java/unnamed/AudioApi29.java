/*
 * Calls builder setters that exist only from API 29, so callers must check the SDK level before
 * using this class.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * AudioAttributes.Builder settings that exist from API 29: capture by all, haptic channels muted.
 */
public final class AudioApi29 {
    public static void applyCapturePolicy(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void applyHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }
}
