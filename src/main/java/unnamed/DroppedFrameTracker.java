/*
 * Holds playback and frame counters for a SampleSink; commitPending hands one pending sample to
 * that sink.
 */
package unnamed;

import androidx.media3.common.C;

public final class DroppedFrameTracker {
    public final SampleSink listener;
    public boolean started;
    public boolean headerSeen;
    public boolean inSample;
    public boolean sampleReady;
    public boolean awaitingSample;
    public long frameCount;
    public long lastChange;
    public long lastDropped;
    public boolean hasFrame;
    public boolean playing;
    public long startTime;
    public int mode;

    public DroppedFrameTracker(SampleSink listener) {
        this.listener = listener;
    }

    public final void commitPending(int offset) {
        // Nothing is sent when startTime is unset or no frames exist beyond lastDropped. Otherwise
        // the size is frameCount - lastDropped narrowed to int, so 1500 and 1200 give 300, and the
        // flag is 1 while playing.
        if (startTime != C.TIME_UNSET && frameCount != lastDropped) {
            listener.commitSample(startTime, playing ? 1 : 0, (int) (frameCount - lastDropped), offset, null);
        }
    }
}
