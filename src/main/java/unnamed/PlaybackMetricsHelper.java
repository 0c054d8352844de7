/*
 * Groups static one-line wrappers over Android platform APIs: shaping a single space with
 * TextRunShaper, setting single fields on a PlaybackMetrics.Builder, and testing a LogSessionId
 * against LOG_SESSION_ID_NONE. Each wrapper passes its arguments on unchanged, so value ranges and
 * units are those of the platform setters. The class is abstract and holds no state, so callers
 * use it only through its static methods.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.LogSessionId;
import android.media.metrics.PlaybackMetrics;

public abstract class PlaybackMetricsHelper {

    /**
     * Shapes the one-character string " " as a left-to-right run whose context is the run itself,
     * placed at origin 0,0. The result therefore holds the glyph and advance of a single space in
     * textPaint's typeface and size.
     */
    public static PositionedGlyphs createSpaceGlyphs(Paint textPaint) {
        return TextRunShaper.shapeTextRun(" ",
                /* start= */
                0,
                /* count= */
                1,
                /* contextStart= */
                0,
                /* contextCount= */
                1,
                /* x= */
                0f,
                /* y= */
                0f,
                /* rtl= */
                false,
                textPaint);
    }

    public static void applyStreamType(PlaybackMetrics.Builder metricsBuilder, int streamType) {
        metricsBuilder.setStreamType(streamType);
    }

    /**
     * The value is in milliseconds, because it goes straight to setMediaDurationMillis.
     */
    public static void applyMediaDuration(PlaybackMetrics.Builder metricsBuilder, long mediaDurationMs) {
        metricsBuilder.setMediaDurationMillis(mediaDurationMs);
    }

    /**
     * Calls equals on id, so a null id throws NullPointerException instead of returning false.
     */
    public static boolean isLogSessionNone(LogSessionId id) {
        return id.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }

    public static void applyPlaybackType(PlaybackMetrics.Builder metricsBuilder, int playbackType) {
        metricsBuilder.setPlaybackType(playbackType);
    }

    public static void applyNetworkTransferDuration(PlaybackMetrics.Builder metricsBuilder,
                                             long duration) {
        // The duration is in milliseconds, because it goes straight to
        // setNetworkTransferDurationMillis.
        metricsBuilder.setNetworkTransferDurationMillis(duration);
    }

    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder metricsBuilder, int count) {
        metricsBuilder.setAudioUnderrunCount(count);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder metricsBuilder, long count) {
        metricsBuilder.setNetworkBytesRead(count);
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder metricsBuilder, int count) {
        metricsBuilder.setVideoFramesDropped(count);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder metricsBuilder, int count) {
        metricsBuilder.setVideoFramesPlayed(count);
    }

    public static void applyStreamSource(PlaybackMetrics.Builder metricsBuilder, int streamSouce) {
        metricsBuilder.setStreamSource(streamSouce);
    }

}
