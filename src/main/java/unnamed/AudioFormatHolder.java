/*
 * Copies the builder's fields once, at construction, and toBuilder copies them back into a fresh
 * FormatBuilder, so an altered copy can be built without changing this holder. The initialization
 * list and the metadata are shared by reference between the holder and its builders, not copied.
 */
package unnamed;

import androidx.media3.common.Metadata;

import java.util.List;

/**
 * Immutable media format built from a FormatBuilder; toBuilder gives a builder holding the same
 * values. baseFormat is the format's metadata.
 */
public final class AudioFormatHolder {
    public final String containerMimeType;
    public final String sampleMimeType;
    public final int channelCount;
    public final int sampleRate;
    public final List initializationData;
    /**
     * Filled from, and written back to, the builder's metadata field.
     */
    public final Metadata baseFormat;
    public final long subsampleOffsetUs;

    public AudioFormatHolder(FormatBuilder builder) {
        containerMimeType = builder.containerMimeType;
        sampleMimeType = builder.sampleMimeType;
        channelCount = builder.channelCount;
        sampleRate = builder.sampleRate;
        initializationData = builder.initializationData;
        baseFormat = builder.metadata;
        subsampleOffsetUs = builder.subsampleOffsetUs;
    }

    public FormatBuilder toBuilder() {
        FormatBuilder builder = new FormatBuilder();
        builder.containerMimeType = containerMimeType;
        builder.sampleMimeType = sampleMimeType;
        builder.channelCount = channelCount;
        builder.sampleRate = sampleRate;
        builder.initializationData = initializationData;
        builder.metadata = baseFormat;
        builder.subsampleOffsetUs = subsampleOffsetUs;
        return builder;
    }
}
