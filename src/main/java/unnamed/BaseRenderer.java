/*
 * Abstract base for a renderer that pulls samples and formats from a StreamSource. enable stores
 * the stream, formats, period and offset, resetPosition moves to a new time, and readSource reads
 * data while shifting timestamps by streamOffsetUs and tracking readingPositionUs. Subclasses
 * supply the name, format support, readiness and rendering, and get lifecycle hooks that do
 * nothing by default. readingPositionUs is shared state: Long.MIN_VALUE means the stream has been
 * read to its end. enable must run before resetPosition or readSource, since both use stream.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.MediaClock;
import androidx.media3.exoplayer.PlayerMessage;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.RendererConfiguration;
import androidx.media3.exoplayer.drm.DrmSession;

public abstract class BaseRenderer implements PlayerMessage.Target {
    public final int trackType;
    public final FormatHolder formatHolder;
    public final Object lock = new Object();
    public AudioFormatHolder[] formats;
    public RendererConfiguration rendererConfiguration;
    /**
     * Set only by resetPosition to the time it was given.
     */
    public long lastRendererPositionUs;
    public int rendererState;

    public StreamSource stream;
    /**
     * Long.MIN_VALUE means read to the end, which hasReadStreamToEnd reports; otherwise it is the
     * largest offset-adjusted sample time read so far.
     */
    public long readingPositionUs;
    /**
     * Must be false when enable runs; resetPosition clears it, and readSource uses it to pick the
     * result at the end flag.
     */
    public boolean streamFinal;
    /**
     * Reentrancy guard so a supportsFormat call made while building an exception does not query
     * supportsFormat again.
     */
    public boolean isSupportingFormat;
    public int renderIndex;
    /**
     * Added to every sample time read, mapping the stream's own times onto renderer time.
     */
    public long streamOffsetUs;
    public PeriodId mediaPeriodId;
    public MediaClock mediaClock;
    public DrmSession drmSession;
    public RendererCapabilities.Listener rendererListener;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        formatHolder = new FormatHolder();
        // Starts at Long.MIN_VALUE so the first enable adopts its positionUs as the reading
        // position.
        readingPositionUs = Long.MIN_VALUE;
        // timeline is declared further down; it starts as the empty timeline rather than null.
        timeline = Timeline.EMPTY;
    }

    public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }

    public int getCapabilities() {
        return 0;
    }

    public boolean isPlaybackReady(long positionUs) {
        return false;
    }

    @Override
    public void handleMessage(int messageType, Object message) {
    }

    public Timeline timeline;

    public abstract String getName();

    public abstract int supportsFormat(AudioFormatHolder format) throws RendererException;

    public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
    }

    public abstract void onPositionReset(long positionUs, boolean joining, boolean sampleStreamIsResetToKeyFrame);

    public abstract boolean isSourceReady();

    public abstract boolean isCurrentStreamFinal();

    public void onStarted() {
    }

    public void onStopped() {
    }

    public void onDisabled() {
    }

    public void onReset() {
    }

    public void onStreamChanged(AudioFormatHolder[] formats, long startPositionUs, long offsetUs, PeriodId mediaPeriodId) {
    }

    public abstract void render(long positionUs, long elapsedRealtimeUs);

    public abstract void onRelease();

    public void onReleased() {
    }

    public void onInit() {
    }

    /**
     * Reads from stream into destination and adjusts times: a result of -4 fills destination, -5
     * fills source.format, and any other result passes through unchanged.
     */
    public final int readSource(FormatHolder source, DecoderBuffer destination, int readFlags) {

        int result = stream.readData(source, destination, readFlags);
        if (result == -4) {
            if (destination.hasFlag(4)) {

                // A buffer with flag 4 marks the end of the stream; it reports -4 only if
                // streamFinal is set, otherwise -3.
                readingPositionUs = Long.MIN_VALUE;
                return streamFinal ? -4 : -3;
            }
            // With streamOffsetUs 1,000,000, a sample at 500,000 becomes 1,500,000, and
            // readingPositionUs becomes 1,500,000 unless it was already larger.
            destination.timeUs += streamOffsetUs;
            readingPositionUs = Math.max(readingPositionUs, destination.timeUs);
        } else if (result == -5) {

            AudioFormatHolder format = (AudioFormatHolder) source.format;
            // Long.MAX_VALUE means no subsample offset, so such a format is left as is; any other
            // offset is shifted by streamOffsetUs in a rebuilt format.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                FormatBuilder builder = format.toBuilder();
                builder.subsampleOffsetUs = format.subsampleOffsetUs + streamOffsetUs;
                source.format = new AudioFormatHolder(builder);
            }
        }
        return result;
    }

    public final void enable(
            AudioFormatHolder[] formats,
            StreamSource stream,
            long positionUs,
            long offsetUs,
            PeriodId mediaPeriodId) {
        VolleyHelper.checkState(!streamFinal);
        this.stream = stream;
        this.mediaPeriodId = mediaPeriodId;
        // Keeps an existing reading position, so only a renderer at the end or never enabled takes
        // positionUs.
        if (readingPositionUs == Long.MIN_VALUE) {
            readingPositionUs = positionUs;
        }
        this.formats = formats;
        streamOffsetUs = offsetUs;
        // Runs last so the hook sees the new stream, formats and offset already stored.
        onStreamChanged(formats, positionUs, offsetUs, mediaPeriodId);
    }

    public final void resetPosition(long timeUs, boolean isEnabledOrStarted, boolean sampleStreamIsResetToKeyFrame) {
        streamFinal = false;
        lastRendererPositionUs = timeUs;
        readingPositionUs = timeUs;
        // skipData takes stream time, so timeUs 3,000,000 with offset 1,000,000 skips to
        // 2,000,000; a non-zero result forces the last flag to true.
        onPositionReset(
                timeUs, isEnabledOrStarted, sampleStreamIsResetToKeyFrame || stream.skipData(timeUs - streamOffsetUs) != 0);
    }

    public final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    public MediaClock getMediaClock() {
        return null;
    }

    public long getDurationToProgressUs(long positionUs, long elapsedRealtimeUs) {
        // Returns one second when in state 1 and either final or ready, otherwise 10 ms.
        if (rendererState == 1 && (isCurrentStreamFinal() || isSourceReady())) {
            return 1000000L;
        }
        return 10000L;
    }

    public final RendererException createRendererException(
            Exception cause, AudioFormatHolder format, boolean isRecoverable, int errorCode) {
        int formatSupport = 4;
        if (format != null && !isSupportingFormat) {

            isSupportingFormat = true;
            try {
                // Keeps only the low three bits; a result of 35 gives 3. If supportsFormat throws,
                // formatSupport stays 4.
                formatSupport = supportsFormat(format) & 7;
            } catch (RendererException e) {
            } finally {
                isSupportingFormat = false;
            }
        }
        // A null format always reports 4, whatever formatSupport holds.
        return new RendererException(
                1,
                cause,
                errorCode,
                getName(),
                renderIndex,
                format,
                format == null ? 4 : formatSupport,
                mediaPeriodId,
                isRecoverable);
    }

}
