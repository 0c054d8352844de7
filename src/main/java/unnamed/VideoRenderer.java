package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.Util;

/**
 * Receives the codec's rendered-frame reports: directly through renderFrame, or, below API 30, as
 * message 0 on handler with the time's high and low halves in arg1 and arg2.
 */
public abstract class VideoRenderer implements Handler.Callback {
    public final Handler handler = Util.createHandlerForCurrentOrMainLooper(this);

    public abstract void renderFrame(long presentationTimeUs);

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        renderFrame(((long) msg.arg1 << 32) | (msg.arg2 & 0xFFFFFFFFL));
        return true;
    }
}
