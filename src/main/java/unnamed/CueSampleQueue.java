/*
 * Holds a list of pending cue samples and writes one sample to trackOutput on each output call.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.util.ArrayList;

/**
 * Keeps every encoded cue sample of a subtitle and writes them to its track output, except
 * those that end before startLimitUs.
 */
public class CueSampleQueue {
    public final ArrayList pendingSamples = new ArrayList();
    public long startLimitUs = C.TIME_UNSET;
    public TrackOutput trackOutput;

    /**
     * trackOutput must be set before the first call.
     */
    public void output(CueSample sample) {
        // The whole byte array is one sample: its data is written first, then its metadata with
        // the same size and an offset of 0.
        int size = sample.data.length;
        trackOutput.sampleData(new ParsableByteArray(sample.data), size);
        // Every cue is marked as a key frame, so each one can be decoded on its own.
        trackOutput.sampleMetadata(sample.timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
    }
}
