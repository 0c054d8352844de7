/*
 * Base class holding a mutable TrackOutput array, which is null until assigned.
 */
package unnamed;

import androidx.media3.extractor.TrackOutput;

/**
 * A stream reader whose caption data goes to these outputs.
 */
public class StreamReader {
    public TrackOutput[] outputs;
}
