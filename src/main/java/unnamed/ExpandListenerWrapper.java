/*
 * Forwards action-view expand and collapse events to another listener. Each MenuItem is first
 * passed through the delegate's wrapMenuItem, and the listener's answer is returned unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {

    public final ReceiverRegistration delegate;
    public final MenuItem.OnActionExpandListener listener;

    public ExpandListenerWrapper(ReceiverRegistration delegate, MenuItem.OnActionExpandListener listener) {

        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {

        // The listener receives the wrapped item, not the one the menu passed in.
        item = this.delegate.wrapMenuItem(item);
        return this.listener.onMenuItemActionCollapse(item);
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {

        item = this.delegate.wrapMenuItem(item);
        return this.listener.onMenuItemActionExpand(item);
    }
}
