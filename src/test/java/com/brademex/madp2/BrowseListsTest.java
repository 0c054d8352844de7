/*
 * Exercises the cinema and series pages of the home screen and the category/country screen. Each
 * grid is scrolled until its list reports the last page, and the loaded titles are compared in
 * order with the stub server's data. FILMS is the full movie list and is reused by the user-list
 * tests, and scrollToEnd is the shared way to drive paging. Pages are switched through
 * activity_main's static bottomNavigation, and list state is read straight from the fragments' and
 * activities' fields.
 */
package com.brademex.madp2;

import static com.brademex.madp2.BrowseHomeTest.guestHome;
import static com.brademex.madp2.BrowseHomeTest.page;
import static com.brademex.madp2.BrowseHomeTest.popup;
import static com.brademex.madp2.BrowseHomeTest.pull;
import static com.brademex.madp2.BrowseHomeTest.screenOf;
import static com.brademex.madp2.BrowseHomeTest.started;
import static com.brademex.madp2.BrowseHomeTest.tapItem;
import static com.brademex.madp2.BrowseHomeTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_category_country;
import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.CinemaFragment;
import unnamed.SeriesFragment;
import unnamed.VitrinFragment;

/**
 * The cinema and series tabs and the category/country lists, run from the home screen against the
 * stubs/ server: tabs, paging to the last page, pull to refresh, filter popups, a title's details.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseListsTest {
    /**
     * These are the ten films in the order the all-films list reaches after paging. Other tests
     * build their expectations from it by removing titles or taking the first five.
     */
    static final List<String> FILMS = Arrays.asList("Little Lantern", "Harbor Storm", "Static Horizon", "Moon Bakery",
            "Red Ledger", "Harbor Lights", "Clockwork Garden", "Night Train to Kerman", "Paper Rockets", "The Silent Harbor");

    /** Scrolls the grid to its end, as a user does, until the list says it is done. */
    static void scrollToEnd(RecyclerView grid, BooleanSupplier done) {
        // Each poll scrolls to the last loaded position, which is what lets the list ask for its
        // next page. The condition is checked only after the scroll, and 40000 is the limit given
        // to runUntil.
        AppHost.runUntil(() -> {
            // The scroll is skipped while the adapter is empty, since the last position would be
            // -1.
            if (grid.getAdapter().getItemCount() > 0) {
                grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            }
            // The caller's supplier picks the field that marks the end of the list, and that field
            // differs from screen to screen.
            return done.getAsBoolean();
        }, 40000);
    }

    @Test
    public void cinemaTabsPageToTheLastPageRefreshAndOpenTitles() throws Exception {
        activity_main main = guestHome();
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Cinema_Main);
        AppHost.settle(100);
        CinemaFragment cinema = page(main, CinemaFragment.class);
        // Waiting for the first page and for no load in flight keeps the pull from overlapping the
        // first-page request.
        AppHost.runUntil(() -> cinema.allMovies.size() >= 4 && !cinema.allAdapter.loading, 20000);
        // Paging to the end after a refresh must still give each film once and in order. A refresh
        // that appended instead of starting over would fail the next check.
        pull(cinema.allSwipe);
        scrollToEnd(cinema.allRecycler, () -> cinema.allFinished);
        assertEquals(FILMS, titles(cinema.allMovies));
        // Once the list is finished, scrolling to the end again and settling for three seconds
        // must neither request another page nor change the list.
        int lastPage = cinema.allPage;
        cinema.allRecycler.scrollToPosition(9);
        AppHost.settle(3000);
        assertEquals(FILMS, titles(cinema.allMovies));
        assertEquals(lastPage, cinema.allPage);

        cinema.getView().findViewById(R.id.LinDubM_FrCinema).performClick();
        // The dubbed tab has its own grid and its own end flag, so it is paged on its own.
        scrollToEnd(cinema.dubRecycler, () -> cinema.dubFinished);
        assertEquals(Arrays.asList("Harbor Storm", "Moon Bakery", "Clockwork Garden", "The Silent Harbor"), titles(cinema.dubMovies));
        // Position 1 of the dubbed list opens details with videoid "7", the id the stub server
        // gives that title.
        tapItem(cinema.dubRecycler, 1);
        Intent details = started();
        assertEquals(activity_detials_video.class.getName(), screenOf(details));
        assertEquals("7", details.getStringExtra("videoid"));

        cinema.getView().findViewById(R.id.RelGenre_FrCinema).performClick();
        // The genre popup is read without a wait, unlike the home's themes popup: its six entries
        // are already on hand.
        RecyclerView genres = popup().getContentView().findViewById(R.id.PopupPlayList_Recycler);
        assertEquals(6, genres.getAdapter().getItemCount());
        tapItem(genres, 3);
        Intent genre = started();
        assertEquals(activity_filters.class.getName(), screenOf(genre));
        // Position 3 of the popup gives genre "4".
        assertEquals("4", genre.getStringExtra("genre"));

        // Leaving the fourth tab for the first hides the fourth tab's list.
        cinema.getView().findViewById(R.id.LinNoSubM_FrCinema).performClick();
        cinema.getView().findViewById(R.id.LinAllM_FrCinema).performClick();
        assertEquals(View.GONE, cinema.noSubSwipe.getVisibility());
    }

    @Test
    public void aSecondHomeLeavesTheFirstHomesPagesTheirOwnLoadingRows() throws Exception {
        activity_main first = guestHome();
        // Selecting cinema then series makes the first home build both pages before a second home
        // exists.
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Cinema_Main);
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Series_Main);
        AppHost.settle(100);
        // A second home screen (one starts again after a log-out) makes pages of its own.
        AppHost.start(activity_main.class, null);
        // These selections build the second home's own cinema and series pages.
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Cinema_Main);
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Series_Main);
        AppHost.settle(100);
        // The fragments are looked up in the first home, so the loading rows checked below belong
        // to its pages and not to the second home's.
        CinemaFragment cinema = page(first, CinemaFragment.class);
        SeriesFragment series = page(first, SeriesFragment.class);
        View cinemaRow = cinema.getView().findViewById(R.id.RelLoadingMore);
        View seriesRow = series.getView().findViewById(R.id.RelLoadingMore);
        // Loading more in the first home shows its pages' own loading rows, and the replies hide them.
        cinema.allAdapter.onLoadMoreListener.loadMore();
        series.allAdapter.onLoadMoreListener.loadMore();
        assertEquals(View.VISIBLE, cinemaRow.getVisibility());
        assertEquals(View.VISIBLE, seriesRow.getVisibility());
        assertTrue(AppHost.runUntil(() -> cinemaRow.getVisibility() == View.GONE && seriesRow.getVisibility() == View.GONE, 20000));
    }

    @Test
    public void seriesTabsAndCountryPopup() throws Exception {
        activity_main main = guestHome();
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Series_Main);
        AppHost.settle(100);
        SeriesFragment series = page(main, SeriesFragment.class);
        // For this page the field used as the end mark is loadingFlag, taken as it stands.
        scrollToEnd(series.allRecycler, () -> series.loadingFlag);
        assertEquals(Arrays.asList("Paris Night Shift", "The Old Quarter", "Star Ferry", "Border Line", "Seoul Files", "Kitchen Kings"),
                titles(series.allItems));
        // The sub tab fills filterItems, with filterRefreshing as its end mark; two of the six
        // series are kept.
        series.getView().findViewById(R.id.LinSubM_Frg4).performClick();
        scrollToEnd(series.subRecycler, () -> series.filterRefreshing);
        assertEquals(Arrays.asList("Paris Night Shift", "Seoul Files"), titles(series.filterItems));

        series.getView().findViewById(R.id.Tab3_Frg4).performClick();
        // The country popup lists six countries.
        RecyclerView countries = popup().getContentView().findViewById(R.id.PopupPlayList_Recycler);
        assertEquals(6, countries.getAdapter().getItemCount());
        tapItem(countries, 1);
        Intent country = started();
        assertEquals(activity_filters.class.getName(), screenOf(country));
        // Position 1 of the popup gives country "102".
        assertEquals("102", country.getStringExtra("country"));
    }

    @Test
    public void categoryListsItsTitlesPagedAndFiltersSeriesByDub() throws Exception {
        activity_main main = guestHome();
        page(main, VitrinFragment.class).getView().findViewById(R.id.Img2_cnt).performClick();
        // Unlike started(), followNext launches the started screen so it can be driven.
        activity_category_country category = AppHost.followNext(5000);
        assertTrue(AppHost.screenText(category).contains("Drama"));
        scrollToEnd(category.cinemaRecycler, () -> category.movieAllLoaded);
        // Four of the ten films belong to this category.
        assertEquals(Arrays.asList("Harbor Storm", "Harbor Lights", "Night Train to Kerman", "The Silent Harbor"), titles(category.movieList));

        category.findViewById(R.id.Tab2_FrCinema).performClick();
        scrollToEnd(category.serieRecycler, () -> category.serieAllLoaded);
        assertEquals(Arrays.asList("Paris Night Shift", "The Old Quarter", "Seoul Files"), titles(category.serieList));
        // The sub/no-sub filter row is shown only on the series tab.
        assertEquals(View.VISIBLE, category.filterSubLayout.getVisibility());
        // Each filter click reloads serieList, so the list is paged to its end again.
        category.findViewById(R.id.LinSubM_FrCinema).performClick();
        scrollToEnd(category.serieRecycler, () -> category.serieAllLoaded);
        assertEquals(Arrays.asList("Paris Night Shift", "Seoul Files"), titles(category.serieList));
        category.findViewById(R.id.LinNoSubM_FrCinema).performClick();
        scrollToEnd(category.serieRecycler, () -> category.serieAllLoaded);
        // The two filters split the category's three series: two subtitled plus one not.
        assertEquals(Arrays.asList("The Old Quarter"), titles(category.serieList));
    }
}
