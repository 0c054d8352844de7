package unnamed;

import android.os.Handler;

/**
 * Pairs a Handler with a MediaEventCollector. released is the only mutable field and starts false.
 */
public final class EventDispatcher {
    public boolean released;
    public final Handler handler;
    public final MediaEventCollector listener;

    public EventDispatcher(Handler handler, MediaEventCollector listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
