/*
 * A one-method callback; implementers decide how to react to noisy audio.
 */
package unnamed;

/**
 * A player told when audio is about to become noisy (output moving to the speaker).
 */
public interface AudioPlayer {
    void onAudioBecomingNoisy();
}
