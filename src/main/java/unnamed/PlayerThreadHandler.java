/*
 * A thin wrapper that passes each call to one android Handler, adding no state or checks of its
 * own.
 */
package unnamed;

import android.os.Handler;

/**
 * Posts work and messages to a player thread's Handler: post runs a task there,
 * removeMessages(what) drops the pending messages of a kind and sendEmptyMessage(what) sends one.
 */
public final class PlayerThreadHandler {
    public final Handler handler;

    public PlayerThreadHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Returns Handler.post's result, which is false when the looper is exiting and the task was
     * not queued.
     */
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void sendEmptyMessage(int what) {
        handler.sendEmptyMessage(what);
    }
}
