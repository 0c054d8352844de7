/*
 * Handles the keyboard's editor action for two search screens, chosen by mode. Mode 0 casts host
 * to activity_filters and any other value casts it to activity_search_cast, so the mode must match
 * the host's real class or the cast fails. In both cases only the search action is consumed. It
 * clears focus and hides the soft keyboard, then runs the search if the text is non-empty, or
 * shows a long toast if it is empty.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_search_cast;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final StatusBarActivity host;

    public SearchEditorActionListener(StatusBarActivity activity, int mode) {
        this.mode = mode;
        this.host = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int mode = this.mode;
        StatusBarActivity host = this.host;
        switch (mode) {
            case 0:
                activity_filters filtersActivity = (activity_filters) host;
                // 3 is the IME "search" action
                if (actionId != 3) {
                    // Returning false leaves every other action to the default handling.
                    return false;
                }
                // This is set before the empty check, so searchAllowed is "T" even when no search
                // runs.
                filtersActivity.searchAllowed = "T";
                filtersActivity.searchFilmEdit.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) filtersActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(filtersActivity.searchFilmEdit.getWindowToken(), 0);
                // Prefixing "" turns the Editable into a String; a null text would become "null"
                // and count as non-empty.
                if (!("" + filtersActivity.searchFilmEdit.getText()).equals("")) {
                    filtersActivity.startNewSearch();
                } else {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(filtersActivity, "لطفا متنی جهت جستجو وارد نمایید", 1).show();
                }
                return true;
            default:
                activity_search_cast searchCastActivity = (activity_search_cast) host;
                if (actionId != 3) {
                    return false;
                }
                searchCastActivity.searchInput.clearFocus();
                InputMethodManager inputMethodManager2 = (InputMethodManager) searchCastActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager2.hideSoftInputFromWindow(searchCastActivity.searchInput.getWindowToken(), 0);
                String query = "" + searchCastActivity.searchInput.getText();
                if (!query.equals("")) {
                    // The query is copied into the activity's query field before search() runs;
                    // whitespace-only text is not trimmed and still triggers a search.
                    searchCastActivity.query = query;
                    searchCastActivity.search();
                } else {
                    Toast.makeText(searchCastActivity, "لطفا نام بازیگر را جهت جستجو وارد نمایید", 1).show();
                }
                return true;
        }
    }
}
