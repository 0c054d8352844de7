/*
 * List item holder that keeps its PlayerLanguageAdapter and an ItemPlayerBinding bound to the item
 * view at construction.
 */
package unnamed;

import android.view.View;

public class MediaViewHolder extends BaseViewHolder {
    public final PlayerLanguageAdapter adapter;
    public final ItemPlayerBinding binding;

    public MediaViewHolder(PlayerLanguageAdapter playerLanguageAdapter, View view) {
        super(view);
        this.adapter = playerLanguageAdapter;
        this.binding = ItemPlayerBinding.bind(view);
    }
}
