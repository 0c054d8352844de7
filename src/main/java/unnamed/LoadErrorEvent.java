/*
 * Stores the details of a failed load so they can be handed to a listener later. accept casts its
 * argument to LoadEventListener and passes the index and id from the request arguments, together
 * with the stored key, response, error and cancel flag, to onLoadError.
 */
package unnamed;

import androidx.media3.common.util.Consumer;

import java.io.IOException;

public final class LoadErrorEvent implements Consumer {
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
        LoadEventListener loadEventListener = (LoadEventListener) listener;
        loadEventListener.onLoadError(this.loadEvent.index, this.loadEvent.id, this.cacheKey, this.response, this.error, this.wasCanceled);
    }
}
