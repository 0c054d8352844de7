/*
 * Handles a message carrying a Target by flagging the host reached through the target's owner. It
 * then posts a DispatchTask, built with delayMillis, to the handler of that host's dispatcher.
 */
package unnamed;

import android.os.Handler;

public final class DelayedPostCallback implements MessageListener {
    public final long delayMillis;

    public DelayedPostCallback(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onMessage(Object obj) {
        Target target = (Target) obj;
        Owner owner = target.owner;
        // Stale targets, owners without a wrapper and dispatchers without a handler are all
        // skipped. pendingFlag is still set when the handler is missing.
        if (target == owner.current) {
            Wrapper wrapper = owner.wrapper;
            if (wrapper != null) {
                Host host = (Host) wrapper.host;
                host.pendingFlag = true;
                Dispatcher dispatcher = host.dispatcher;
                Handler handler = dispatcher.handler;
                if (handler != null) {
                    handler.post(new DispatchTask(dispatcher, this.delayMillis));
                }
            }
        }
    }
}
