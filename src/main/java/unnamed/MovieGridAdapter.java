/*
 * Unlike MovieAdapter it has no constructor, so the caller sets items, context, recyclerView and
 * itemClickListener directly. pageListener() returns itemClickListener, so paging works once a
 * PagingScrollListener watches the list. It inflates its own row layout and looks up the row's
 * views by id on every bind. Whether the remove button shows depends on activity_playlist_show's
 * static listType at the moment of binding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_playlist_show;
import com.brademex.madp2.R;
import com.squareup.picasso.Picasso;

/**
 * A playlist's titles (PlaylistVideo): poster and title; a tap opens the details, and in the
 * user's own lists a remove button takes the title out. A null entry is the loading row. The
 * caller assigns the fields; itemClickListener is asked for the next page.
 */
public final class MovieGridAdapter extends PagedAdapter {
    public int viewType;
    public Context context;
    public RecyclerView recyclerView;
    public ItemHelper itemClickListener;

    @Override
    final ItemHelper pageListener() {
        return itemClickListener;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 2 is PagedAdapter's code for a null entry, so loading rows get the spinner
        // layout and all other rows get the playlist-movie row.
        return new BaseViewHolder(LayoutUtils.inflate(viewGroup,
                i == 2 ? R.layout.news_loading : R.layout.item_playlist_movie, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        PlaylistVideo item = (PlaylistVideo) items.get(i);
        // The loading row has nothing to bind.
        if (item == null) {
            return;
        }
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.TxtTitle_ItemPlaylistMovie)).setText(item.title);
        ImageView poster = row.findViewById(R.id.Img_ItemPlaylistMovie);
        // Picasso rejects an empty path string but accepts null, so an empty poster is passed as
        // null and no remote image is requested.
        Picasso.get().load(item.poster.length() == 0 ? null : item.poster).into(poster);
        row.setOnClickListener(new DispatchClickListener(this, item, 8));
        View remove = row.findViewById(R.id.IcDel_ItemPlaylistMovie);
        // Checked on every bind, so rows bound after listType changes follow its new value.
        remove.setVisibility(activity_playlist_show.listType.equals("play_list_user") ? View.VISIBLE : View.GONE);
        // The position i is captured at bind time; RowClickListener's action 2 receives the row's
        // item together with that index.
        remove.setOnClickListener(new RowClickListener(this, item, i, 2));
    }
}
