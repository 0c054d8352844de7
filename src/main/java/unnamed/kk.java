package unnamed;

import androidx.media3.common.util.ListenerSet;

/**
 * media3's ListenerSet.Event under this app's name: an event told to one listener.
 */
public interface kk extends ListenerSet.Event<Object> {
}
