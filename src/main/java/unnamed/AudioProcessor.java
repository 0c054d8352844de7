package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    /**
     * A shared zero-capacity direct buffer in native byte order. It stands in for "no data"
     * without allocating.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean isActive();

    ByteBuffer getOutput();

    /**
     * Throws when the processor cannot handle the given format.
     */
    EmptyBuffers configure(EmptyBuffers audioFormat) throws FormatNotSupportedException;

    void queueEndOfStream();

    boolean isEnded();

    void g(StagePosition stagePosition);

    void queueInput(ByteBuffer byteBuffer);

    long i(long timeUs);

    void reset();
}
