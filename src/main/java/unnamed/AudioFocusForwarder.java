/*
 * Relays audio focus changes to a wrapped listener on the looper of the handler given at
 * construction, whichever thread the AudioManager calls back on.
 */
package unnamed;

import androidx.media3.common.util.Util;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusForwarder implements AudioManager.OnAudioFocusChangeListener {
  public final AudioManager.OnAudioFocusChangeListener listener;
  public final Handler handler;

  public AudioFocusForwarder(
      AudioManager.OnAudioFocusChangeListener listener, Handler constructingHandler) {
    this.listener = listener;
    Looper looper = constructingHandler.getLooper();
    this.handler = new Handler(looper, null);
  }

  @Override
  public final void onAudioFocusChange(int focusChange) {
    // Captures focusChange and hands the call to Util.postOrRun with that handler.
    final Runnable command = () -> listener.onAudioFocusChange(focusChange);
    // postOrRun runs the command at once when the caller is already on the handler's looper
    // thread, and otherwise posts it there.
    Util.postOrRun(handler, command);
  }
}
