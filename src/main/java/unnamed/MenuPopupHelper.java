/*
 * Builds and shows a menu popup anchored to a view, choosing the popup type by screen size.
 * getPopup creates the popup the first time it is needed and copies the helper's current menu,
 * anchor, callback, icon and gravity settings into it. showAt can then place it at a given offset.
 * On dismissal, onPopupDismissed drops the popup, so the next show builds a new one with the
 * latest settings, and passes the event to the optional dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;

import com.brademex.madp2.R;

public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public int gravity;
    /**
     * Set as the dismiss listener on each popup built here.
     */
    public final DismissForwarder forwardingListener;
    public View anchorView;
    public ListMenuPopup popup;
    public MenuCallback listener;
    public boolean forceShowIcon;
    public PopupWindow.OnDismissListener dismissListener;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int defStyleRes) {
        this.gravity = Gravity.START;
        this.forwardingListener = new DismissForwarder(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
    }

    public final ListMenuPopup getPopup() {
        // Settings changed after a popup exists reach only the next popup that is created.
        if (this.popup == null) {
            Context context = this.context;
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            // Using the shorter of the real screen width and height means the choice does not
            // change with rotation.
            int smallestWidth = Math.min(point.x, point.y);
            // wide screens get the cascading popup, small ones the standard one
            if (smallestWidth >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                Context popupContext = this.context;
                View anchor = this.anchorView;
                int styleAttr = this.popupStyleAttr;
                boolean overflowOnly = this.overflowOnly;
                this.popup = new DropDownPopup(popupContext, anchor, styleAttr, overflowOnly);
            } else {
                Context popupContext = this.context;
                View anchor = this.anchorView;
                int styleAttr = this.popupStyleAttr;
                boolean overflowOnly = this.overflowOnly;
                this.popup = new StandardMenuPopup(popupContext, this.menu, anchor, styleAttr, overflowOnly);
            }
            this.popup.setMenuBuilder(this.menu);
            this.popup.setOnDismissListener(this.forwardingListener);
            this.popup.setAnchorView(this.anchorView);
            this.popup.setCallback(this.listener);
            this.popup.setForceShowIcon(this.forceShowIcon);
            this.popup.setDropDownGravity(this.gravity);
        }
        return this.popup;
    }

    public final boolean isShowing() {
        // False before the first getPopup() call and after a dismissal has cleared the popup.
        return this.popup != null && this.popup.isShowing();
    }

    public void onPopupDismissed() {
        this.popup = null;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }
    }

    public final void showAt(int anchorX, int anchorY, boolean useAnchor, boolean overrideAnchor) {
        ListMenuPopup popup = getPopup();
        popup.setOverlapAnchor(overrideAnchor);
        if (useAnchor) {
            // START resolves to right in a right-to-left layout. For right alignment the offset
            // moves left by the anchor's width, so with a 200 px anchor an x of 300 becomes 100.
            boolean alignRight = (Gravity.getAbsoluteGravity(this.gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
            if (alignRight) {
                anchorX -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(anchorX);
            popup.setVerticalOffset(anchorY);
            // Half of a 48 dp touch target in pixels. At density 2.0 that is 48, so the bounds
            // form a 96 px square centred on the offset point.
            int halfTouchTarget = (int) ((48.0f * context.getResources().getDisplayMetrics().density) / 2.0f);
            popup.bounds = new Rect(anchorX - halfTouchTarget, anchorY - halfTouchTarget, anchorX + halfTouchTarget, anchorY + halfTouchTarget);
        }
        popup.show();
    }
}
