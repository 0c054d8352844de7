package unnamed;

import android.view.View;

/**
 * A row of the player's subtitle list: its adapter and its views.
 */
public final class TrackViewHolder extends BaseViewHolder {
    public final PlayerLanguageAdapter adapter;
    public final ItemPlayerBinding binding;

    public TrackViewHolder(PlayerLanguageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.binding = ItemPlayerBinding.bind(view);
    }
}
