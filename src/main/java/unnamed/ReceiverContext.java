/*
 * An immutable holder of a single Context, assigned once in the constructor.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the context a ReceiverRegistration registers its receiver with.
 */
public final class ReceiverContext {
    public final Context context;

    public ReceiverContext(Context context) {
        this.context = context;
    }
}
