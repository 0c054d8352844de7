/*
 * Holds the views of one list row, so an adapter can bind the title, imdb, year, image and main
 * layout without looking them up again. inflate builds a holder for a given layout resource and
 * fills all five fields. The plain constructor leaves every field null, so the caller must assign
 * them before binding.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brademex.madp2.R;

/**
 * A title row: of the off-filter list (fields stay null after construction; the adapter assigns
 * them when inflating), or an item_movie / item_movie_h row made by inflate.
 */
public final class SerialItemHolder extends BaseViewHolder {
    public TextView title, imdb, year;
    public ImageView image;
    public RelativeLayout mainLayout;

    public SerialItemHolder(View view) {
        super(view);
    }

    /** Inflates an item_movie or item_movie_h row and looks up its views. */
    public static SerialItemHolder inflate(ViewGroup parent, int layout) {
        View itemView = LayoutUtils.inflate(parent, layout, parent, false);
        SerialItemHolder holder = new SerialItemHolder(itemView);
        // findViewById returns null for an id that the inflated layout lacks, so a layout without
        // one of these five ids leaves that field null, and a later bind on it would throw.
        holder.title = (TextView) itemView.findViewById(R.id.TxtTitle_ItemMovie);
        holder.imdb = (TextView) itemView.findViewById(R.id.TxtImdb_ItemMovie);
        holder.year = (TextView) itemView.findViewById(R.id.TxtYear_ItemMovie);
        holder.image = (ImageView) itemView.findViewById(R.id.Img_ItemMovie);
        holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.RelMain_ItemMovie);
        return holder;
    }
}
