/*
 * Wraps the Handler that volume changes are posted to; it keeps no other state.
 */
package unnamed;

import android.os.Handler;

/**
 * The player side of AudioFocusHelper: volume changes are sent to its message handler.
 */
public final class PlayerController {
    public final Handler messageHandler;

    public PlayerController(Handler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
