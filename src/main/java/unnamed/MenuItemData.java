/*
 * A plain mutable record filled in field by field; nothing checks or copies the values.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * The toolbar's navigation item as DispatchClickListener (kind 14) hands it to the window
 * callback: its context, title, shortcut flags, icon and check state.
 */
public final class MenuItemData {
    public Context context;
    public CharSequence title;
    /**
     * All three ints start at 0 until the dispatcher sets them.
     */
    public int flags, modifiers, order;
    public Drawable icon;
    public ColorStateList iconTint;
    public boolean checkable, checked;
}
