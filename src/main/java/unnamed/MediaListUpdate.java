/*
 * An immutable message payload built by the sender and read once by PlaybackLoop, which turns each
 * holder into a media source in list order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The payload of message 17 (set media sources): the new playlist, its shuffle order, the start
 * index and the start position in microseconds.
 */
public final class MediaListUpdate {
    public final ArrayList<RequestHolder> holders;
    public final RandomShuffleOrder shuffleOrder;
    /**
     * Index into holders of the item to start with; it is passed unchanged to the player as its
     * start window.
     */
    public final int windowIndex;
    /**
     * May be C.TIME_UNSET, which PlaybackLoop passes on as is instead of converting it.
     */
    public final long positionUs;

    public MediaListUpdate(ArrayList<RequestHolder> holders, RandomShuffleOrder shuffleOrder, int windowIndex,
                           long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
