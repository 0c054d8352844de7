/*
 * Lifecycle callbacks for a menu; the closing call also says whether every open menu is closing
 * with this one.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a shown menu closes and when a submenu opens.
 */
public interface MenuCallback {
    void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuOpened(MenuBuilder subMenu);
}
