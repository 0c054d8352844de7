/*
 * A static map filled once when the class loads, holding only the item_player tag. Any other tag
 * gives null.
 */
package unnamed;

import com.brademex.madp2.R;

import java.util.HashMap;

/**
 * The layout id of each binding tag the app's DataBinderMapperImpl knows.
 */
public final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> idsByName = new HashMap<>();

    static {
        idsByName.put("layout/item_player_0", R.layout.item_player);
    }
}
