/*
 * Each call forwards one platform code to the helper as a state number, with the mapping fixed in
 * the switch. Only the four codes listed change anything; any other value is ignored.
 */
package unnamed;

import android.media.AudioManager;

/**
 * Hands platform focus changes to the helper: a gain gives state 2, a transient loss 3, a loss
 * that allows ducking 4, and a full loss abandons focus and gives state 1.
 */
public final class ListenerWrapper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusHelper helper;

    public ListenerWrapper(AudioFocusHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                helper.applyState(2);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                helper.applyState(3);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                helper.applyState(4);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                // On a full loss, focus is given up first, and only then does the helper move to
                // state 1.
                helper.abandonFocus();
                helper.applyState(1);
                break;
            default:
                break;
        }
    }
}
