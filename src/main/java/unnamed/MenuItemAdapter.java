/*
 * Presents a MenuBuilder's visible or non-action items to a list view, hiding the menu's expanded
 * item. updateCheckedPosition caches that item's index, and getCount and getItem shift around it,
 * so the cache must be refreshed whenever the menu changes; notifyDataSetChanged does this before
 * telling observers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

/**
 * Lists menu items minus the checked one; checkedPosition is that item's index in the listed items
 * (visible or non-action), or -1 when none is checked.
 */
public final class MenuItemAdapter extends BaseAdapter {
    public final MenuBuilder menu;
    public final LayoutInflater inflater;

    public int checkedPosition = -1;
    public final int itemLayoutRes;
    public boolean forceShowIcon;
    public final boolean useVisibleItems;

    public MenuItemAdapter(MenuBuilder endPopupMenu, LayoutInflater inflater, boolean useVisibleItems, int layout) {
        this.useVisibleItems = useVisibleItems;
        this.inflater = inflater;
        this.menu = endPopupMenu;
        this.itemLayoutRes = layout;
        updateCheckedPosition();
    }

    /**
     * Matches by identity; flagActionItems runs first so the item lists reflect current action
     * flags. No expanded item, or one not in the list, leaves -1.
     */
    public final void updateCheckedPosition() {
        MenuItemImpl currentCheckedItem = menu.getExpandedItem();
        if (currentCheckedItem != null) {
            menu.flagActionItems();
            ArrayList<MenuItemImpl> visibleItems = useVisibleItems ? menu.getVisibleItems() : menu.getNonActionItems();
            for (int i = 0, count = visibleItems.size(); i < count; i++) {
                if (visibleItems.get(i) == currentCheckedItem) {
                    this.checkedPosition = i;
                    return;
                }
            }
        }
        checkedPosition = -1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
        ArrayList<MenuItemImpl> items;
        if (useVisibleItems) {
            menu.flagActionItems();
            items = menu.getVisibleItems();
        } else {
            items = menu.getNonActionItems();
        }
        // With checkedPosition 2 and items A, B, C, D, positions 0, 1, 2 return A, B, D.
        if (checkedPosition >= 0 && position >= checkedPosition) {
            position++;
        }
        return items.get(position);
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> items;
        if (useVisibleItems) {
            menu.flagActionItems();
            items = menu.getVisibleItems();
        } else {
            items = menu.getNonActionItems();
        }
        if (checkedPosition < 0) {
            return items.size();
        }
        // One fewer because the hidden item is not counted.
        return items.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated views must be ListMenuItemView, as they are cast to it below.
            convertView = inflater.inflate(itemLayoutRes, parent, false);
        }

        int menuGroup = getItem(position).getGroupId();
        // The first row compares with itself, so it never gets a divider; later rows get one only
        // when their group differs from the row above.
        int menuGroupPrevious = position - 1 >= 0 ? getItem(position - 1).getGroupId() : menuGroup;
        ((ListMenuItemView) convertView)
                .setGroupDividerEnabled(this.menu.isGroupDividerEnabled()
                        && menuGroup != menuGroupPrevious);

        MenuView.ItemView itemView = (MenuView.ItemView) convertView;
        if (forceShowIcon) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }
        itemView.initialize(getItem(position), 0);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Refreshes before notifying so observers reading getCount see the new count.
        updateCheckedPosition();
        super.notifyDataSetChanged();
    }
}
