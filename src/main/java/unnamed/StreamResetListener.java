package unnamed;

public final class StreamResetListener implements FrameListener {
    public final SessionOwner owner;

    public StreamResetListener(SessionOwner ownerVar) {
        this.owner = ownerVar;
    }

    /**
     * Frame and offset are ignored. Every result sets the owner's audio focus handler to state 2
     * and then mode 22.
     */
    @Override
    public final void onResult(Frame frame, TimelineOffset offset) {
        AudioFocusHandler handler = this.owner.session.audioFocusHandler;
        handler.setState(2);
        handler.setMode(22);
    }
}
