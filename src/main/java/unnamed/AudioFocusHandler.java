package unnamed;

import android.os.Handler;

/**
 * Posts work and messages to a player thread's Handler: post runs a task there, setState(what)
 * drops the pending messages of a kind and setMode(what) sends one.
 */
public final class AudioFocusHandler {
    public final Handler handler;

    public AudioFocusHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public void setState(int what) {
        handler.removeMessages(what);
    }

    public void setMode(int what) {
        handler.sendEmptyMessage(what);
    }
}
