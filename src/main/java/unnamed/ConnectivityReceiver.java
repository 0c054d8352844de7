/*
 * Broadcast receiver that passes each connectivity change to TaskRunnable case 19, run directly on
 * the receiving thread.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Works out the network type again on each connectivity broadcast and gives it to its owner, a
 * NetworkReply (kind 3, the only kind used).
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final Object owner;

    public ConnectivityReceiver(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // run() is called, not posted, so the work finishes inside onReceive.
        new TaskRunnable(this, context, 19).run();
    }
}
