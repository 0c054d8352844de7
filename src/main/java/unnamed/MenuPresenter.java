/*
 * A contract for objects that present a MenuBuilder. initForMenu binds them to a context and menu,
 * updateMenuView and flagActionItems refresh them, and saveState and restoreState carry their
 * state as a Parcelable.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter {

    void onCloseMenu(MenuBuilder menuBuilder, boolean closeAll);

    boolean d(MenuItemImpl menuItemImpl);

    void restoreState(Parcelable parcelable);

    void f(MenuCallback menuCallback);

    boolean g(MenuItemImpl menuItemImpl);

    int getId();

    void initForMenu(Context context, MenuBuilder menuBuilder);

    void updateMenuView(boolean cleared);

    boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder);

    boolean flagActionItems();

    Parcelable saveState();

}
