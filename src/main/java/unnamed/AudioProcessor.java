/*
 * Interface for one stage of an audio pipeline. configure maps an input AudioFormat to an output
 * AudioFormat or throws UnhandledAudioFormatException, and buffers go in through queueInput and
 * come out through getOutput.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface AudioProcessor {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean isActive();

    ByteBuffer getOutput();

    AudioFormat configure(AudioFormat audioFormat) throws UnhandledAudioFormatException;

    void queueEndOfStream();

    boolean isEnded();

    void setStagePosition(StagePosition stagePosition);

    void queueInput(ByteBuffer byteBuffer);

    long getDurationAfter(long timeUs);

    void reset();
}
