/*
 * Defers one onLoadFinished call to the renderer of the owner's event dispatcher until run; the
 * pair supplies its Integer and PeriodId arguments, cast on each run, and context, options and
 * flags pass through unchanged.
 */
package unnamed;

import android.util.Pair;

public final class PairDispatchRunnable implements Runnable {
   public final Callback options;
   public final Pair pair;
   public final UriRequest context;
   public final int flags;
   public final MediaSourceEventRelay owner;

   public PairDispatchRunnable(MediaSourceEventRelay owner, Pair pair, UriRequest context, Callback options, int flags) {
      this.owner = owner;
      this.pair = pair;
      this.context = context;
      this.options = options;
      this.flags = flags;
   }

   @Override
   public final void run() {
      MediaEventCollector renderer = this.owner.eventDispatcher.renderer;
      Pair pair = this.pair;
      renderer.onLoadFinished((Integer)pair.first, (PeriodId)pair.second, this.context, this.options, this.flags);
   }
}
