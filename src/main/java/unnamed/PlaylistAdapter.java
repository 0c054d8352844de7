/*
 * Binds the rows of a paged playlist list and opens the chosen playlist. The constructor attaches
 * a PagingScrollListener, which reaches the next-page callback through pageListener, that is
 * through itemClickListener, so that field must be set before scrolling reaches the end. Only
 * SerialItemHolder rows are filled in.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_playlist;
import com.brademex.madp2.Acts.activity_playlist_show;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The user's playlists (own and followed): poster, title and count; a tap opens the list. A null
 * entry is the loading row. Scrolling near the end asks itemClickListener for the next page while
 * loading is false.
 */
public final class PlaylistAdapter extends PagedAdapter {
    public final activity_playlist activity;
    public ItemHelper itemClickListener;

    /** The RecyclerView must already have its (Linear or Grid) layout manager; the int is unused. */
    public PlaylistAdapter(ArrayList items, activity_playlist activity, RecyclerView recyclerView, int kind) {
        this.items = items;
        this.activity = activity;
        // The cast needs a LinearLayoutManager or a subclass such as GridLayoutManager; any other
        // manager throws ClassCastException when the adapter is built.
        recyclerView.addOnScrollListener(new PagingScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager(), 0));
    }

    @Override
    final ItemHelper pageListener() {
        return itemClickListener;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // Rows of any other holder type are left as they are and get no click listener.
        if (!(baseViewHolder instanceof SerialItemHolder)) {
            return;
        }
        SerialItemHolder holder = (SerialItemHolder) baseViewHolder;
        final PlaylistItem item = (PlaylistItem) items.get(i);
        holder.title.setText(item.title);
        holder.imdb.setText(item.count);
        // item.poster must not be null, since length() is called on it; an empty poster becomes a
        // null path instead of a blank string.
        Picasso.get().load(item.poster.length() == 0 ? null : item.poster).into(holder.image);
        // The lambda captures this row's item, so each tap sends the extras of its own playlist,
        // even after the holder is bound to another row.
        holder.mainLayout.setOnClickListener(v -> {
            // The five values are sent as string extras under these keys, so a renamed key must
            // also change where the playlist screen reads it.
            Intent intent = new Intent(activity, activity_playlist_show.class);
            intent.putExtra("list_title", item.title);
            intent.putExtra("list_id", item.id);
            intent.putExtra("what_list", item.whatList);
            intent.putExtra("poster", item.poster);
            intent.putExtra("count", item.count);
            activity.startActivity(intent);
        });
    }
}
