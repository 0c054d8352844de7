/*
 * View holder for one comment row, exposing its views as public fields that the adapter fills and
 * binds.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A comment row. Fields stay null after construction; the adapter assigns them when inflating.
 */
public final class CommentHolder extends BaseViewHolder {
    public TextView name, des, time, desAdmin;
    public LinearLayout boxAnswer, manage;
    public ImageView icon;
    public RelativeLayout deleteButton, spoilerView;

    public CommentHolder(View view) {
        super(view);
    }
}
