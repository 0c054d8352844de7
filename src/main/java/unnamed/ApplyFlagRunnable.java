/*
 * Runs for a SessionDispatcher: it writes the requested value into the session state's flagEnabled
 * and, only when that differs from the current value, sends event 23 with a FlagChangedEvent(1,
 * enabled) to the state's listeners.
 */
package unnamed;

public final class ApplyFlagRunnable implements Runnable {
    public final SessionDispatcher owner;
    public final boolean enabled;

    public ApplyFlagRunnable(SessionDispatcher owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        PlayerSession session = this.owner.session;
        PlayerState state = session.state;

        // If value unchanged, bail out (no-op)
        if (state.flagEnabled == enabled) {
            return;
        }

        // Apply the change.
        state.flagEnabled = enabled;

        EventListenerSet handler = state.listeners;
        handler.sendEvent(23, new FlagChangedEvent(1, enabled));
    }
}
