/*
 * Relays range-insert and range-remove callbacks from EventSink to RangeTracker's static handlers,
 * passing the owning tracker each time.
 */
package unnamed;

public class RangeChangeForwarder extends EventSink {
    public final RangeTracker owner;

    public RangeChangeForwarder(RangeTracker rangeTracker) {
        super(4, rangeTracker);
        this.owner = rangeTracker;
    }

    @Override
    public final void onRangeInserted(int i) {
        RangeTracker.onInserted(this.owner, i);
    }

    @Override
    public final void onRangeRemoved(int i) {
        RangeTracker.onRemoved(this.owner, i);
    }
}
