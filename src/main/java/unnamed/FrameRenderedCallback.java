/*
 * Turns rendered-frame messages into onFrameRendered calls on the looper of the creating thread,
 * or on the main looper if that thread has none.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.Util;

/**
 * Receives the codec's rendered-frame reports: directly through onFrameRendered, or, below API 30, as
 * message 0 on handler with the time's high and low halves in arg1 and arg2.
 */
public abstract class FrameRenderedCallback implements Handler.Callback {
    public final Handler handler = Util.createHandlerForCurrentOrMainLooper(this);

    public abstract void onFrameRendered(long presentationTimeUs);

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        // Masking arg2 keeps its sign from filling the high half. For example, arg1 0 and arg2 -1
        // give 4294967295, not -1.
        onFrameRendered(((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL));
        return true;
    }
}
