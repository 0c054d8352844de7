/*
 * Controls a popup menu: it is shown and queried, given a MenuCallback for its events, and asked
 * to handle submenu and action-view items.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A menu shown in a popup list.
 */
public interface MenuView {
    void show();

    boolean isShowing();

    void setCallback(MenuCallback callback);

    boolean selectSubMenu(MenuItemImpl item);

    boolean expandActionItem(MenuItemImpl item);
}
