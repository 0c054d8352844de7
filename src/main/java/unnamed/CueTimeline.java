/*
 * Keeps timed cue groups (CuesWithTiming) in start-time order and answers, for a playback time,
 * which cues show, when the next change comes and when the last change was. add inserts in order,
 * removeBefore drops ended entries and clear empties the list. The query methods rely on this
 * order to stop scanning at the first entry that starts after the asked time.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.extractor.text.CuesWithTiming;
import com.google.common.collect.Ordering;

import java.util.ArrayList;

public final class CueTimeline implements CueResolver {
    /**
     * Sorts active entries by the key from IndexedFunction 27 in ascending order and breaks ties
     * by the key from IndexedFunction 28 in descending order.
     */
    public static final Ordering comparator;

    public final ArrayList entries = new ArrayList<>();

    static {
        Ordering firstKey = Ordering.natural().onResultOf(new IndexedFunction(27));
        Ordering secondKey = Ordering.natural().reverse().onResultOf(new IndexedFunction(28));
        comparator = firstKey.compound(secondKey);
    }

    @Override
    public final ReadOnlyList getCuesAt(long timeUs) {
        // Before the first start nothing can be active, so the shared empty list is returned.
        if (this.entries.isEmpty() || timeUs < ((CuesWithTiming) this.entries.get(0)).startTimeUs) {
            ListCursor emptyCursor = ReadOnlyList.EMPTY_CURSOR;
            return ArrayBackedList.EMPTY;
        }
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < this.entries.size(); i++) {
            CuesWithTiming entry = (CuesWithTiming) this.entries.get(i);
            // Intervals are half-open: an entry [0,500) shows at 0 and at 499 but not at 500.
            if (timeUs >= entry.startTimeUs && timeUs < entry.endTimeUs) {
                arrayList.add(entry);
            }
            if (timeUs < entry.startTimeUs) {
                break;
            }
        }
        // Each active entry contributes its whole cues list, so the result is a list of lists in
        // comparator order.
        ArrayBackedList sorted = ReadOnlyList.sortedCopyOf(comparator, arrayList);
        ListBuilder builder = ReadOnlyList.builder();
        for (int i2 = 0; i2 < sorted.length; i2++) {
            builder.add(((CuesWithTiming) sorted.get(i2)).cues);
        }
        return builder.build();
    }

    @Override
    public final void clear() {
        this.entries.clear();
    }

    @Override
    public final long getNextTransitionTime(long timeUs) {
        int i = 0;
        // C.TIME_UNSET is Long.MIN_VALUE+1 and marks "unset". With [0,500) and [300,900)
        // at time 400, the result is 500. At 950 nothing lies ahead, and Long.MIN_VALUE is
        // returned.
        long next = C.TIME_UNSET;
        while (true) {
            if (i >= this.entries.size()) {
                break;
            }
            long start = ((CuesWithTiming) this.entries.get(i)).startTimeUs;
            long end = ((CuesWithTiming) this.entries.get(i)).endTimeUs;
            if (timeUs >= start) {
                if (timeUs < end) {
                    if (next == C.TIME_UNSET) {
                        next = end;
                    } else {
                        next = Math.min(next, end);
                    }
                }
                i++;
            } else {
                if (next == C.TIME_UNSET) {
                    next = start;
                } else {
                    next = Math.min(next, start);
                }
                break;
            }
        }
        return next != C.TIME_UNSET ? next : Long.MIN_VALUE;
    }

    @Override
    public final boolean add(CuesWithTiming entry, long renderTimeUs) {
        // checkArgument rejects entries whose start or duration is unset. The return value tells
        // whether the new entry already shows at renderTimeUs.
        long start = entry.startTimeUs;
        VolleyHelper.checkArgument(start != C.TIME_UNSET);
        VolleyHelper.checkArgument(entry.durationUs != C.TIME_UNSET);
        boolean z = start <= renderTimeUs && renderTimeUs < entry.endTimeUs;
        // Entries stay ordered by start time.
        for (int i = this.entries.size() - 1; i >= 0; i--) {
            // Scanning from the end places the entry after the last one with an equal or smaller
            // start, so equal starts keep arrival order. With starts [0,300], a new entry starting
            // at 300 lands at index 2.
            if (start >= ((CuesWithTiming) this.entries.get(i)).startTimeUs) {
                this.entries.add(i + 1, entry);
                return z;
            }
        }
        this.entries.add(0, entry);
        return z;
    }

    @Override
    public final long getPreviousTransitionTime(long timeUs) {
        // With no entries, or with a time before the first start, there is no earlier change, so
        // TIME_UNSET is returned.
        if (this.entries.isEmpty() || timeUs < ((CuesWithTiming) this.entries.get(0)).startTimeUs) {
            return C.TIME_UNSET;
        }
        long previous = ((CuesWithTiming) this.entries.get(0)).startTimeUs;
        for (int i = 0; i < this.entries.size(); i++) {
            long start = ((CuesWithTiming) this.entries.get(i)).startTimeUs;
            long end = ((CuesWithTiming) this.entries.get(i)).endTimeUs;
            // With [0,500) and [300,900) at time 600, the first end gives 500 and the second start
            // gives 300, so the result is 500. At 950 both have ended and the result is 900.
            if (end <= timeUs) {
                previous = Math.max(previous, end);
            } else if (start > timeUs) {
                break;
            } else {
                previous = Math.max(previous, start);
            }
        }
        return previous;
    }

    @Override
    public final void removeBefore(long timeUs) {
        int i = 0;
        while (i < this.entries.size()) {
            long start = ((CuesWithTiming) this.entries.get(i)).startTimeUs;
            // Only entries whose start and end both lie strictly before timeUs are removed, so an
            // entry ending exactly at timeUs stays. The i-- offsets the i++ below, so the entry
            // shifted into slot i is still checked.
            if (timeUs > start && timeUs > ((CuesWithTiming) this.entries.get(i)).endTimeUs) {
                this.entries.remove(i);
                i--;
            } else if (timeUs < start) {
                return;
            }
            i++;
        }
    }
}
