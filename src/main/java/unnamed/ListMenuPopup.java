/*
 * Base for popups that show menu items in a list, with a subclass supplying anchor, gravity,
 * offsets and dismissal through the abstract setters. measureContentWidth sizes the popup from its
 * adapter's items. onItemClick passes the tapped item back to the menu that owns the adapter. The
 * presenter methods give fixed answers: no submenus or action items are handled, and the id is 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public abstract class ListMenuPopup implements MenuView, MenuPresenter, AdapterView.OnItemClickListener {

    public Rect bounds;

    /**
     * Measures each item at unspecified size and returns the widest, but returns the cap i as soon
     * as any item reaches it. For widths 80, 120, 90 with cap 100 it returns 100 at the second
     * item. With cap 200 it returns 120. An empty adapter gives 0.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int i) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int count = listAdapter.getCount();
        int i5 = 0;
        int i6 = 0;
        View view = null;
        FrameLayout frameLayout = null;
        for (int i7 = 0; i7 < count; i7++) {
            int itemViewType = listAdapter.getItemViewType(i7);
            // A convert view is reused only while consecutive items share a view type, and a
            // change drops it so getView builds one of the right type.
            if (itemViewType != i5) {
                i5 = itemViewType;
                view = null;
            }
            // A single FrameLayout, made on first use, serves as the parent for every getView call
            // and is never shown.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            View view2 = listAdapter.getView(i7, view, frameLayout);
            view2.measure(unspecified, unspecified);
            view = view2;
            int measuredWidth = view2.getMeasuredWidth();
            // The >= check makes an item exactly as wide as the cap end the loop too.
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > i6) {
                i6 = measuredWidth;
            }
        }
        return i6;
    }

    public abstract void setAnchorView(View view);

    public abstract void setDropDownGravity(int i);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenuBuilder(MenuBuilder menuBuilder);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean z);

    public abstract void setVerticalOffset(int i);

    @Override
    public final boolean selectSubMenu(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean expandActionItem(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        // A list with header or footer views arrives wrapped in a HeaderViewListAdapter, so the
        // MenuItemAdapter is unwrapped from it; otherwise the adapter itself must be a
        // MenuItemAdapter. getItem still goes through the outer adapter, so position i counts
        // header rows.
        MenuItemAdapter menuItemAdapter = (listAdapter instanceof HeaderViewListAdapter ? (HeaderViewListAdapter) listAdapter : null) != null ? (MenuItemAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuItemAdapter) listAdapter;
        // DropDownPopup passes flag value 4 to performItemAction and every other subclass passes
        // 0.
        int i2 = !(this instanceof DropDownPopup) ? 0 : 4;
        menuItemAdapter.menu.performItemAction((MenuItem) listAdapter.getItem(i), i2);
    }
}
