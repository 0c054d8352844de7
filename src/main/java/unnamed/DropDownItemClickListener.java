/*
 * Handles a choice in any of the filter screen's drop-down lists. It reads the option's value from
 * the clicked row's tag and stores it in the activity field picked by selectedDropDown. It then
 * copies the row's text onto the matching button and closes the drop-downs.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_filters;

/**
 * Item clicks of the filters screen's drop-down lists: the chosen option (a row of
 * ListOptionAdapter: its text, and its value as the tag) sets the filter of the row whose list is
 * open (activity_filters.selectedDropDown) and names the choice on that row's button.
 */
public final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's context must be the activity_filters instance, or the cast throws
        // ClassCastException.
        activity_filters activity = (activity_filters) parent.getContext();
        // Each row's tag must be a String, or the cast throws.
        String value = (String) view.getTag();
        Button button;
        // Any value outside 1 to 6, including 0, falls to default and sets the genre filter.
        switch (activity.selectedDropDown) {
            case 1:
                activity.dubValue = value;
                button = activity.subtitleDropDown;
                break;
            case 2:
                activity.imdbValue = value;
                button = activity.imdbDropDown;
                break;
            case 3:
                activity.typeValue = value;
                button = activity.typeDropDown;
                break;
            case 4:
                activity.sortValue = value;
                button = activity.sortDropDown;
                break;
            case 5:
                activity.yearValue = value;
                button = activity.yearDropDown;
                break;
            case 6:
                activity.stateValue = value;
                button = activity.stateDropDown;
                break;
            default:
                activity.genreValue = value;
                button = activity.genreDropDown;
                break;
        }
        // The clicked view must be a TextView. Its visible text is what the button shows, while
        // the tag is what the filter stores.
        button.setText(((TextView) view).getText());
        // Runs after the field and the label are updated, so both already hold the new choice when
        // the lists close.
        activity.dismissDropDowns();
    }
}
