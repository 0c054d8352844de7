/*
 * Runnable whose run picks an action by type: type 0 passes resultCode to the helper of an
 * ErrorResponseListener payload, type 1 works through a copied list of ResultAction callbacks, and
 * any other type reports resultCode to an ItemSelectedListener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {

    public final Object payload;

    public final int resultCode;

    public final int type;

    public CallbackRunnable(
            List callbacks, int state, Throwable throwable) {
        type = 1;
        // A null list throws NullPointerException with this message before any field is set.
        androidx.core.util.Preconditions.checkNotNull(callbacks, "initCallbacks cannot be null");
        // Copied so later changes to the caller's list do not affect what run sees.
        payload = new ArrayList<>(callbacks);
        this.resultCode = state;
    }

    /**
     * Argument order is resultCode, then type, then payload.
     */
    public CallbackRunnable(int i, int type, Object payload){
        this.type = type;
        this.payload = payload;
        this.resultCode = i;
    }

    @Override
    public void run() {
        int type = this.type;
        int resultCode = this.resultCode;
        Object payload = this.payload;
        switch (type) {
            case 0:
                BaseHelper helper = ((ErrorResponseListener)payload).helper;
                // A listener with no helper makes this case do nothing.
                if(helper != null) {
                    helper.handleResultCode(resultCode);
                }

                return;
            case 1:
                ArrayList<ResultAction> callbacks = (ArrayList<ResultAction>) payload;
                int callbacksListSize = callbacks.size();
                int i;
                // Only a resultCode of 1 runs each callback's execute; any other code leaves them
                // unexecuted.
                if (resultCode != 1) {
                    for (i = 0; i < callbacksListSize; i++) {
                        callbacks.get(i).getClass();
                    }
                } else {
                    for (i = 0; i < callbacksListSize; i++) {
                        callbacks.get(i).execute();
                    }
                }
                return;
            // Any type other than 0 and 1 hands resultCode to an ItemSelectedListener as the
            // selected item.
            default:
                ((ItemSelectedListener) payload).onItemSelected(resultCode);
        }
    }
}
