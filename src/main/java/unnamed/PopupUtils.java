/*
 * A static factory that passes the content, size and focusable flag straight to the PopupWindow
 * constructor, setting nothing else.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Makes the screens' popup windows.
 */
public final class PopupUtils {
    /** A popup window showing content at the given size. */
    public static PopupWindow createPopupWindow(View content, int width, int height, boolean focusable) {
        return new PopupWindow(content, width, height, focusable);
    }
}
