/*
 * The kind given at construction fixes what the list holds, and onBindViewHolder casts each entry
 * to match. Every non-null entry must therefore be a PlaylistItem when kind is 1 and a VideoItem
 * otherwise. Paging comes from PagedAdapter: the constructor attaches a PagingScrollListener in
 * mode 0, which reads the loading flag and calls pageListener(), here onLoadMoreListener. Taps go
 * through DispatchClickListener, with an action code chosen by kind.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The title grid: kind 0 shows VideoItem posters (a tap opens the details), kind 1 PlaylistItem
 * rows (a tap opens or fills the list). A null entry is the loading row. Scrolling near the end
 * asks onLoadMoreListener for the next page while loading is false.
 */
public final class MovieAdapter extends PagedAdapter {
    public final Context context;
    public final int kind;
    /**
     * May stay null; the scroll listener then only sets loading and asks for nothing.
     */
    public ItemHelper onLoadMoreListener;

    /**
     * The RecyclerView must already have its (Linear or Grid) layout manager.
     */
    public MovieAdapter(ArrayList items, Context context, RecyclerView recyclerView, int kind) {
        this.items = items;
        this.context = context;
        this.kind = kind;
        // The cast also accepts a GridLayoutManager, because it extends LinearLayoutManager; any
        // other manager type throws ClassCastException here.
        recyclerView.addOnScrollListener(new PagingScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager(), 0));
    }

    @Override
    final ItemHelper pageListener() {
        return onLoadMoreListener;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // PagedAdapter creates loading rows as LoadingHolder, so they reach this method with a
        // null entry and are left as they are.
        if (!(baseViewHolder instanceof SerialItemHolder)) {
            return;
        }
        SerialItemHolder holder = (SerialItemHolder) baseViewHolder;
        String poster;
        // Any kind other than 1 binds a VideoItem, not just 0.
        if (kind == 1) {
            PlaylistItem playlistItem = (PlaylistItem) items.get(i);
            holder.title.setText(playlistItem.title);
            holder.imdb.setText(playlistItem.count);
            // Playlists have no year, so the text is cleared; a recycled holder would otherwise
            // keep the year of a title it showed before.
            holder.year.setText("");
            poster = playlistItem.poster;
            // Codes 13 and 5 select DispatchClickListener's playlist and title actions. The entry
            // itself is captured, not its position.
            holder.mainLayout.setOnClickListener(new DispatchClickListener(this, playlistItem, 13));
        } else {
            VideoItem videoItem = (VideoItem) items.get(i);
            holder.title.setText(videoItem.title);
            holder.imdb.setText(videoItem.imdb);
            holder.year.setText(videoItem.year);
            poster = videoItem.poster;
            holder.mainLayout.setOnClickListener(new DispatchClickListener(this, videoItem, 5));
        }
        loadPoster(poster, holder.image);
    }
}
