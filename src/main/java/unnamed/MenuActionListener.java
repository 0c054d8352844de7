package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Receives menu item selections and menu state changes for a MenuBuilder.
 */
public interface MenuActionListener {
    void onMenuItemSelected(MenuBuilder menu, MenuItem item);
    void onMenuStateChanged(MenuBuilder menu, MenuItemImpl item);
}
