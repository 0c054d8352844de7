package unnamed;

import android.os.Handler;

/**
 * Pairs a Handler with a ContentRenderer. released is the only mutable field and starts false.
 */
public final class EventDispatcher {
    public boolean released;
    public final Handler handler;
    public final ContentRenderer listener;

    public EventDispatcher(Handler handler, ContentRenderer contentRenderer) {
        this.handler = handler;
        this.listener = contentRenderer;
    }
}
