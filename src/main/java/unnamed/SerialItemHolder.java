package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A series row of the off-filter list. Fields stay null after construction; the adapter assigns them when inflating.
 */
public final class SerialItemHolder extends BaseViewHolder {
    public TextView title, imdb, year;
    public ImageView image;
    public RelativeLayout mainLayout;

    public SerialItemHolder(View view) {
        super(view);
    }
}
