/*
 * Deletes a stored history when the user confirms, clears what the screen shows of it, then closes
 * the dialog. The owner is cast according to mode.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.brademex.madp2.Acts.activity_last_movie_view;

/**
 * The "yes" of a delete-history question: mode 0 the filters screen's search history (owner a
 * FilterClickListener), mode 1 the last-viewed list (owner the DispatchClickListener holding the
 * screen and its preferences).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int mode;

    public DialogClickListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (mode == 0) {
            FilterClickListener listener = (FilterClickListener) owner;
            // Removing the itemsList key drops the whole saved history, and apply() writes the
            // change in the background.
            listener.activity.searchPrefs.edit().remove("itemsList").apply();
            // The history view is only hidden; nothing here rebuilds it.
            listener.activity.historyList.setVisibility(View.GONE);
        } else {
            DispatchClickListener listener = (DispatchClickListener) owner;
            ((SharedPreferences) listener.payload).edit().remove("itemsList").apply();
            activity_last_movie_view activity = (activity_last_movie_view) listener.source;
            // Clearing items2 and notifying the adapter keeps the shown list in step with the
            // emptied store.
            activity.items2.clear();
            activity.moviesAdapter2.notifyDataSetChanged();
        }
        // The dialog closes in both modes.
        dialog.dismiss();
    }
}
