package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** Redraws every row after the list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
