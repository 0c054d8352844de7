/*
 * Covers lists tied to an account or reached from the home's "more" buttons. These are genre
 * settings saved on the server, casts and cast search, collections, favourites and last viewed.
 * Logged-in cases make a new account on the stub server through AccountJobsTest, so each starts
 * with nothing stored for it. Checks can query the server directly with that account's phone and
 * token. Paged screens are driven to their end with scrollToEnd, each with its own end field, and
 * lists are compared in order.
 */
package com.brademex.madp2;

import static com.brademex.madp2.BrowseHomeTest.guestHome;
import static com.brademex.madp2.BrowseHomeTest.page;
import static com.brademex.madp2.BrowseHomeTest.popup;
import static com.brademex.madp2.BrowseHomeTest.screenOf;
import static com.brademex.madp2.BrowseHomeTest.started;
import static com.brademex.madp2.BrowseHomeTest.tapItem;
import static com.brademex.madp2.BrowseHomeTest.titles;
import static com.brademex.madp2.BrowseListsTest.FILMS;
import static com.brademex.madp2.BrowseListsTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.brademex.madp2.Acts.activity_casts;
import com.brademex.madp2.Acts.activity_casts_list;
import com.brademex.madp2.Acts.activity_collection_list;
import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_search_cast;
import com.brademex.madp2.Acts.activity_settings_genre_country;
import com.brademex.madp2.Acts.activity_show_collection_movies;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CastItem;
import unnamed.CinemaFragment;
import unnamed.CollectionListResponseHandler;
import unnamed.FavsFragment;
import unnamed.VitrinFragment;

