/*
 * Keeps two copies of one value, state and value, both starting as initialState, along with the
 * owner and background PlayerThreadHandlers. StateUpdateTask is what moves a background result
 * into value.
 */
package unnamed;

/**
 * A state worked out on a background thread and mirrored on the owner's thread. update sets the
 * mirrored value at once; work queued with enqueue runs in the background and hands its result
 * back, and pendingCount counts results still on their way. state is the background copy.
 */
public final class StateHolder {
    public final PlayerThreadHandler owner;
    public final PlayerThreadHandler background;
    public Object state;
    public Object value;
    /**
     * StateUpdateTask decrements this and applies its result only when the count reaches zero.
     * With two results pending, the first is dropped and the second is kept.
     */
    public int pendingCount;

    public StateHolder(PlayerThreadHandler owner, PlayerThreadHandler background, Object initialState) {
        this.owner = owner;
        this.background = background;
        this.state = initialState;
        this.value = initialState;
    }

    public void enqueue(Runnable task) {
        background.post(task);
    }

    public void update(Object newValue) {
        value = newValue;
    }
}
