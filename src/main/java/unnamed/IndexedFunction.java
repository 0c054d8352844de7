/*
 * A Guava Function that takes a sort key from a CuesWithTiming. Kind 27 returns startTimeUs and
 * every other kind returns durationUs, each boxed as a Long.
 */
package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;
import com.google.common.base.Function;

/**
 * A key of CuesWithTiming to order them by: kind 27 their start time, any other kind their duration.
 */
public final class IndexedFunction implements Function {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        CuesWithTiming cues = (CuesWithTiming) input;
        return kind == 27 ? cues.startTimeUs : cues.durationUs;
    }
}
