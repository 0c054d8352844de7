/*
 * Binds each TrackItem in items to an item_player row, labels it by language and highlights the
 * row whose position equals selectedIndex. Both holder kinds read the item through their own
 * adapter reference. Each row gets a RowClickListener that carries the adapter, the holder and the
 * position. items must be set before the list is shown, because the count and the binding read it
 * directly.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.view.ViewGroup;

import com.brademex.madp2.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists TrackItem rows with item_player. The constructor's type, not RecyclerView's view type,
 * chooses MediaViewHolder (0) or TrackViewHolder (other), with click code 0 or 3.
 */
public final class PlayerLanguageAdapter extends BaseRecyclerAdapter {
    public ArrayList items;
    /**
     * The row at this position gets app_red text and the bg_item background; every other row gets
     * white text and bg_item_deactive.
     */
    public int selectedIndex;
    public PlayerTrackSelector trackSelector;
    public final int viewType;

    public PlayerLanguageAdapter(int type) {
        this.viewType = type;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same size, so the count does not depend on type.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
                TrackItem item = (TrackItem) mediaViewHolder.adapter.items.get(position);
                // This branch calls isEmpty() on code directly, so items shown with type 0 need a
                // non-null code.
                if (item.code.isEmpty()) {
                    mediaViewHolder.binding.label.setText(item.label);
                } else {
                    // A code such as "fr" becomes the language's display name in the default
                    // locale, so the label "Stereo" reads "French (Stereo)" under an English
                    // locale.
                    mediaViewHolder.binding.label.setText(new Locale(item.code).getDisplayLanguage() + " (" + item.label + ")");
                }
                // The selection test runs on every bind, so a recycled view always has its colour
                // and background reset and never keeps an earlier row's highlight.
                if (this.selectedIndex == position) {
                    mediaViewHolder.binding.label.setTextColor(mediaViewHolder.binding.root.getContext().getColor(R.color.app_red));
                    mediaViewHolder.binding.root.setBackground(ContextCompat.getDrawable(mediaViewHolder.binding.root.getContext(), R.drawable.bg_item));
                } else {
                    mediaViewHolder.binding.label.setTextColor(mediaViewHolder.binding.root.getContext().getColor(R.color.white));
                    mediaViewHolder.binding.root.setBackground(ContextCompat.getDrawable(mediaViewHolder.binding.root.getContext(), R.drawable.bg_item_deactive));
                }
                mediaViewHolder.binding.root.setOnClickListener(new RowClickListener(this, mediaViewHolder, position, 0));
                return;
            default:
                TrackViewHolder trackViewHolder = (TrackViewHolder) holder;
                ItemPlayerBinding binding = trackViewHolder.binding;
                TrackItem entry = (TrackItem) trackViewHolder.adapter.items.get(position);
                String languageCode = entry.code;
                // Unlike the type-0 branch, this one treats a null code like an empty one and
                // shows the bare label.
                if (languageCode != null) {
                    if (languageCode.isEmpty()) {
                        binding.label.setText(entry.label);
                    } else {
                        binding.label.setText(new Locale(entry.code).getDisplayLanguage() + " (" + entry.label + ")");
                    }
                } else {
                    binding.label.setText(entry.label);
                }
                if (this.selectedIndex == position) {
                    binding.label.setTextColor(binding.root.getContext().getColor(R.color.app_red));
                    binding.root.setBackground(ContextCompat.getDrawable(binding.root.getContext(), R.drawable.bg_item));
                } else {
                    binding.label.setTextColor(binding.root.getContext().getColor(R.color.white));
                    binding.root.setBackground(ContextCompat.getDrawable(binding.root.getContext(), R.drawable.bg_item_deactive));
                }
                binding.root.setOnClickListener(new RowClickListener(this, trackViewHolder, position, 3));
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is inflated without attaching, because RecyclerView attaches row views
        // itself.
        switch (this.viewType) {
            case 0:
                return new MediaViewHolder(this, LayoutUtils.inflate(parent, R.layout.item_player, parent, false));
            default:
                return new TrackViewHolder(this, LayoutUtils.inflate(parent, R.layout.item_player, parent, false));
        }
    }
}
