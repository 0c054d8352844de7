package unnamed;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.R;

import java.util.ArrayList;

/**
 * The title grid: kind 0 shows VideoItem posters (a tap opens the details), kind 1 PlaylistItem
 * rows (a tap opens or fills the list). A null entry is the loading row. Scrolling near the end
 * asks onLoadMoreListener for the next page while loading is false.
 */
public final class MovieAdapter extends BaseRecyclerAdapter {
    public final ArrayList items;
    public final Context context;
    public final int kind;
    public boolean loading;
    public ItemHelper onLoadMoreListener;

    /**
     * The RecyclerView must already have its (Linear or Grid) layout manager.
     */
    public MovieAdapter(ArrayList items, Context context, RecyclerView recyclerView, int kind) {
        this.items = items;
        this.context = context;
        this.kind = kind;
        recyclerView.addOnScrollListener(new PagingScrollListener(this, (LinearLayoutManager) recyclerView.getLayoutManager(), 0));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /** 1 is a content row, 2 the loading row. */
    @Override
    public final int getItemViewType(int i) {
        return items.get(i) != null ? 1 : 2;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 2) {
            return new LoadingHolder(LayoutUtils.inflate(viewGroup, R.layout.news_loading, viewGroup, false));
        }
        View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_movie, viewGroup, false);
        SerialItemHolder holder = new SerialItemHolder(itemView);
        holder.title = (TextView) itemView.findViewById(R.id.TxtTitle_ItemMovie);
        holder.imdb = (TextView) itemView.findViewById(R.id.TxtImdb_ItemMovie);
        holder.year = (TextView) itemView.findViewById(R.id.TxtYear_ItemMovie);
        holder.image = (ImageView) itemView.findViewById(R.id.Img_ItemMovie);
        holder.mainLayout = (RelativeLayout) itemView.findViewById(R.id.RelMain_ItemMovie);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        if (!(baseViewHolder instanceof SerialItemHolder)) {
            return;
        }
        SerialItemHolder holder = (SerialItemHolder) baseViewHolder;
        String poster;
        if (kind == 1) {
            PlaylistItem playlistItem = (PlaylistItem) items.get(i);
            holder.title.setText(playlistItem.title);
            holder.imdb.setText(playlistItem.count);
            holder.year.setText("");
            poster = playlistItem.poster;
            holder.mainLayout.setOnClickListener(new DispatchClickListener(this, playlistItem, 13));
        } else {
            VideoItem videoItem = (VideoItem) items.get(i);
            holder.title.setText(videoItem.title);
            holder.imdb.setText(videoItem.imdb);
            holder.year.setText(videoItem.year);
            poster = videoItem.poster;
            holder.mainLayout.setOnClickListener(new DispatchClickListener(this, videoItem, 5));
        }
        // An empty url shows the placeholder instead of starting a load.
        if (poster == null || poster.length() == 0) {
            Picasso.get().load((String) null).into(holder.image);
            return;
        }
        RequestCreator request = Picasso.get().load(poster);
        request.fit();
        request.centerCrop();
        request.into(holder.image);
    }
}
