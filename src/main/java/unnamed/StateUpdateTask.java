/*
 * Runnable that decrements its StateHolder's pending count and, once the count reaches zero,
 * stores newState through update().
 */
package unnamed;

/**
 * Brings a state worked out in the background back to the holder's thread; the holder takes it
 * once no other result is pending. Kind 1 is the only kind used.
 */
public final class StateUpdateTask implements Runnable {
    public final StateHolder holder;
    public final Object newState;

    public StateUpdateTask(StateHolder holder, Object newState, int kind) {
        this.holder = holder;
        this.newState = newState;
    }

    @Override
    public void run() {
        // The count is decremented first, so a count of 1 reaches 0 and this result is applied; a
        // count above 1 leaves the update to a later task.
        holder.pendingCount--;
        if (holder.pendingCount == 0) {
            holder.update(newState);
        }
    }
}
