/*
 * One listener class serves six buttons, with the mode fixed when it is built, and every branch
 * works directly on the activity's public fields. Searching stores the query on the activity
 * before calling search(). The history branch reads one preference string of entries separated by
 * "**" and shows them through a simple list adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_search_cast;

/**
 * The cast search screen's buttons, by mode: 0 clears the query, 1 searches (an empty query is
 * refused), 2 goes back, 3 closes the ad, 4 lists the earlier searches (a tap searches again), 5
 * forgets them.
 */
public final class SearchCastClickListener implements View.OnClickListener {
    public final activity_search_cast activity;
    public final int mode;

    public SearchCastClickListener(activity_search_cast activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.searchInput.setText("");
                break;
            case 1:
                // Concatenating with "" turns the Editable into a String; whitespace is not
                // trimmed, so a query made only of spaces is still searched.
                String query = "" + activity.searchInput.getText();
                if (query.equals("")) {
                    Toast.makeText(activity, "لطفا نام بازیگر را جهت جستجو وارد نمایید", Toast.LENGTH_LONG).show();
                } else {
                    activity.query = query;
                    activity.search();
                }
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                activity.adsLayout.setVisibility(View.GONE);
                break;
            case 4:
                // Example: "Ali**Sara" splits into two rows; with no saved value, the default ""
                // gives one empty row.
                final String[] entries = activity.historyPrefs.getString("itemsList", "").split("\\*\\*");
                activity.historyList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, entries));
                // The lambda captures this entries array, so a tap searches the entries read when
                // the list was opened.
                activity.historyList.setOnItemClickListener((parent, row, position, id) -> {
                    activity.query = entries[position];
                    activity.searchInput.setText(entries[position]);
                    activity.search();
                });
                activity.historyList.setVisibility(View.VISIBLE);
                break;
            default:
                // Removes the whole key; apply() writes the change in the background.
                activity.historyPrefs.edit().remove("itemsList").apply();
                activity.historyList.setVisibility(View.GONE);
                break;
        }
    }
}
