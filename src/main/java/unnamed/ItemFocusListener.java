/*
 * Takes the row's background once, at construction, and hands it to FocusBackgroundListener with
 * mode 0. A background changed later is not the one restored.
 */
package unnamed;

import android.widget.RelativeLayout;

/**
 * Gives a list row the focus frame while it has focus and its own background otherwise.
 */
public final class ItemFocusListener extends FocusBackgroundListener {
    public ItemFocusListener(StatusBarActivity activity, RelativeLayout layout) {
        super(layout, activity, layout.getBackground(), 0);
    }
}
