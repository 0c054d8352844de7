/*
 * View holder for subtitle list rows; it only passes its adapter and view on to MediaViewHolder.
 */
package unnamed;

import android.view.View;

/**
 * A row of the player's subtitle list: its adapter and its views, as a MediaViewHolder keeps them.
 */
public final class TrackViewHolder extends MediaViewHolder {
    public TrackViewHolder(PlayerLanguageAdapter adapter, View view) {
        super(adapter, view);
    }
}
