/*
 * Hooks for a child view's attach, detach and state changes; attach does nothing by default.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public void onViewAttached(View child) {
    }

    public abstract void onViewDetached(View child);

    public abstract void onViewStateChanged(View child, int oldState);
}
