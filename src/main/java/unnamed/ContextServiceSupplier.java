/*
 * Guava Supplier that returns the AUDIO_SERVICE object from its context on each call, typed as
 * Object.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

/**
 * Supplies the context's audio service (kind 0, the only kind used), looked up on each get().
 */
public final class ContextServiceSupplier implements Supplier {
    public final Context context;

    public ContextServiceSupplier(int kind, Context context) {
        this.context = context;
    }

    @Override
    public Object get() {
        return context.getSystemService(Context.AUDIO_SERVICE);
    }
}
