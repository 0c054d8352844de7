package unnamed;

import android.content.Context;

/**
 * Holds the context a ReceiverRegistration registers its receiver with.
 */
public final class ContextUtils {
    public final Context context;

    public ContextUtils(Context context) {
        this.context = context;
    }
}
