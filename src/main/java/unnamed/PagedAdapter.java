/*
 * Shared base for paged lists built on a mutable items list that uses null entries as
 * placeholders. The view type comes from whether an entry is null, and getItemCount reads the list
 * directly. Subclasses supply pageListener(), which PagingScrollListener calls after it sets
 * loading.
 */
package unnamed;

import android.view.ViewGroup;

import com.brademex.madp2.R;

import java.util.ArrayList;

/**
 * Base of the paged title lists: a null entry of items is the loading row (view type 2, the
 * others 1), and loading stays true while the next page is being fetched. PagingScrollListener
 * asks pageListener() for the next page.
 */
public abstract class PagedAdapter extends BaseRecyclerAdapter {
    public ArrayList items;
    /**
     * PagingScrollListener sets it before asking for a page, and the screen's reply handling
     * clears it; no further page is requested while it is true.
     */
    public boolean loading;

    /** The listener that loads the next page, under the name each list's screen sets it by. */
    abstract ItemHelper pageListener();

    /** An item_movie row, or the loading row. */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Subclasses may override this; MovieGridAdapter does, to use its own row layout.
        if (i == 2) {
            return new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
        }
        return SerialItemHolder.inflate(viewGroup, R.layout.item_movie);
    }

    @Override
    public final int getItemCount() {
        // items must be set before the list is attached, or this throws NullPointerException.
        return items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // A list [a, null] gives view types 1 and 2, so the trailing null shows as the loading
        // row.
        return items.get(i) != null ? 1 : 2;
    }
}
