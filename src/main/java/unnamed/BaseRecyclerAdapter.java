/*
 * Shared base for adapters bound to BaseViewHolder. It adds a full-list refresh and a poster
 * loader built on Picasso.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/**
 * Base of the app's list adapters.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /** Redraws every row after the list changed. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /** Loads a poster fitted and centre-cropped; an empty url shows the placeholder instead of starting a load. */
    static void loadPoster(String url, ImageView view) {
        // Even an empty url goes through Picasso, which cancels any earlier load still aimed at
        // this recycled view.
        if (url == null || url.length() == 0) {
            Picasso.get().load((String) null).into(view);
            return;
        }
        // fit() waits for the view's measured size and resizes to it; centerCrop fills the bounds
        // and crops the overflow.
        Picasso.get().load(url).fit().centerCrop().into(view);
    }
}
