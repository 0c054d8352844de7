/*
 * Shows a MenuBuilder as a modal ListPopupWindow anchored to a view, acting as its own dismiss
 * listener. The constructor wires the item clicks and a global-layout check once. show() builds a
 * fresh adapter, sizes the list and registers the layout listener on the anchor's current
 * ViewTreeObserver. onDismiss closes the menu, unregisters that listener and forwards to
 * dismissListener. The anchor, menu and icon setters take effect only on the next show(), while
 * offsets and gravity go straight to the popup.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;

import com.brademex.madp2.R;

/**
 * A menu shown as a list in a popup window under its anchor. A click runs the item and closes the
 * popup; the popup also closes when the anchor is hidden or detached.
 */
public class StandardMenuPopup extends ListMenuPopup implements PopupWindow.OnDismissListener {
    public final Context context;
    public final boolean overflowOnly;
    public final ListPopupWindow popup;
    public MenuBuilder menu;
    public View anchorView;
    public MenuItemAdapter adapter;
    public boolean forceShowIcon;
    public MenuCallback callback;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * The observer the layout listener was added to, kept so onDismiss removes it from that same
     * observer; it is null when no listener is registered.
     */
    public ViewTreeObserver treeObserver;
    /**
     * Created once, so the same instance can be added in show() and removed in onDismiss.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public StandardMenuPopup(Context context, MenuBuilder menu, View anchorView, int popupStyleAttr, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popup = new ListPopupWindow(context, null, popupStyleAttr);
        this.popup.setModal(true);
        this.popup.setOnDismissListener(this);
        // The item click is handled before the popup is dismissed.
        this.popup.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
            this.popup.dismiss();
        });
        this.globalLayoutListener = () -> {
            // Runs on every layout pass and closes the popup once the anchor, or one of its
            // ancestors, is no longer shown or attached.
            if (isShowing() && !this.anchorView.isShown()) {
                this.popup.dismiss();
            }
        };
    }

    @Override
    public void show() {
        // This guard keeps a second show() from adding the layout listener twice.
        if (isShowing()) {
            return;
        }
        // An overflow menu lists the items not shown as actions; any other lists the visible ones.
        adapter = new MenuItemAdapter(menu, LayoutInflater.from(context), !overflowOnly, R.layout.abc_popup_menu_item_layout);
        // Copied into the new adapter, which is rebuilt on every show().
        adapter.forceShowIcon = forceShowIcon;
        popup.setAdapter(adapter);
        popup.setAnchorView(anchorView);
        popup.setEpicenterBounds(bounds);
        // The width is measured against half the display width, for example 540 px on a 1080 px
        // wide screen.
        popup.setContentWidth(measureContentWidth(adapter, context, context.getResources().getDisplayMetrics().widthPixels / 2));
        // Saved so that onDismiss removes the listener from the observer it was added to.
        treeObserver = anchorView.getViewTreeObserver();
        treeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        anchorView.addOnAttachStateChangeListener(new AttachStateListener(4, this));
        popup.show();
    }

    @Override
    public void onDismiss() {
        // menu.close() runs on every dismiss, whatever caused it.
        menu.close();
        if (treeObserver != null) {
            // Methods on a ViewTreeObserver that is no longer alive throw IllegalStateException,
            // so the anchor's current observer is fetched instead.
            if (!treeObserver.isAlive()) {
                treeObserver = anchorView.getViewTreeObserver();
            }
            treeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
            // Cleared so that a later dismiss skips the removal.
            treeObserver = null;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public boolean isShowing() {
        return popup.isShowing();
    }

    @Override
    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void f(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Only the menu this popup shows is handled; closes of other menus are ignored.
        if (menu == this.menu) {
            popup.dismiss();
            if (callback != null) {
                callback.onMenuClosed(menu, closeAll);
            }
        }
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // adapter is null until the first show(), so an earlier update is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAnchorView(View view) {
        // Only stored: show() reads it, and the layout check reads it while the popup is showing.
        anchorView = view;
    }

    @Override
    public void setDropDownGravity(int gravity) {
        popup.setDropDownGravity(gravity);
    }

    @Override
    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    @Override
    public void setHorizontalOffset(int offset) {
        popup.setHorizontalOffset(offset);
    }

    @Override
    public void setVerticalOffset(int offset) {
        popup.setVerticalOffset(offset);
    }

    @Override
    public void setMenuBuilder(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void setOverlapAnchor(boolean overlapAnchor) {
        popup.setOverlapAnchor(overlapAnchor);
    }

    /** Action views are not expanded in the popup. */
    @Override
    public boolean d(MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean g(MenuItemImpl item) {
        // Like d, it always returns false.
        return false;
    }

    /** Submenus are not opened from the popup. */
    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    /** The popup keeps no state across recreation. */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state) {
    }
}
