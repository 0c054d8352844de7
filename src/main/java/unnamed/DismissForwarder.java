/*
 * Links a PopupWindow's dismiss callback to the MenuPopupHelper that owns it by calling
 * onPopupDismissed each time the window closes.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * Tells its MenuPopupHelper when the popup it built is dismissed.
 */
public final class DismissForwarder implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public DismissForwarder(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.onPopupDismissed();
    }
}
