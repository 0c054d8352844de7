/*
 * Forwards every broadcast to its registration's onReceived without reading the context or intent.
 * Which broadcasts arrive depends only on the filter used at registration, and each one triggers
 * the same call.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The receiver a ReceiverRegistration registers; each broadcast it gets is handed to onReceived.
 */
public final class RegistrationReceiver extends BroadcastReceiver {
    public final int kind;
    public final ReceiverRegistration registration;

    public RegistrationReceiver(int kind, ReceiverRegistration registration) {
        this.kind = kind;
        this.registration = registration;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registration.onReceived();
    }
}
