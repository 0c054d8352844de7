/*
 * Its four fields are public and set from outside; closeMenu only forwards to the callback, and
 * does nothing when none is set.
 */
package unnamed;

import android.view.LayoutInflater;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Presents a menu's items in a list through its MenuAdapter, and tells its callback when the menu
 * closes.
 */
public class ListMenuPresenter {
    public MenuBuilder menu;
    public LayoutInflater inflater;
    public MenuAdapter adapter;
    public MenuCallback callback;

    public void closeMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }
}
