/*
 * Bridges ByteCursor and media3's inflate helper by copying the position in and the result back.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import java.util.zip.Inflater;

/**
 * Inflates a ByteCursor's bytes with media3's Util.inflate.
 */
public final class CursorInflater {
    /**
     * Static helpers only; no instances are made.
     */
    private CursorInflater() {
    }

    /** Inflates input's unread bytes into output (read from 0); false when they don't inflate. */
    public static boolean inflate(ByteCursor input, ByteCursor output, Inflater inflater) {
        ParsableByteArray in = new ParsableByteArray(input.data, input.limit);
        in.setPosition(input.position);
        ParsableByteArray out = new ParsableByteArray();
        // On failure, output is left untouched.
        if (!Util.inflate(in, out, inflater)) {
            return false;
        }
        // output takes the inflated array as its own data, and limit marks where the valid bytes
        // end, so the array may be longer.
        output.data = out.getData();
        output.position = 0;
        output.limit = out.limit();
        return true;
    }
}
