/*
 * Plain pairing of a PlayerHolder and a CapabilitiesReceiver; both fields stay null until
 * assigned.
 */
package unnamed;

/**
 * An audio output's owner: the holder of its listeners and the receiver of its output's
 * capabilities.
 */
public final class AudioSinkHost {
    public PlayerHolder holder;
    public CapabilitiesReceiver capabilitiesReceiver;
}
