/*
 * A mutable snapshot of a toolbar used when dispatching clicks: the anchor view, the title, the
 * enabled flag, and the callback that receives the selected menu item.
 */
package unnamed;

import android.view.View;

/**
 * A toolbar as DispatchClickListener (kind 14) sees it: the view it sits on, its title, whether it
 * is enabled and the callback its navigation item goes to.
 */
public final class ToolbarState {
    public View anchorView;
    public CharSequence title;
    public boolean enabled;
    public Callback callback;

    /** Receives a chosen menu item. */
    public interface Callback {
        boolean onMenuItemSelected(int featureId, MenuItemData item);
    }
}
