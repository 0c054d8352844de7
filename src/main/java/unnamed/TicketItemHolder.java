/*
 * Keeps the views of one message row in a ticket thread: the time, sender name, body, the layout
 * around the text, and separate user and admin avatars.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message row of a ticket. Fields stay null after construction; the adapter assigns them when inflating.
 */
public final class TicketItemHolder extends BaseViewHolder {
    public TextView time, userName, body;
    public LinearLayout descLayout;
    public ImageView avatarUser, avatarAdmin;

    public TicketItemHolder(View view) {
        super(view);
    }
}
