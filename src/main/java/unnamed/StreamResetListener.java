package unnamed;

import androidx.media3.common.Timeline;

public final class StreamResetListener implements SourceTimelineListener {
    public final SessionOwner owner;

    public StreamResetListener(SessionOwner ownerVar) {
        this.owner = ownerVar;
    }

    /**
     * Source and timeline are ignored. Every result drops the pending messages 2 of the owner's thread
     * handler and then sends message 22.
     */
    @Override
    public final void onResult(MediaItemSource source, Timeline timeline) {
        PlayerThreadHandler handler = this.owner.session.threadHandler;
        handler.removeMessages(2);
        handler.sendEmptyMessage(22);
    }
}
