/*
 * Interface for a time-indexed store of cue groups that is queried, pruned and cleared by playback
 * time in microseconds.
 */
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;

/**
 * Keeps timed cues and answers which are shown at a time and when that next or last changed (us).
 */
public interface CueResolver {
    boolean add(CuesWithTiming cues, long renderTimeUs);

    ReadOnlyList getCuesAt(long timeUs);

    void removeBefore(long timeUs);

    long getPreviousTransitionTime(long timeUs);

    long getNextTransitionTime(long timeUs);

    void clear();
}
