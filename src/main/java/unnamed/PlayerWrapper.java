/*
 * Links an inner listener to its Owner, whose metadata starts as MediaMetadata.EMPTY rather than
 * null.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;

/**
 * A player's inner listener; its owner holds the player's current media metadata.
 */
public final class PlayerWrapper {
    public final Owner owner;

    public PlayerWrapper(Owner owner) {
        this.owner = owner;
    }

    /** The player that owns the listener. */
    public static final class Owner {
        public MediaMetadata mediaInfo = MediaMetadata.EMPTY;
    }
}
