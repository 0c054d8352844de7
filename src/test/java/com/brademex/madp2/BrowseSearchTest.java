/*
 * Opens activity_filters from a home button, sets its options through drop-downs and popups, runs
 * the search and compares the paged titles with what the stub server returns. open, choose, tick
 * and search are the steps each test chains in that order. search pages until the screen reports
 * no more pages and no load in flight. An empty result is reported in a popup, an empty query in a
 * toast.
 */
package com.brademex.madp2;

import static com.brademex.madp2.BrowseHomeTest.guestHome;
import static com.brademex.madp2.BrowseHomeTest.page;
import static com.brademex.madp2.BrowseHomeTest.popup;
import static com.brademex.madp2.BrowseHomeTest.titles;
import static com.brademex.madp2.BrowseListsTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import unnamed.VitrinFragment;

/**
 * Filters and search (activity_filters), opened from the home screen against the stubs/ server:
 * the options come from the server, the values chosen are the ones sent, results are paged, and
 * "nothing found" is said when nothing matches.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseSearchTest {

    static activity_filters open(int homeButton) throws Exception {
        activity_main main = guestHome();
        page(main, VitrinFragment.class).getView().findViewById(homeButton).performClick();
        activity_filters filters = AppHost.followNext(5000);
        // genreDropDown is set only once the filter options have come from the server. Before
        // then, the drop-downs used by choose and tick are not ready.
        AppHost.runUntil(() -> filters.genreDropDown != null, 10000);
        return filters;
    }

    /** Opens a drop-down row and picks the option at the position. */
    static void choose(activity_filters filters, Button row, int position) {
        row.performClick();
        PopupWindow open = popup();
        // A drop-down's popup content is the ListView itself, so it is cast directly.
        ListView list = (ListView) open.getContentView();
        // A freshly built row view stands in for the tapped one. Position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Picking an option must close the popup, or the next popup() call would keep returning
        // this one.
        assertFalse(open.isShowing());
    }

    /** Ticks the rows of the genre or country list popup and confirms. */
    static void tick(Button button, int... rows) {
        button.performClick();
        View content = popup().getContentView();
        ListView list = content.findViewById(R.id.PopupListV_list_view);
        for (int row : rows) {
            // setItemChecked marks each row as a user's tick does; the list below is read for
            // checked rows only after OK is pressed.
            list.setItemChecked(row, true);
        }
        content.findViewById(R.id.PopupListV_BtnOk).performClick();
    }

    static void search(activity_filters filters) {
        filters.findViewById(R.id.TxtBtnSearch_ActFilter).performClick();
        // The end needs no load in flight as well, so the last page's items have already been
        // added.
        scrollToEnd(filters.recycler, () -> filters.noMorePages && !filters.movieAdapter.loading);
    }

    @Test
    public void theChosenFilterValuesAreSent() throws Exception {
        activity_filters filters = open(R.id.RelSearchPro_Fr3);
        // The genre names come from the server's reply, in its order.
        assertEquals(Arrays.asList("Action", "Drama", "Comedy", "Sci-Fi", "Animation", "Crime"), Arrays.asList(filters.genreNames));
        assertEquals("South Korea", filters.countryNames[5]);

        // Positions index each drop-down's options; the comment below names the values they stand
        // for.
        choose(filters, filters.typeDropDown, 1);
        tick(filters.genreButton, 0, 1);
        // Ticked genre names are joined with " - ".
        assertEquals("Action - Drama", filters.genreText.getText().toString());
        choose(filters, filters.imdbDropDown, 13);
        choose(filters, filters.sortDropDown, 2);
        filters.yearRangeDropDown.performClick();
        View years = popup().getContentView();
        ((EditText) years.findViewById(R.id.EditTxtYearFrom_PopupShowMsg)).setText("2021");
        ((EditText) years.findViewById(R.id.EditTxtYearTo_PopupShowMsg)).setText("2022");
        years.findViewById(R.id.PopupShowMsg_BtnOk).performClick();
        search(filters);
        // movie, Action or Drama, IMDb >= 7.0, 2021-2022, oldest year first
        assertEquals(Arrays.asList("The Silent Harbor", "Red Ledger"), titles(filters.resultItems));

        // Back from the results shows the filter form again with the earlier choices kept, so the
        // next search narrows them.
        filters.onBackPressed();
        assertEquals(View.VISIBLE, filters.filtersLayout.getVisibility());
        choose(filters, filters.subtitleDropDown, 3);
        tick(filters.countryButton, 5);
        search(filters);
        // Adding the subtitle choice and the sixth country leaves one title.
        assertEquals(Arrays.asList("Red Ledger"), titles(filters.resultItems));
    }

    @Test
    public void searchTextIsPagedAndNothingFoundIsSaid() throws Exception {
        activity_filters filters = open(R.id.RelSearch_Fr3);
        filters.searchFilmEdit.setText("a");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the action a keyboard's search key sends.
        filters.searchFilmEdit.onEditorAction(3);
        scrollToEnd(filters.recycler, () -> filters.noMorePages && !filters.movieAdapter.loading);
        // Twelve distinct, non-null titles show that no page was added twice and that no loading
        // placeholder was left in the list.
        assertEquals(12, filters.resultItems.size());
        assertEquals(12, new HashSet<>(titles(filters.resultItems)).size());
        assertFalse(filters.resultItems.contains(null));
        assertEquals(3, filters.pageCount);
        assertEquals("a", ((TextView) filters.findViewById(R.id.TxtTitleToolbar_ActFilters)).getText().toString());

        filters.searchFilmEdit.setText("zzz");
        // Here the search is run from the button rather than the keyboard action.
        filters.findViewById(R.id.LinBtnSearch_ActSearchFilm).performClick();
        AppHost.runUntil(() -> popup() != null && popup().isShowing(), 10000);
        assertTrue(filters.resultItems.isEmpty());
        // With nothing matching, the list stays empty and the popup's title is the Txt327 string.
        assertEquals(filters.getString(R.string.Txt327),
                ((TextView) popup().getContentView().findViewById(R.id.PopupShowMsg_TxtTitle)).getText().toString());

        filters.searchFilmEdit.setText("");
        filters.findViewById(R.id.LinBtnSearch_ActSearchFilm).performClick();
        // An empty query is refused with a toast.
        assertEquals("لطفا متنی جهت جستجو وارد نمایید", ShadowToast.getTextOfLatestToast());
    }
}
