/*
 * Mutable counters and the last format, updated by whatever reports analytics to it; the counts
 * start at zero and the format at null.
 */
package unnamed;

import androidx.media3.common.Format;

/**
 * Collects playback metrics: the current video format and the dropped and rendered frame counts.
 */
public class MetricsCollector implements AnalyticsCallback {
    public Format currentFormat;
    public int droppedFrameCount;
    public int renderedFrameCount;
}
