/*
 * Cursor over a byte array for parsing packets. Reads advance position, and limit marks the end of
 * valid data. reset reuses the array between packets and reallocates only when a larger one
 * arrives.
 */
package unnamed;

/**
 * A byte array read from position up to limit, as big-endian unless a method says little-endian.
 */
public final class ByteCursor {
    public byte[] data;
    public int position;
    public int limit;

    public ByteCursor() {
        // An empty array, so a read before any reset fails at the array bounds rather than on
        // null.
        data = new byte[0];
    }

    public ByteCursor(int limit) {
        data = new byte[limit];
        this.limit = limit;
    }

    /** Starts over at 0 with limit bytes, growing the array when it is too small. */
    public void reset(int limit) {
        // When the array is big enough, its old bytes are kept, not cleared; only 0..limit is
        // meaningful.
        if (data.length < limit) {
            data = new byte[limit];
        }
        position = 0;
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // position may equal limit, which means nothing is left, but it may not pass it.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        // Reads check only the array length, not limit, so callers check bytesLeft first.
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // Bytes 00 00 01 02 give 258; a first byte of 0x80 or more gives a negative int.
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        // Masking makes the -1 of FF FF FF FF into 4294967295.
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLittleEndianUnsignedInt() {
        // Bytes 02 01 00 00 give 258; the top byte is widened to long before its shift.
        return (readUnsignedByte() | (readUnsignedByte() << 8) | (readUnsignedByte() << 16) | ((long) readUnsignedByte() << 24))
                & 0xFFFFFFFFL;
    }

    public long readLittleEndianLong() {
        // Java evaluates left to right, so the low word is read first; 01 followed by seven 00
        // bytes gives 1.
        return readLittleEndianUnsignedInt() | (readLittleEndianUnsignedInt() << 32);
    }
}
