/*
 * Shows GenreItem rows in a RecyclerView in one of two styles fixed by the constructor's viewType:
 * 0 gives item_genre rows with a day or night icon, and any other value gives item_genre_home rows
 * that also react to focus. A null entry in items stands for a loading row drawn with
 * news_loading. Clicks go through DispatchClickListener, kind 11 for style 0 and 12 for the other,
 * and open the filters screen searching by the genre's name. items must be set before the
 * RecyclerView asks for a count, and context before a row is clicked or a style-0 row is bound.
 */
package unnamed;

import android.text.Html;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brademex.madp2.R;

import java.util.ArrayList;

public final class GenreListAdapter extends BaseRecyclerAdapter {
    public ArrayList items;
    public Context context;
    public int lastPosition;
    public boolean selected;
    public final int viewType;

    public GenreListAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        // Both styles count every entry, loading rows included.
        switch (this.viewType) {
            case 0:
                return items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            case 0:
                // 1 marks a real item and 2 a null placeholder; onCreateViewHolder handles only
                // these two values.
                return this.items.get(i) != null ? 1 : 2;
            default:
                return this.items.get(i) != null ? 1 : 2;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        switch (this.viewType) {
            case 0:
                Context ctx = this.context;
                // Holders that are not a GenreHolder, which here are loading rows, get no binding.
                if (baseViewHolder instanceof GenreHolder) {
                    GenreHolder genreHolder = (GenreHolder) baseViewHolder;
                    GenreItem genreItem = (GenreItem) this.items.get(i);
                    TextView textView = genreHolder.titleText;
                    // Names pass through Html.fromHtml, so any markup in them is rendered rather
                    // than shown as text.
                    textView.setText(Html.fromHtml(genreItem.name));

                    // A dayMode of "1" picks the day icon and any other value the night icon;
                    // dayMode must not be null.
                    if (AppConfig.dayMode.equals("1")) {
                        genreHolder.iconView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_mazamin_day));
                    } else {
                        genreHolder.iconView.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_mazamin_night));
                    }
                    RelativeLayout relativeLayout = genreHolder.rootLayout;
                    relativeLayout.setOnClickListener(new DispatchClickListener(this, genreItem, 11));
                    return;
                }
                return;

            default:

                if (baseViewHolder instanceof GenreHomeHolder) {
                    GenreHomeHolder genreHomeHolder = (GenreHomeHolder) baseViewHolder;

                    View relativeLayout = genreHomeHolder.rootLayout;

                    GenreItem genreItem = (GenreItem) this.items.get(i);
                    TextView textView = genreHomeHolder.titleText;

                    textView.setText(Html.fromHtml(genreItem.name));

                    relativeLayout.setOnClickListener(new DispatchClickListener(this, genreItem, 12));
                    // FocusChangeListener mode 3 receives this holder so it can act on the row
                    // when its focus changes.
                    relativeLayout.setOnFocusChangeListener(new FocusChangeListener(this, genreHomeHolder, 3));
                }
                break;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        int type = this.viewType;
        BaseViewHolder viewHolder = null;
        View inflate;
        switch (type) {
            case 0:
                // Views are looked up once here and kept on the holder for binding; an i other
                // than 1 or 2 returns null.
                if (i == 1) {
                    View genreView = LayoutUtils.inflate(viewGroup, R.layout.item_genre, viewGroup, false);
                    viewHolder = new GenreHolder(genreView);
                    ((GenreHolder) viewHolder).titleText = (TextView) genreView.findViewById(R.id.TxtTitleCat_ItemGenre);
                    ((GenreHolder) viewHolder).rootLayout = (RelativeLayout) genreView.findViewById(R.id.RelMain_ItemGenre);
                    ((GenreHolder) viewHolder).iconView = (ImageView) genreView.findViewById(R.id.ImgIcon_ItemGenre);
                } else if (i == 2) {
                    inflate = LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false);
                    viewHolder = new LoadingHolder(inflate);
                }
                return viewHolder;
            default:
                if (i == 1) {
                    View genreHomeView = LayoutUtils.inflate(viewGroup, R.layout.item_genre_home, viewGroup, false);
                    viewHolder = new GenreHomeHolder(genreHomeView);
                    ((GenreHomeHolder) viewHolder).titleText = (TextView) genreHomeView.findViewById(R.id.TxtTitle_ItemGenreHome);
                    ((GenreHomeHolder) viewHolder).rootLayout = (RelativeLayout) genreHomeView.findViewById(R.id.RelMain_ItemGenreHome);
                    LinearLayout background = (LinearLayout) genreHomeView.findViewById(R.id.LinBg_ItemGenreHome);
                } else if (i == 2) {
                    inflate = LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false);
                    viewHolder = new LoadingHolder(inflate);
                }
                return viewHolder;
        }
    }
}
