package unnamed;

import java.util.Objects;

/**
 * Immutable snapshot of LinkSettings. toBuilder gives a new, mutable copy, and building from that
 * copy gives an equal object.
 */
public final class AudioParams {

    public final int
            flags,
            level,
            mode,
            count,
            priority,
            type;
    public final boolean
            muted,
            active,
            paused,
            enabled;
    public final AudioAttributesProvider attributes;

    /**
     * Constructs a new {@link AudioParams} with the
     * specified parameters.
     *
     * @param serial the settings to copy from
     */
    public AudioParams(
            LinkSettings serial
    ) {
        this.type = serial.type;
        this.flags = serial.flags;
        this.level = serial.level;
        this.enabled = serial.enabled;
        this.active = serial.active;
        this.mode = serial.mode;
        // The reference is shared, not copied.
        this.attributes = serial.attributes;
        this.priority = serial.priority;
        this.count = serial.count;
        this.muted = serial.muted;
        this.paused = serial.paused;
    }

    /**
     * Gets a {@link LinkSettings} representation of this
     * object.
     *
     * @return a new settings object
     */
    public final LinkSettings toBuilder() {
        // Each call returns a new object, so changing it does not touch this one.
        LinkSettings result = new LinkSettings();
        result.type = this.type;
        result.flags = this.flags;
        result.level = this.level;
        result.enabled = this.enabled;
        result.active = this.active;
        result.mode = this.mode;
        result.attributes = this.attributes;
        result.priority = this.priority;
        result.count = this.count;
        result.muted = this.muted;
        result.paused = this.paused;
        return result;
    }

    /**
     * @return a hash value calculated from this object
     * content
     * @see Object#hashCode()
     */
    @Override
    public final int hashCode() {
        // Covers the same eleven fields as equals, so equal objects give equal hashes.
        return Objects.hash(this.type, this.flags, this.level, this.enabled, this.active, this.mode, this.attributes, this.priority, this.count, this.paused, this.muted);
    }

    /**
     * @return true if both objects have the same content
     * @see Object#equals(Object)
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (AudioParams.class != object.getClass()) return false;
        AudioParams that = (AudioParams) object;
        // attributes is compared with equals, so this object's attributes must not be null here.
        // Objects.hash accepts null.
        return this.type == that.type && this.flags == that.flags && this.level == that.level && this.enabled == that.enabled && this.active == that.active && this.mode == that.mode && this.priority == that.priority && this.count == that.count && this.muted == that.muted && this.paused == that.paused && this.attributes.equals(that.attributes);
    }
}
