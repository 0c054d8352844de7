/*
 * The tapped position indexes items directly, so the array must list the searches in the same
 * order as the history view. The listener's source must be the activity_filters screen, or the
 * cast fails. The history is hidden and the chosen text put in the search box before the search
 * starts.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.brademex.madp2.Acts.activity_filters;

/**
 * A search chosen from the filters screen's history (the items as listed) is searched again.
 */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final DispatchClickListener listener;
    public final String[] items;

    /** The int is not used. */
    public ListItemClickListener(DispatchClickListener listener, String[] items, int mode) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity_filters activity = (activity_filters) listener.source;
        activity.historyList.setVisibility(View.GONE);
        activity.searchFilmEdit.setText(items[position]);
        activity.searchAllowed = "T";
        activity.startNewSearch();
    }
}
