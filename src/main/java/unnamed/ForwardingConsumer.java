/*
 * Replays one load-discarded event to any LoadEventListener passed to accept. The index and id
 * come from the stored args, and the request, callback and code go along unchanged. Nothing
 * changes after construction, so the same consumer can deliver the same event to many listeners.
 */
package unnamed;

import androidx.media3.common.util.Consumer;

public final class ForwardingConsumer implements Consumer {

    public final RequestArgs args;

    public final UriRequest request;

    public final Callback callback;

    public final int code;


    public ForwardingConsumer(RequestArgs args, UriRequest request, Callback callback, int i) {
        this.args = args;
        this.request = request;
        this.callback = callback;
        this.code = i;
    }

    @Override
    public final void accept(Object obj) {
        ((LoadEventListener) obj).onLoadDiscarded(
                this.args.index,
                this.args.id,
                this.request,
                this.callback,
                this.code);
    }
}
