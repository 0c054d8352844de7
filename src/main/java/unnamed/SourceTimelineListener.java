/*
 * Single-method callback that delivers a MediaItemSource together with its media3 Timeline.
 */
package unnamed;

import androidx.media3.common.Timeline;

/**
 * Callback that receives a source together with its timeline.
 */
public interface SourceTimelineListener
{
    void onResult(MediaItemSource source, Timeline timeline);
}
