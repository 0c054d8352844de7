package unnamed;

import android.view.MenuItem;

/**
 * Receives menu item selections and menu state changes for a MenuModel.
 */
public interface MenuActionListener {
    void onMenuItemSelected(MenuModel menu, MenuItem item);
    void onMenuStateChanged(MenuModel menu, MenuEntry item);
}
