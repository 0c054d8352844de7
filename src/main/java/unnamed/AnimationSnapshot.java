/*
 * Immutable copy of an AnimationSpec's time, fraction and duration. The values are copied once, so
 * later changes to the spec do not affect the snapshot, and equality compares all three fields.
 */
package unnamed;

import java.util.Objects;

public final class AnimationSnapshot {
    public final long timeMillis;
    public final float fraction;
    public final long duration;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimationSnapshot)) {
            return false;
        }
        AnimationSnapshot other = (AnimationSnapshot) obj;
        return this.timeMillis == other.timeMillis
                && this.fraction == other.fraction
                && this.duration == other.duration;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.timeMillis, this.fraction, this.duration);
    }

    /**
     * Copies the three primitive fields once; the spec must not be null.
     */
    public AnimationSnapshot(AnimationSpec state) {
        this.timeMillis = state.timeMillis;
        this.fraction = state.fraction;
        this.duration = state.duration;
    }
}
