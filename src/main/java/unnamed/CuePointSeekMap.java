/*
 * Builds a seek map for one track from per-track cue points, each giving a time in microseconds
 * (first) and a byte offset (second). The constructor turns the track's list into a ChunkIndex,
 * and seeking delegates to it. A track with no cue points gets no index, reports itself unseekable
 * and seeks only to the start.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.extractor.ChunkIndex;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

import java.util.Arrays;
import java.util.List;

public final class CuePointSeekMap implements SeekIndex {
    public final SparseArray cuePoints;
    public final long durationUs;
    public final int trackId;
    public final ChunkIndex seekIndex;

    public CuePointSeekMap(SparseArray cuePoints, long durationUs, int trackId, long segmentPosition, long segmentSize) {
        this.cuePoints = cuePoints;
        this.durationUs = durationUs;
        this.trackId = trackId;
        List list = (List) cuePoints.get(trackId);
        if (list == null || list.isEmpty()) {
            this.seekIndex = null;
            return;
        }
        int size = list.size();
        int[] sizes = new int[size];
        long[] offsets = new long[size];
        long[] durationsUs = new long[size];
        long[] timesUs = new long[size];
        for (int i2 = 0; i2 < list.size(); i2++) {
            LongTriple longTriple = (LongTriple) list.get(i2);
            timesUs[i2] = longTriple.first;
            offsets[i2] = longTriple.second;
        }
        // Each chunk's size and duration are the gaps to the next cue point. The last kept entry
        // is overwritten below.
        for (int i3 = 0; i3 < size - 1; i3++) {
            int i4 = i3 + 1;
            sizes[i3] = (int) (offsets[i4] - offsets[i3]);
            durationsUs[i3] = timesUs[i4] - timesUs[i3];
        }
        // The last kept cue point runs to the end of the segment and the total duration
        int i5 = size - 1;
        // Cue points at or past the total duration are skipped from the end, but index 0 is always
        // kept. For example, times 0, 2 s and 4 s with a 3 s duration stop at index 1. That entry
        // gets a 1 s duration and the bytes up to the segment end, and the arrays are cut to
        // length 2.
        while (i5 > 0 && timesUs[i5] >= durationUs) {
            i5--;
        }
        sizes[i5] = (int) ((segmentPosition + segmentSize) - offsets[i5]);
        durationsUs[i5] = durationUs - timesUs[i5];
        if (i5 < size - 1) {
            HtmlUtils.logWarning("MatroskaExtractor", "Discarding trailing cue points with timestamps greater than total duration.");
            int i6 = i5 + 1;
            sizes = Arrays.copyOf(sizes, i6);
            offsets = Arrays.copyOf(offsets, i6);
            durationsUs = Arrays.copyOf(durationsUs, i6);
            timesUs = Arrays.copyOf(timesUs, i6);
        }
        this.seekIndex = new ChunkIndex(sizes, offsets, durationsUs, timesUs);
    }

    @Override
    public final boolean isExact() {
        return false;
    }

    @Override
    public final boolean isSeekable() {
        List list = (List) this.cuePoints.get(this.trackId);
        return (list == null || list.isEmpty()) ? false : true;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long j) {
        ChunkIndex table = this.seekIndex;
        // Without an index, both seek points are the stream start, whatever time is asked for.
        return table != null ? table.getSeekPoints(j) : new SeekMap.SeekPoints(SeekPoint.START, SeekPoint.START);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }
}
