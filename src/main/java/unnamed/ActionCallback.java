/*
 * Declares two callbacks that receive a MenuBuilder: one for a selected menu item, returning a
 * boolean, and one for when the action mode closes.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ActionCallback {
    boolean onActionItemSelected(MenuBuilder builder, MenuItem menuItem);

    void onActionModeClosed(MenuBuilder builder);
}
