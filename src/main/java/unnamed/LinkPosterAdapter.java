/*
 * One adapter serves three row shapes picked by kind, which is fixed at construction. Kind 0
 * builds LinkViewHolder rows from item_link, while kinds 1 and 2 share SerialItemHolder rows from
 * item_movie_h. Items are held untyped and cast by kind when bound, so the list must hold
 * LinkItem, VideoItem or CollectionItem to match its kind, or binding throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brademex.madp2.R;

import java.util.ArrayList;

/**
 * Rows: kind 0 LinkItem links (the links screen); horizontal kind 1 VideoItem posters (a tap
 * opens the details); the no-argument form (kind 2) CollectionItem posters, with items and
 * context assigned by the caller (a tap opens the collection's titles).
 */
public final class LinkPosterAdapter extends BaseRecyclerAdapter {
    public ArrayList items;
    public Context context;
    public final int kind;

    public LinkPosterAdapter(int kind, Context context, ArrayList items) {
        this.kind = kind;
        this.context = context;
        this.items = items;
    }

    public LinkPosterAdapter() {
        // items and context stay null here, and getItemCount reads items, so both must be assigned
        // before the adapter is attached.
        this.kind = 2;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (kind == 0) {
            return new LinkViewHolder(LayoutUtils.inflate(viewGroup, R.layout.item_link, viewGroup, false));
        }
        return SerialItemHolder.inflate(viewGroup, R.layout.item_movie_h);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        if (kind == 0) {
            // A link: a tap opens its play options, or hands a download link on.
            LinkViewHolder linkHolder = (LinkViewHolder) baseViewHolder;
            LinkItem linkItem = (LinkItem) items.get(i);
            linkHolder.title.setText(linkItem.subTitle);
            linkHolder.size.setText(linkItem.size);
            // Visibility is set both ways because a reused row may still show the icon of the item
            // it held before.
            linkHolder.favIcon.setVisibility(linkItem.saved ? View.VISIBLE : View.GONE);
            linkHolder.root.setOnClickListener(new ActionClickListener3(this, linkItem, linkHolder, 0));
            return;
        }
        SerialItemHolder holder = (SerialItemHolder) baseViewHolder;
        String poster;
        switch (kind) {
            case 1:
                VideoItem videoItem = (VideoItem) items.get(i);
                holder.title.setText(videoItem.title);
                holder.imdb.setText(videoItem.imdb);
                holder.year.setText(videoItem.year);
                poster = videoItem.poster;
                // A new listener is built on every bind with this row's item, so a tap acts on the
                // item shown now, not one from before reuse.
                holder.mainLayout.setOnClickListener(new DispatchClickListener(this, videoItem, 6));
                break;
            default:
                CollectionItem collectionItem = (CollectionItem) items.get(i);
                holder.title.setText(collectionItem.title);
                // Collections have no rating or year here, so both texts are cleared rather than
                // left over from a reused row.
                holder.imdb.setText("");
                holder.year.setText("");
                poster = collectionItem.imageUrl;
                holder.mainLayout.setOnClickListener(new DispatchClickListener(this, collectionItem, 3));
                break;
        }
        // Both poster kinds end here, loading the chosen URL into the image through the inherited
        // loadPoster.
        loadPoster(poster, holder.image);
    }
}
