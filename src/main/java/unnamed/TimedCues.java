package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import java.util.List;

/**
 * Cues with the time they start and how long they last (media3's CuesWithTiming); endTimeUs is
 * their sum.
 */
public final class TimedCues extends CuesWithTiming {
    public TimedCues(List<Cue> cues, long startTimeUs, long durationUs) {
        super(cues, startTimeUs, durationUs);
    }
}
