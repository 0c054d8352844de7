/*
 * Links a submenu to the AlertDialog that lists it. A click on a dialog row performs the matching
 * adapter item on the menu, and dismissing the dialog closes the menu through the presenter.
 * Closing this menu, or all menus, dismisses the dialog, and Back or Menu closes both once its
 * press is tracked from down to up. The three fields are set from outside. menu and presenter must
 * be set before a row is clicked, because onClick reads them without a null check.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class OptionsDialogHandler implements DialogInterface.OnKeyListener,
        DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener,
        MenuCallback {

    public SubMenuBuilder menu;

    public ListMenuPresenter presenter;

    public AlertDialog alertDialog;

    @Override
    public final void onMenuClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // A close of some other menu, while other menus stay open, leaves the dialog up. The null
        // check lets the menu close before any dialog is set.
        if (allMenusAreClosing || menuBuilder == this.menu) {
            AlertDialog dialog = this.alertDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MenuBuilder menuBuilder = this.menu;
        ListMenuPresenter menuPresenter = this.presenter;
        // The adapter is created on first use and stored on the presenter, so later clicks reuse
        // it. Row i performs adapter.getItem(i).
        MenuAdapter adapter = menuPresenter.adapter;
        if (adapter == null) {
            adapter = new MenuAdapter(menuPresenter);
            menuPresenter.adapter = adapter;
        }
        menuBuilder.performItemAction(adapter.getItem(i), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.presenter.closeMenu(this.menu, true);
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The menu shown by this dialog
        MenuBuilder menuBuilder = this.menu;

        // Check if this key event should close the menu (Back or Menu keys)
        boolean isBackOrMenuKey = keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK;

        if (isBackOrMenuKey) {
            // Only the first down of Back or Menu, with repeat count 0, starts tracking and is
            // consumed. Auto-repeated downs fall through to performShortcut.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Window window = alertDialog.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState state = decor.getKeyDispatcherState();
                        if (state != null) {
                            state.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                Window window = alertDialog.getWindow();
                if (window != null) {
                    View decor = window.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState state = decor.getKeyDispatcherState();
                        if (state != null && state.isTracking(event)) {
                            menuBuilder.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }
        // Other keys reach this line, and so do Back or Menu when the window, decor view or
        // dispatcher state is missing. They are tried as menu shortcuts with flags 0.
        return menuBuilder.performShortcut(keyCode, event, 0);
    }

    @Override
    public final boolean onSubMenuOpened(MenuBuilder subMenu) {
        // Returning false declines to handle submenus opened from here.
        return false;
    }
}
