package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A collection row. Fields stay null after construction; the adapter assigns them when inflating.
 */
public final class CollectionItemHolder extends BaseViewHolder {
    public TextView title;
    public ImageView image;
    public RelativeLayout root;

    public CollectionItemHolder(View view) {
        super(view);
    }
}
