/*
 * Abstract contract for codec-specific Ogg packet readers. Subclasses hold all parsing state
 * except sampleRate, which they set and then use to express packet durations.
 */
package unnamed;

import androidx.media3.common.ParserException;

/**
 * Reads one codec's packets from an Ogg stream: its header packets set up the format, and each
 * audio packet's duration is given in samples at sampleRate.
 */
public abstract class BaseExtractor {
    public int sampleRate;

    public abstract long getDurationUs(ByteCursor packet);

    public abstract boolean readHeaders(ByteCursor packet, long position, SetupData setupData) throws ParserException;

    /**
     * Called on a seek; startOfFile means the headers are read again.
     */
    public void onSeek(boolean startOfFile) {
    }
}
