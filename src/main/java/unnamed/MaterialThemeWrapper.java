package unnamed;

import android.media.AudioManager;

/**
 * Holds the AudioManager once it has been looked up on its own thread.
 */
public class MaterialThemeWrapper {
    public static AudioManager audioManager;
}
