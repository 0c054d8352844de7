/*
 * Reacts to the system broadcast sent when audio is about to become noisy, such as when headphones
 * are unplugged. It posts a task built from code 4 and this receiver to the given
 * PlayerThreadHandler, so the work runs on that handler rather than inside onReceive. Every other
 * action is ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public final class NoisyReceiver extends BroadcastReceiver {
    public final AudioPlayer player;
    public final PlayerThreadHandler dispatcher;
    public final AudioState audioState;

    public NoisyReceiver(final AudioPlayer player, final PlayerThreadHandler dispatcher, final AudioState audioState) {
        super();
        this.player = player;
        this.dispatcher = dispatcher;
        this.audioState = audioState;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
		if(!AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) return;
		Task task = new Task(4, this);
		dispatcher.post(task);
    }
}
