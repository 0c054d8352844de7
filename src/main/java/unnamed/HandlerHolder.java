/*
 * Mutable pair of a Handler and a LoadEventListener, both initially null.
 */
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public Handler handler;
    public LoadEventListener listener;
}
