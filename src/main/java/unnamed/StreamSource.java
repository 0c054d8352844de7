/*
 * Both methods answer through an int return value: readData returns a result code and skipData
 * returns a count.
 */
package unnamed;

/**
 * A renderer's stream of samples: readData fills the holder (-5, a format) or the buffer (-4, a
 * sample), -3 meaning nothing yet; skipData skips to a time and says how many samples it passed.
 */
public interface StreamSource {
    int readData(FormatHolder formatHolder, DecoderBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
