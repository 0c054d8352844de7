/*
 * Runs a deferred action on target with the int arg, chosen by kind. Kind 0 forwards arg as an
 * audio focus change, 1 queues a value update on an audio state's player queue, 2 reports an event
 * for an engine slot, and 3 passes arg as a state change. Any other kind sets a side sheet's
 * state. The type target must have is fixed by kind and is cast without a check, so a mismatched
 * pair throws ClassCastException when run.
 */
package unnamed;

import android.os.Looper;

import androidx.media3.common.util.Assertions;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * The parameters come in the order arg, kind, target, which differs from the field order.
     */
    public DeferredTask(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        boolean fallback = false;
        int arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((AudioFocusForwarder) target).listener.onAudioFocusChange(arg);
                return;
            case 1:
                AudioState audioState = ((AudioStateOwner) target).audioState;
                StateHolder queue = audioState.player.updates;
                ValueUpdate update = new ValueUpdate(arg, 3);
                // Kind 1 must run on the looper of the queue owner's handler. On any other thread,
                // checkState throws IllegalStateException before the queue is touched.
                Assertions.checkState(Looper.myLooper() == ((PlayerThreadHandler) queue.owner).handler.getLooper() ? true : fallback);
                queue.pendingCount++;
                queue.enqueue(new TaskRunnable(queue, update, 7));
                Integer value = (Integer) queue.value;
                queue.update(arg);
                return;
            case 2: {
                PlaybackEngine engine = (PlaybackEngine) target;
                EventReporter reporter = engine.reporter;
                // Here arg indexes the engine's slots, so it must be within that array or
                // ArrayIndexOutOfBoundsException is thrown.
                int slotIndex = ((SlotState) engine.slots[arg].state).index;
                reporter.report(reporter.createContext(), 1033, new IndexedAction(28));
                return;
            }
            case 3:
                ((StateReceiver) target).onStateChanged(arg);
                return;
            // Every kind other than 0 to 3 lands here, so target must be a SideSheetBehavior.
            // SideSheetBehavior keeps its view and settling private; setState settles the view to
            // arg the same way, or only records arg when there is no view.
            default: {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                behavior.setState(arg);
                return;
            }
        }
    }

    /**
     * Fixes kind at 2, so run always takes the engine branch with this arg.
     */
    public DeferredTask(PlaybackEngine engine, int arg, boolean flag) {
        this.kind = 2;
        this.target = engine;
        this.arg = arg;
    }
}
