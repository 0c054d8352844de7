package unnamed;

public final class StreamResetListener implements ResultListener2 {
    public final SessionOwner owner;

    public StreamResetListener(SessionOwner ownerVar) {
        this.owner = ownerVar;
    }

    /**
     * Frame and offset are ignored. Every result drops the pending messages 2 of the owner's thread
     * handler and then sends message 22.
     */
    @Override
    public final void onResult(Frame frame, TimelineOffset offset) {
        PlayerThreadHandler handler = this.owner.session.threadHandler;
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
