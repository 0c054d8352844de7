/*
 * Looks up the row's views once, when the holder is made, so binding only sets text, visibility
 * and the click listener on root, the whole row. A missing id leaves its field null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brademex.madp2.R;

/**
 * A link row (item_link): name, size and the mark of a link already opened.
 */
public final class LinkViewHolder extends BaseViewHolder {
    public final View root;
    public final TextView title;
    public final TextView size;
    public final ImageView favIcon;

    public LinkViewHolder(View view) {
        super(view);
        this.root = view;
        this.title = view.findViewById(R.id.TxtTitle_ItemLink);
        this.size = view.findViewById(R.id.TxtSize_ItemLink);
        this.favIcon = view.findViewById(R.id.IcSeen_ItemLink);
    }
}
