/*
 * Narrows media3's ExtractorInput: skipFully and skip declare no checked exceptions, and peekFully
 * declares only EOFException.
 */
package unnamed;

import java.io.EOFException;

/**
 * media3's ExtractorInput, whose peeks fail only at the end of input and whose skips do not fail.
 */
public interface ExtractorInput extends androidx.media3.extractor.ExtractorInput {
    @Override
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws EOFException;

    @Override
    void skipFully(int length);

    @Override
    int skip(int length);
}
