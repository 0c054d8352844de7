/*
 * Plain public fields with no checks, so any value is accepted. Whatever turns them into an
 * AudioFormatHolder must default or reject the unset ones.
 */
package unnamed;

import androidx.media3.common.Metadata;

import java.util.List;

/**
 * Mutable fields of an AudioFormatHolder being built; unset numbers are -1 and an unset subsample
 * offset is Long.MAX_VALUE.
 */
public final class FormatBuilder {
    public String containerMimeType;
    public String sampleMimeType;
    public int channelCount = -1;
    public int sampleRate = -1;
    public List initializationData;
    public Metadata metadata;
    public long subsampleOffsetUs = Long.MAX_VALUE;
}
