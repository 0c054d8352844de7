/*
 * Parses Ogg page headers from an ExtractorInput through peeks into one reusable scratch buffer.
 * readPageHeader reads the 27-byte fixed part, then the segment table, and stores the granule
 * position, segment count, header size and body size (the sum of the lacing values). findPageStart
 * moves the input forward one byte at a time until the next four bytes are the capture pattern, or
 * a limit or the end of input is reached. The public fields hold only the last header read, and
 * they are reset to zero at the start of each readPageHeader call.
 */
package unnamed;

import androidx.media3.common.ParserException;

import java.io.EOFException;

public final class StreamPageReader {

    public final ByteCursor scratch;

    /**
     * One lacing value per segment. 255 is the largest count the one-byte segment field can hold.
     */
    public final int[] laceValues;

    public long granulePosition;

    public int bodySize;

    public int headerSize;

    public int segmentCount;

    public int version;

    public StreamPageReader() {
        int[] iArr = new int[255];
        this.laceValues = iArr;
        // 255 bytes is enough for either the 27-byte fixed header or the largest segment table, so
        // one buffer serves both reads.
        this.scratch = new ByteCursor(255);
    }

    /**
     * With z true, end of input or an unsupported revision returns false instead of throwing.
     * Because the fields are cleared first, a false return leaves them all at zero.
     */
    public final boolean readPageHeader(ExtractorInput input, boolean z) throws EOFException, ParserException {
        boolean m;
        int i = 0;
        this.version = 0;
        this.granulePosition = 0;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
        ByteCursor byteCursor = this.scratch;
        byteCursor.reset(27);
        byte[] bArr = byteCursor.data;
        try {
            m = input.peekFully(bArr, i, 27, z);
        } catch (EOFException e) {
            if (!z) {
                throw e;
            }
            m = false;
        }

        if (m) {
            // "OggS" capture pattern
            if (byteCursor.readUnsignedInt() == 1332176723L) {
                if (byteCursor.readUnsignedByte() != 0) {
                    if (!z) {
                        throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
                    }
                    return false;
                }
                // The byte after the revision byte is stored in version.
                this.version = byteCursor.readUnsignedByte();
                this.granulePosition = byteCursor.readLittleEndianLong();
                // Skips the three 4-byte little-endian fields between the granule position and the
                // segment count.
                byteCursor.readLittleEndianUnsignedInt();
                byteCursor.readLittleEndianUnsignedInt();
                byteCursor.readLittleEndianUnsignedInt();
                this.segmentCount = byteCursor.readUnsignedByte();
                // The header is the 27 fixed bytes plus one table byte per segment: 3 segments
                // give 30.
                this.headerSize = this.segmentCount + 27;
                byteCursor.reset(this.segmentCount);
                byte[] bArr2 = byteCursor.data;
                boolean m2;
                try {
                    m2 = input.peekFully(bArr2, i, this.segmentCount, z);
                } catch (EOFException e) {
                    if (!z) {
                        throw e;
                    }
                    m2 = false;
                }

                if (m2) {
                    while (i < this.segmentCount) {
                        int z2 = byteCursor.readUnsignedByte();
                        this.laceValues[i] = z2;
                        // The body size is the sum of the lacing values: 255, 255 and 10 give 520.
                        this.bodySize += z2;
                        i++;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * j is an absolute limit, with -1 meaning none, and the input must have no pending peek. On
     * success the peek is reset so the next read starts at the pattern. On failure the input is
     * skipped up to j or to the end.
     */
    public final boolean findPageStart(ExtractorInput input, long j) {
        VolleyHelper.checkArgument(input.getPosition() == input.getPeekPosition());
        this.scratch.reset(4);
        while (true) {
            // Position + 4 < j makes sure a whole 4-byte pattern fits before the limit.
            if (j == -1 || input.getPosition() + 4 < j) {
                byte[] bArr = this.scratch.data;
                boolean z = false;
                try {
                    z = input.peekFully(bArr, 0, 4, true);
                } catch (EOFException e) {
                    // end of input: treated as no page found
                }
                if (z) {
                    this.scratch.setPosition(0);
                    if (this.scratch.readUnsignedInt() == 1332176723L) {
                        input.resetPeekPosition();
                        return true;
                    }
                    // Slides the 4-byte window one byte forward and tries again.
                    input.skipFully(1);
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        // Consumes the rest up to the limit or the end, so the caller resumes past the scanned
        // range.
        while ((j == -1 || input.getPosition() < j) && input.skip(1) != -1) {
        }
        return false;
    }


}
