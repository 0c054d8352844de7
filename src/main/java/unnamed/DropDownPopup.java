/*
 * Creates a StandardMenuPopup anchored to a view with a null menu builder, and passes the popup
 * style attribute and the overflow-only flag straight through.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The menu popup of wide screens; its menu is given later through setMenuBuilder.
 */
public final class DropDownPopup extends StandardMenuPopup {
    public DropDownPopup(Context context, View anchorView, int popupStyleAttr, boolean overflowOnly) {
        super(context, null, anchorView, popupStyleAttr, overflowOnly);
    }
}
