/*
 * Chip adapter whose item type depends on a kind fixed at construction. It inflates one card
 * layout for every kind, shows the picture only for casts, and wires a DispatchClickListener whose
 * action number decides what opens. The items list is stored, not copied, and read by position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.R;

import java.util.ArrayList;

/**
 * Chips: kind 0 casts (picture and name), 1 countries, 2 genres of the filter popups, 3 the home
 * screen's genres and countries. A tap opens the cast, or the titles of the chosen genre or
 * country.
 */
public final class CardAdapter extends BaseRecyclerAdapter {
    public final ArrayList items;
    public final Context context;
    public final int kind;

    public CardAdapter(ArrayList items, Context context, RecyclerView recyclerView, int kind) {
        this.items = items;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutUtils.inflate(viewGroup, R.layout.item_card, viewGroup, false);
        // Every kind uses CastItemHolder, and its views are looked up once here rather than on
        // each bind.
        CastItemHolder holder = new CastItemHolder(itemView);
        holder.title = (TextView) itemView.findViewById(R.id.TxtTitle_ItemCard);
        holder.image = (ImageView) itemView.findViewById(R.id.Img_ItemCard);
        holder.root = (RelativeLayout) itemView.findViewById(R.id.RelMain_ItemCard);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        CastItemHolder holder = (CastItemHolder) baseViewHolder;
        Object item = items.get(i);
        // kind is fixed per adapter, so the picture shows on every row of a cast list and on no
        // other chip.
        holder.image.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
        // Each branch casts to the type kind promises; a list of another type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                CastItem castItem = (CastItem) item;
                holder.title.setText(castItem.title);
                // Action 0 opens the cast; a new listener on each bind captures this row's item.
                holder.root.setOnClickListener(new DispatchClickListener(this, castItem, 0));
                loadPoster(castItem.picUrl, holder.image);
                break;
            case 1:
                CountryItem countryItem = (CountryItem) item;
                holder.title.setText(countryItem.toolbarTitle);
                // Countries send action 4.
                holder.root.setOnClickListener(new DispatchClickListener(this, countryItem, 4));
                break;
            default:
                FilterItem filterItem = (FilterItem) item;
                holder.title.setText(filterItem.title);
                // Kinds 2 and 3 both hold FilterItem: 2 sends action 9, while 3 and any other kind
                // send 10.
                holder.root.setOnClickListener(new DispatchClickListener(this, filterItem, kind == 2 ? 9 : 10));
                break;
        }
    }
}
