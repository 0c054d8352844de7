/*
 * One mutable static AudioManager slot, readable and writable from anywhere.
 */
package unnamed;

import android.media.AudioManager;

/**
 * Holds the AudioManager once it has been looked up on its own thread.
 */
public class AudioManagerHolder {
    public static AudioManager audioManager;
}