/**
 * Genre/country settings, casts, collections, favourites and last viewed, run from the home screen
 * against the stubs/ server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseUserListsTest {

    /** Home, logged in as a new account; returns the account's phone and token too. */
    static activity_main newUserHome(String[] login) throws Exception {
        // The array is filled in place so the caller gets the phone and token along with the
        // screen, to query the server as that account.
        login[0] = AccountJobsTest.freshPhone();
        // The new-user reply is JSON whose token field is what the home and later queries log in
        // with.
        login[1] = new JSONObject(AccountJobsTest.newUser(login[0], "pw1234")).getString("token");
        return AccountJobsTest.home(login[0], login[1]);
    }

    static List<String> names(List<?> casts) {
        List<String> out = new ArrayList<>();
        for (Object o : casts) {
            // Unlike titles, no null check: every entry must be a CastItem.
            out.add(((CastItem) o).title);
        }
        return out;
    }

    @Test
    public void hiddenGenresAreSavedOnTheServerAndLeftOut() throws Exception {
        String[] login = new String[2];
        activity_main main = newUserHome(login);
        main.findViewById(R.id.TxtGenreSettings_Main).performClick();
        activity_settings_genre_country settings = AppHost.followNext(5000);
        // genreFlags is set once the settings reply is handled; the popup cannot be read before
        // that.
        AppHost.runUntil(() -> settings.genreFlags != null, 10000);
        settings.findViewById(R.id.BtnSelecteGenre_ActSGC).performClick();
        View content = popup().getContentView();
        ListView list = content.findViewById(R.id.PopupListV_list_view);
        assertEquals(6, list.getCount());
        // Genre 2 starts ticked and is unticked to hide it.
        assertTrue(list.isItemChecked(2));
        list.setItemChecked(2, false);
        content.findViewById(R.id.PopupListV_BtnOk).performClick();
        // After OK the label shows the hidden genre's name.
        assertEquals("Comedy", ((TextView) settings.findViewById(R.id.TxtGenre_ActSGC)).getText().toString());
        String query = "app-plus/video.php?key=k&action=list_genre_country&user_name=" + login[0] + "&token=" + login[1];
        // The save reaches the server asynchronously, so the server's own list is polled until the
        // third genre's checked value is "F". A reply that fails to parse counts as not yet.
        AppHost.runUntil(() -> {
            try {
                return new JSONArray(new JSONObject(AccountJobsTest.get(query)).getString("genre")).getJSONObject(2).getString("checked").equals("F");
            } catch (Exception e) {
                return false;
            }
        }, 10000);
        // runUntil's result is not checked above, so this read makes a timeout fail the test.
        assertEquals("F", new JSONArray(new JSONObject(AccountJobsTest.get(query)).getString("genre")).getJSONObject(2).getString("checked"));
        // Settings is closed first so the cinema page loads after the change is saved.
        settings.finish();

        // The cinema list (which sends the hidden genres) leaves out the comedies, and its genre popup too.
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Cinema_Main);
        AppHost.settle(100);
        CinemaFragment cinema = page(main, CinemaFragment.class);
        scrollToEnd(cinema.allRecycler, () -> cinema.allFinished);
        List<String> films = new ArrayList<>(FILMS);
        // The two titles left out are the ones the hidden genre covers, and the rest keep their
        // FILMS order.
        films.removeAll(Arrays.asList("Moon Bakery", "Paper Rockets"));
        assertEquals(films, titles(cinema.allMovies));
        cinema.getView().findViewById(R.id.RelGenre_FrCinema).performClick();
        RecyclerView genres = popup().getContentView().findViewById(R.id.PopupPlayList_Recycler);
        // One of the six genres is hidden, so the popup lists five.
        assertEquals(5, genres.getAdapter().getItemCount());
    }

    @Test
    public void castsArePagedSearchedByNameAndShowTheirBiographyAndTitles() throws Exception {
        activity_main main = guestHome();
        View home = page(main, VitrinFragment.class).getView();
        home.findViewById(R.id.RelBtnMoreCasts_Frg3).performClick();
        activity_casts_list casts = AppHost.followNext(5000);
        // The end field is isLoading, taken as it stands, together with no load in flight.
        scrollToEnd(casts.castRecycler, () -> casts.isLoading && !casts.castAdapter.loading);
        assertEquals(Arrays.asList("Lena Moor", "Omid Karimi", "Kenji Sato", "Claire Dubois", "Min-ji Park", "Tom Hale"), names(casts.castList));
        // Tapping the first cast opens activity_casts for it, which pages that cast's titles.
        tapItem(casts.castRecycler, 0);
        activity_casts cast = AppHost.followNext(5000);
        scrollToEnd(cast.castRecycler, () -> cast.isLoading && !cast.castAdapter.loading);
        assertTrue(AppHost.screenText(cast).contains("Lena Moor"));
        assertEquals(Arrays.asList("Harbor Storm", "Border Line", "The Silent Harbor"), titles(cast.castList));
        // The load-more button of the cast screen shows a popup.
        cast.loadMoreButton.performClick();
        assertTrue(popup().isShowing());

        home.findViewById(R.id.RelSearchCast_Frg3).performClick();
        activity_search_cast search = AppHost.followNext(5000);
        // Searching with no name is refused with a toast before any request.
        search.findViewById(R.id.LinBtnSearch_ActSerachCast).performClick();
        assertEquals("لطفا نام بازیگر را جهت جستجو وارد نمایید", ShadowToast.getTextOfLatestToast());
        search.searchInput.setText("ar");
        search.findViewById(R.id.LinBtnSearch_ActSerachCast).performClick();
        // "ar" matches two of the six names.
        scrollToEnd(search.resultList, () -> search.endReached && !search.adapter.loading);
        assertEquals(Arrays.asList("Omid Karimi", "Min-ji Park"), names(search.items));
    }

    @Test
    public void collectionsThenACollectionsTitlesPaged() throws Exception {
        activity_main main = guestHome();
        page(main, VitrinFragment.class).getView().findViewById(R.id.RelBtnMoreCollection_Frg3).performClick();
        activity_collection_list collections = AppHost.followNext(5000);
        AppHost.runUntil(() -> AppHost.screenText(collections).contains("Crime picks"), 10000);
        assertTrue(AppHost.screenText(collections).contains("Harbor trilogy"));
        // Position 2 is the collection whose title the next screen shows.
        tapItem(collections.collectionRecycler, 2);
        activity_show_collection_movies titles = AppHost.followNext(5000);
        assertTrue(AppHost.screenText(titles).contains("Crime picks"));
        scrollToEnd(titles.recycler, () -> titles.allLoaded && !titles.adapter.loading);
        assertEquals(Arrays.asList("Red Ledger", "Seoul Files", "Border Line", "Paris Night Shift", "The Silent Harbor"),
                titles(titles.items));
    }

    @Test
    public void aFailedPageStopsLoadingAndDropsItsLoadingRow() throws Exception {
        activity_main main = guestHome();
        page(main, VitrinFragment.class).getView().findViewById(R.id.RelBtnMoreCollection_Frg3).performClick();
        activity_collection_list collections = AppHost.followNext(5000);
        AppHost.runUntil(() -> AppHost.screenText(collections).contains("Crime picks"), 10000);
        // A copy of the list before the failures, for comparing after each handled reply.
        List<Object> shown = new ArrayList<Object>(collections.collectionList);
        // The cases are a JSON reply with state_all "F", a reply that is not JSON, and a network
        // error.
        String[] replies = {"{\"state_all\":\"F\",\"msg\":\"Try later\"}", "Service Unavailable", null};
        for (String reply : replies) {
            // Each round first puts the screen in a loading state, with the flag set, the helper's
            // loading row added and the spinner on. The handler must then undo all three.
            collections.collectionAdapter.loading = true;
            collections.collectionAdapter.helper.loadMore();
            collections.swipeRefresh.setRefreshing(true);
            // A new handler per round, so no state carries over between the cases.
            CollectionListResponseHandler handler = new CollectionListResponseHandler(collections, collections);
            if (reply != null) {
                handler.onResponse(reply);
                // Equality with the copy shows the loading row that loadMore added has been
                // removed again and nothing else changed.
                assertEquals(shown, collections.collectionList);
            } else {
                handler.onErrorResponse(new VolleyError());
            }
            assertFalse(collections.collectionAdapter.loading);
            assertFalse(collections.swipeRefresh.isRefreshing());
        }
    }

    @Test
    public void favouritesAskToLogInThenListTheUsersTitlesPaged() throws Exception {
        activity_main guest = guestHome();
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Favs_Main);
        AppHost.settle(100);
        // loginLayout is a static field on FavsFragment, so it reflects the page last built.
        assertEquals(View.VISIBLE, FavsFragment.loginLayout.getVisibility());
        page(guest, FavsFragment.class).BtnLogin.performClick();
        assertEquals(activity_login.class.getName(), screenOf(started()));

        String phone = AccountJobsTest.freshPhone();
        String token = new JSONObject(AccountJobsTest.newUser(phone, "pw1234")).getString("token");
        // Favourites are added straight on the server by id, before the logged-in home is built,
        // so the page finds them on its first load.
        for (String id : new String[] {"1", "3", "12", "14", "5"}) {
            AccountJobsTest.get("app-plus/favs.php?key=k&action=new&user_name=" + phone + "&token=" + token + "&video_id=" + id);
        }
        activity_main main = AccountJobsTest.home(phone, token);
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Favs_Main);
        AppHost.settle(100);
        // Logged in, the same static layout is hidden.
        assertEquals(View.GONE, FavsFragment.loginLayout.getVisibility());
        scrollToEnd(FavsFragment.RecyclerCinema, () -> FavsFragment.isEnd && !FavsFragment.MovieCinema.loading);
        // The five ids split into three films and two series.
        assertEquals(Arrays.asList("Harbor Lights", "Night Train to Kerman", "The Silent Harbor"), titles(FavsFragment.MovieCinemaList));
        assertEquals(Arrays.asList("Star Ferry", "Seoul Files"), titles(FavsFragment.MovieSeryalList));
    }

    @Test
    public void lastViewedListsTheOpenedTitlesNewestFirstPaged() throws Exception {
        activity_main main = guestHome();
        View home = page(main, VitrinFragment.class).getView();
        RecyclerView films = home.findViewById(R.id.Recycler_NewMovie_Frg3);
        for (int i = 0; i < 5; i++) {
            // Each opened title is recorded as viewed. followNext launches its details and finish
            // closes it before the next tap.
            tapItem(films, i);
            AppHost.followNext(5000).finish();
        }
        home.findViewById(R.id.RelLastView_Fr3).performClick();
        activity_last_movie_view last = AppHost.followNext(5000);
        scrollToEnd(last.recyclerView2, () -> last.isLoading && !last.moviesAdapter2.loading);
        // Titles opened later come first, so the expected list is the first five films in reverse.
        List<String> opened = new ArrayList<>(FILMS.subList(0, 5));
        java.util.Collections.reverse(opened);
        assertEquals(opened, titles(last.items2));
    }
}
