/*
 * The row's title, root layout and icon are public so the adapter can bind and style them
 * directly; the holder looks nothing up itself.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A theme row of the themes popup. Fields stay null after construction; the adapter assigns them when inflating.
 */
public final class GenreHolder extends BaseViewHolder {
    public TextView titleText;
    public RelativeLayout rootLayout;
    public ImageView iconView;

    public GenreHolder(View view) {
        super(view);
    }
}
