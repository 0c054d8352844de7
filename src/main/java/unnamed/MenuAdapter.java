/*
 * Lists a menu's non-action items for a ListView and leaves out the item that is currently
 * expanded. findSelectedIndex finds that item's position and stores it in excludedIndex, and
 * getCount and getItem use it to hide that slot. notifyDataSetChanged recomputes the position
 * before observers are told.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import com.brademex.madp2.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final ListMenuPresenter menu;
    /**
     * Position of the hidden item among the non-action items, or -1 when no item is expanded.
     */
    public int excludedIndex;

    public MenuAdapter(ListMenuPresenter presenter) {
        this.excludedIndex = -1;
        this.menu = presenter;
        this.findSelectedIndex();
    }

    @Override
    public final int getCount() {
        MenuBuilder builder = this.menu.menu;
        // flagActionItems runs first so the non-action list matches the current split into action
        // and overflow items.
        builder.flagActionItems();
        int size = builder.getNonActionItems().size();
        int count = size;
        if (this.excludedIndex >= 0) {
            count = size - 1;
        }

        return count;
    }

    @Override
    public final MenuItemImpl getItem(int position) {
        MenuBuilder builder = this.menu.menu;
        builder.flagActionItems();
        ArrayList items = builder.getNonActionItems();
        int excluded = this.excludedIndex;
        // Positions at or after the hidden slot shift up by one. Example: with excludedIndex 2,
        // positions 0 and 1 map to items 0 and 1, and position 2 maps to item 3.
        if (excluded >= 0 && position >= excluded) {
            ++position;
        }

        return (MenuItemImpl) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an item's id changes when the list changes.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the root of the layout must implement
        // MenuView.ItemView for the cast below.
        if (convertView == null) {
            convertView = this.menu.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }

        ((MenuView.ItemView) convertView).initialize(this.getItem(position), 0);
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // Recomputed before observers are told, so the count and items they read match the new
        // expanded item.
        this.findSelectedIndex();
        super.notifyDataSetChanged();
    }

    public final void findSelectedIndex() {
        MenuBuilder builder = this.menu.menu;
        MenuItemImpl expanded = builder.getExpandedItem();
        if (expanded != null) {
            builder.flagActionItems();
            ArrayList items = builder.getNonActionItems();
            int size = items.size();

            for (int i = 0; i < size; ++i) {
                // Compares by identity; if the expanded item is not among the non-action items,
                // excludedIndex falls to -1 below.
                if ((MenuItemImpl) items.get(i) == expanded) {
                    this.excludedIndex = i;
                    return;
                }
            }
        }

        this.excludedIndex = -1;
    }
}
