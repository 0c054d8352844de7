package unnamed;

import java.util.ArrayList;

/**
 * Base of the paged title lists: a null entry of items is the loading row (view type 2, the
 * others 1), and loading stays true while the next page is being fetched.
 */
public abstract class PagedAdapter extends BaseRecyclerAdapter {
    public ArrayList items;
    public boolean loading;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return items.get(i) != null ? 1 : 2;
    }
}
