package unnamed;

import androidx.media3.exoplayer.PlayerMessage;

/**
 * What a renderer is to the player's messages: media3's PlayerMessage.Target, under the name
 * BaseRenderer implements.
 */
public interface RendererInterface extends PlayerMessage.Target {
}
