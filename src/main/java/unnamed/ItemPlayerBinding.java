/*
 * A hand-written binding that keeps the row's root view and looks up its label once, at
 * construction; bind just wraps a view.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.brademex.madp2.R;

/**
 * The views of an item_player row (a track in the player's audio or subtitle list).
 */
public final class ItemPlayerBinding extends ViewDataBinding {
    public final View root;
    public final TextView label;

    public ItemPlayerBinding(View root) {
        this.root = root;
        this.label = root.findViewById(R.id.label);
    }

    public static ItemPlayerBinding bind(View view) {
        return new ItemPlayerBinding(view);
    }
}
