/*
 * Runs audio bytes through an ordered chain of processors. prepareOutputs picks the active stages,
 * gives each a start position built from the stage before it, and caches each stage's output
 * buffer. feedInput then pushes bytes from stage to stage until nothing moves. Stage i reads
 * outputBuffers[i - 1], so activeStages and outputBuffers share indexes, and prepareOutputs must
 * rebuild both before any feeding. Callers read the last stage's buffer and ask isComplete when
 * the stream has finished.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class BufferChain {
    public final ReadOnlyList stages;
    public final ArrayList activeStages;
    public ByteBuffer[] outputBuffers;
    public boolean complete;

    /**
     * Starts with no active stage and an empty output array, so lastIndex is -1 until
     * prepareOutputs runs.
     */
    public BufferChain(ReadOnlyList stages) {
        this.stages = stages;
        this.activeStages = new ArrayList();
        this.outputBuffers = new ByteBuffer[0];
        AudioFormat defaultFormat = AudioFormat.NOT_SET;
        this.complete = false;
    }

    public final void prepareOutputs() {
        long timeUs = StagePosition.START.timeUs;
        this.activeStages.clear();
        this.complete = false;
        int i = 0;
        // Every stage gets a position, active or not, but only an active stage moves timeUs on, to
        // what its getDurationAfter returns. For example, if stage A is active and returns 500,
        // then an inactive stage B and the next stage C both get position 500.
        for (int i2 = 0; i2 < this.stages.size(); i2++) {
            AudioProcessor audioProcessor = (AudioProcessor) this.stages.get(i2);
            StagePosition stagePosition = new StagePosition(timeUs);
            audioProcessor.setStagePosition(stagePosition);
            if (audioProcessor.isActive()) {
                long durationAfter = audioProcessor.getDurationAfter(timeUs);
                VolleyHelper.checkState(durationAfter >= 0);
                this.activeStages.add(audioProcessor);
                timeUs = durationAfter;
            }
        }
        // The array is sized to the active stages only, so lastIndex is one less than their count,
        // and -1 when no stage is active.
        this.outputBuffers = new ByteBuffer[this.activeStages.size()];
        while (true) {
            int lastIndex = lastIndex();
            if (i <= lastIndex) {
                this.outputBuffers[i] = ((AudioProcessor) this.activeStages.get(i)).getOutput();
                i++;
            } else {
                return;
            }
        }
    }

    public final int lastIndex() {
        return this.outputBuffers.length - 1;
    }

    public final boolean isComplete() {
        // Three things must hold: the complete flag, which this class only ever clears; the last
        // stage reporting ended; and its output fully read. With no active stage, lastIndex is -1
        // and the list lookup throws.
        if (this.complete && ((AudioProcessor) this.activeStages.get(lastIndex())).isEnded() && !this.outputBuffers[lastIndex()].hasRemaining()) {
            return true;
        }
        return false;
    }

    public final boolean hasActiveStages() {
        return !this.activeStages.isEmpty();
    }

    public final void feedInput(ByteBuffer inputBuffer) {
        boolean madeProgress = true;
        // Makes full passes over the chain until a pass moves nothing. A pass counts as progress
        // when some stage takes part of its input or leaves output behind.
        while (madeProgress) {
            madeProgress = false;
            for (int i = 0; i <= lastIndex(); i++) {
                // A stage whose output still holds unread bytes is skipped, so the last stage runs
                // again only after the caller drains outputBuffers[lastIndex()].
                if (!this.outputBuffers[i].hasRemaining()) {
                    AudioProcessor stage = (AudioProcessor) this.activeStages.get(i);
                    if (stage.isEnded()) {
                        // Once its output is empty, an ended stage passes end of stream to the
                        // next stage, and this is repeated on every pass.
                        if (!this.outputBuffers[i].hasRemaining() && i < lastIndex()) {
                            ((AudioProcessor) this.activeStages.get(i + 1)).queueEndOfStream();
                        }
                    } else {
                        // Stage 0 reads the caller's buffer, or the shared empty buffer once that
                        // is used up. Each later stage reads what the stage before it produced.
                        ByteBuffer input = i > 0 ? this.outputBuffers[i - 1] : inputBuffer.hasRemaining() ? inputBuffer : AudioProcessor.EMPTY_BUFFER;
                        long remaining = input.remaining();
                        stage.queueInput(input);
                        this.outputBuffers[i] = stage.getOutput();
                        // Example: 1024 bytes go in and 256 are left after queueInput, so 768 were
                        // taken, which counts as progress even with no output.
                        madeProgress |= (remaining - ((long) input.remaining())) > 0 || this.outputBuffers[i].hasRemaining();
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(
            Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BufferChain)) {
            return false;
        }
        // Two chains are equal when they hold the same stage objects in the same order. Stages are
        // compared by reference, not with equals.
        ReadOnlyList otherStages = ((BufferChain) obj).stages;
        if (this.stages.size() != otherStages.size()) {
            return false;
        }
        for (int i = 0; i < this.stages.size(); i += 1) {
            if (this.stages.get(i) != otherStages.get(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stages.hashCode();
    }
}
