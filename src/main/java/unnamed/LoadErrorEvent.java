package unnamed;

import java.io.IOException;

/**
 * Captures the error details once so every listener receives the same values.
 */
public final class LoadErrorEvent implements ListenerAction {
    public final RequestArgs loadEvent;
    public final UriRequest cacheKey;
    public final Callback response;
    public final IOException error;
    public final boolean wasCanceled;

    public LoadErrorEvent(RequestArgs loadEventInfo, UriRequest cacheKey, Callback response, IOException error, boolean wasCanceled) {
        this.loadEvent = loadEventInfo;
        this.cacheKey = cacheKey;
        this.response = response;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void accept(Object listener) {
        // Every listener passed here must be a LoadEventListener.
        LoadEventListener loadEventListener = (LoadEventListener) listener;
        loadEventListener.onLoadError(this.loadEvent.windowIndex, this.loadEvent.periodId, this.cacheKey, this.response, this.error, this.wasCanceled);
    }
}
