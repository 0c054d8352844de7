/*
 * Row holder that CardAdapter reuses for every chip kind, giving binding code direct field access
 * to the title, image and clickable root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A cast row. Fields stay null after construction; the adapter assigns them when inflating.
 */
public class CastItemHolder extends BaseViewHolder {
    public TextView title;
    public ImageView image;
    public RelativeLayout root;

    public CastItemHolder(View view) {
        super(view);
    }
}
