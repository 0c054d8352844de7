package unnamed;

import java.util.ArrayList;

/**
 * Pairs a FrameRequest with a lock object. getResponse reads the request's response field on every
 * call.
 */
public final class RequestHolder implements LockableResult {
    public final FrameRequest request;
    public final ArrayList items;
    public final Object lock;
    public int index;
    public boolean flag;

    public RequestHolder(Frame frame, boolean flag) {
        this.request = new FrameRequest(frame, flag);
        this.items = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getLock() {
        return this.lock;
    }

    @Override
    public final FrameResponse getResponse() {
        return this.request.response;
    }
}
