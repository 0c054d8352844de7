/*
 * A playlist entry's source: its request can be read and replaced, it may expose a timeline before
 * preparation, and it reports whether it plays a single item.
 */
package unnamed;

import androidx.media3.common.Timeline;

/**
 * A media source: it plays one media item (Request).
 */
public interface MediaItemSource {
    Request getRequest();

    void updateRequest(Request request);

    /** The timeline known before preparation, or null. */
    Timeline getTimeline();

    boolean isSingleItem();
}
