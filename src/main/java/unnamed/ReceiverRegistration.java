/*
 * The two Object fields hold different things depending on the constructor. A group and member
 * pair serves removeFromGroup. A Context makes owner2 a menu item wrapper cache for wrapMenuItem.
 * A ReceiverContext lets refresh and unregister keep the broadcast receiver in owner. Each method
 * casts the fields to what its own constructor stored, so it works only on instances built with
 * that constructor.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

import java.util.HashSet;

public abstract class ReceiverRegistration {
    public Object owner;
    public Object owner2;

    /**
     * Unregisters first, so at most one receiver is registered. Because unregister leaves owner
     * null, each registration uses a new receiver. A filter with no actions leaves nothing
     * registered.
     */
    public void refresh() {
        unregister();
        IntentFilter filterCreateIntentFilter = createIntentFilter();
        if (filterCreateIntentFilter.countActions() != 0) {
            if (owner == null) {
                owner = new RegistrationReceiver(0, this);
            }
            ((ReceiverContext) owner2).context.registerReceiver((RegistrationReceiver) owner, filterCreateIntentFilter);
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * that case is ignored and owner is cleared anyway.
     */
    public void unregister() {
        RegistrationReceiver broadcastReceiver = (RegistrationReceiver) owner;
        if (broadcastReceiver != null) {
            try {
                ((ReceiverContext) owner2).context.unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException unused) {
            }
            owner = null;
        }
    }

    public void removeFromGroup() {
        ReceiverGroup group = (ReceiverGroup) owner;
        ReceiverOwner member = (ReceiverOwner) owner2;
        HashSet members = group.members;
        // onEmpty fires only when this call actually removed the member and the set became empty;
        // removing an absent member does nothing.
        if (members.remove(member) && members.isEmpty()) {
            group.onEmpty();
        }
    }

    /**
     * Items that are not SupportMenuItem are returned unchanged. Wrappers are cached in a lazily
     * created map keyed by item, so the same item always gets the same wrapper.
     */
    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;

        ArrayMap2 wrappers = (ArrayMap2) owner2;
        if (wrappers == null) {
            wrappers = new ArrayMap2(0);
            owner2 = wrappers;
        }

        Object menuItemWrapper = wrappers.get(supportMenuItem);

        if (menuItemWrapper == null) {
            menuItemWrapper = new MenuItemWrapperICS((Context) owner, supportMenuItem);

            ((ArrayMap2) owner2).put(supportMenuItem, (MenuItem) menuItemWrapper);
        }

        return (MenuItem) menuItemWrapper;
    }

    public ReceiverRegistration(ReceiverGroup receiverGroup, ReceiverOwner receiverOwner) {
        owner = receiverGroup;
        owner2 = receiverOwner;
    }

    public ReceiverRegistration(Context context) {
        owner = context;
    }

    public ReceiverRegistration(ReceiverContext receiverContext) {
        owner2 = receiverContext;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract int getRequestCode();

    public abstract void onReceived();
}
