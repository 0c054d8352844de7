package unnamed;

/**
 * Takes the metadata of a sample whose bytes were written: time (us), flags, size, offset back
 * from the end of the written data, and encryption data.
 */
public interface SampleSink {
    /**
     * Example: size 100 with offset 0 means the sample is the last 100 bytes written.
     */
    void commitSample(long timeUs, int flags, int size, int offset, Object cryptoData);
}
