/*
 * Both fields must be set before a click, since onItemClick uses them without null checks.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_show_links;

/**
 * A season chosen in the links screen's season list: its title goes to targetView, its links are
 * shown and the list closes.
 */
public final class PopupItemClickListener implements AdapterView.OnItemClickListener {
    public activity_show_links activity;
    public TextView targetView;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the text before the first "::" is shown: "Season 2::x" shows "Season 2", and text
        // with no "::" is shown whole.
        targetView.setText(((String) parent.getItemAtPosition(position)).split("::")[0]);
        // The links load for the clicked position before the adapter is told to redraw.
        activity_show_links.loadSessionLinks(activity, position);
        activity_show_links.linkAdapter.notifyDataSetChanged();
        activity_show_links.popupWindow.dismiss();
    }
}
