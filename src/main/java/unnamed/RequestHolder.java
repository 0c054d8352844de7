package unnamed;

import java.util.ArrayList;

/**
 * Pairs a PlaylistSource with a lock object. getResponse reads the request's response field on every
 * call.
 */
public final class RequestHolder implements LockableResult {
    public final PlaylistSource request;
    public final ArrayList items;
    public final Object lock;
    public int index;
    public boolean flag;

    public RequestHolder(MediaItemSource frame, boolean flag) {
        this.request = new PlaylistSource(frame, flag);
        this.items = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final PreparedSource getResponse() {
        return this.request.response;
    }
}
