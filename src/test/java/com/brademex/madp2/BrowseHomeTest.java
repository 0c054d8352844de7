/*
 * Drives the home screen as a guest in Robolectric and checks which screen each tap starts and the
 * extras it carries. The static helpers here are shared by the other browse tests. guestHome
 * builds a filled home, and page finds a fragment by type. tapItem lays a row out so it can be
 * clicked. started and screenOf read the next started intent without launching it. titles, pull
 * and popup read a list's titles, fire a refresh and fetch the newest popup. Replies come from the
 * stub server, so each assert follows a wait or a settle through AppHost.
 */
package com.brademex.madp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.Acts.activity_casts;
import com.brademex.madp2.Acts.activity_category_country;
import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_get_free_acc;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_show_collection_movies;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.CinemaFragment;
import unnamed.FavsFragment;
import unnamed.HomeResponseHandler;
import unnamed.SeriesFragment;
import unnamed.VideoItem;
import unnamed.VitrinFragment;

/**
 * The home screen's browsing jobs, run as a user runs them against the stubs/ server: its rows and
 * buttons each open their screen, and the drawer and the bottom navigation switch the pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseHomeTest {

    /** The home screen of a guest, once the home reply has filled it. */
    static activity_main guestHome() throws Exception {
        activity_main main = AccountJobsTest.home("", "");
        // The new-movies row stays empty until the home reply is handled, so it serves as the sign
        // that every home row has been filled.
        RecyclerView row = page(main, VitrinFragment.class).getView().findViewById(R.id.Recycler_NewMovie_Frg3);
        // Waiting for at least one item keeps callers from reading rows that are still empty;
        // 20000 is the limit passed to AppHost.
        AppHost.runUntil(() -> row.getAdapter().getItemCount() > 0, 20000);
        return main;
    }

    /**
     * Walks the fragments the activity's support fragment manager currently holds and returns the
     * first of the given type. It returns null when none is attached yet, and callers dereference
     * the result at once, so the page must already have been shown.
     */
    static <T extends Fragment> T page(activity_main main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the row's item at the position (laid out first, as on screen). */
    static void tapItem(RecyclerView row, int position) {
        // Scrolling first makes the position part of the next layout pass, even if it lies past
        // the visible items.
        row.scrollToPosition(position);
        // Without an explicit measure and layout, no view holder is bound under Robolectric.
        // findViewHolderForAdapterPosition would then return null and the click below would throw
        // NullPointerException.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 1920);
        row.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The intent the app started, or null; the started screen itself is left unopened. */
    static Intent started() {
        // The short settle lets posted work from the tap run before the started intent is read.
        AppHost.settle(100);
        return AppHost.nextStarted();
    }

    static String screenOf(Intent intent) {
        // A null intent maps to null, so an assertEquals against a class name fails with a message
        // instead of a NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static List<String> titles(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            // Null entries stay null instead of being cast, so a list holding a placeholder still
            // compares. Any other entry must be a VideoItem or the cast throws ClassCastException.
            out.add(o == null ? null : ((VideoItem) o).title);
        }
        return out;
    }

    /** A pull to refresh, as the gesture ends: the layout tells its listener. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // The listener is a private field of the androidx layout, read by reflection. A library
        // that renames it makes this throw NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // Calling onRefresh directly skips the drag and the spinner animation. If the page never
        // set a listener, the value is null and the call below throws.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    static PopupWindow popup() {
        // Robolectric's shadow application keeps the most recently shown popup window; this is
        // null until one has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void homeRowsAndButtonsOpenTheirScreens() throws Exception {
        activity_main main = guestHome();
        View home = page(main, VitrinFragment.class).getView();
        String text = AppHost.screenText(main);
        // Each string comes from the stub server's home reply and is matched as a substring of all
        // the screen's text. The assert message names the missing one.
        for (String shown : new String[] {"Welcome to the local test server.", "Action", "South Korea", "Harbor Storm",
                "Paris Night Shift", "Crime picks", "Lena Moor", "Subtitles for every episode"}) {
            assertTrue(shown, text.contains(shown));
        }

        // Each tap is paired with the intent read right after it, so the checks must keep this
        // tap-then-read order.
        home.findViewById(R.id.Img1_cnt).performClick();
        Intent banner = started();
        assertEquals(activity_category_country.class.getName(), screenOf(banner));
        assertEquals("1", banner.getStringExtra("cat"));
        // The extra is the value the stub reply holds for the tapped item, not its position:
        // position 1 of the genre row gives "2".
        tapItem(home.findViewById(R.id.RecyclerGenre_Frg3), 1);
        Intent genre = started();
        assertEquals(activity_filters.class.getName(), screenOf(genre));
        assertEquals("2", genre.getStringExtra("genre"));
        tapItem(home.findViewById(R.id.Recycler_NewMovie_Frg3), 0);
        Intent film = started();
        assertEquals(activity_detials_video.class.getName(), screenOf(film));
        assertEquals("10", film.getStringExtra("videoid"));
        tapItem(home.findViewById(R.id.Recycler_Collection_Frg3), 2);
        Intent collection = started();
        assertEquals(activity_show_collection_movies.class.getName(), screenOf(collection));
        assertEquals("3", collection.getStringExtra("id"));
        tapItem(home.findViewById(R.id.RecyclerCast_Frg3), 0);
        assertEquals(activity_casts.class.getName(), screenOf(started()));
        // A tapped theme starts a screen whose SearchKey extra is that theme's title.
        tapItem(home.findViewById(R.id.Recycler_Mazamin_Frg3), 1);
        assertEquals("Subtitles for every episode", started().getStringExtra("SearchKey"));

        // The free-account button opens its (votes) screen, as the server sends no link for it.
        home.findViewById(R.id.RelGetFreeAcc_Frg3).performClick();
        assertEquals(activity_get_free_acc.class.getName(), screenOf(started()));
        // The channel button starts an intent whose data is the link taken from the server's
        // reply.
        home.findViewById(R.id.RelTlgChannel_Frg3).performClick();
        assertEquals("https://t.me/madp2_local", started().getDataString());

        // "More" of the themes asks the server for them and lists them in a popup.
        home.findViewById(R.id.RelBtnMoreMazamin_Frg3).performClick();
        // The popup shows only after the server answers, hence the wait. popup() is checked for
        // null first, because it has none until then.
        AppHost.runUntil(() -> popup() != null && popup().isShowing(), 10000);
        RecyclerView themes = popup().getContentView().findViewById(R.id.PopupPlayList_Recycler);
        // The stub server sends three themes.
        assertEquals(3, themes.getAdapter().getItemCount());
    }

    @Test
    public void drawerAndBottomNavigationSwitchPagesAndShareTheServersLinks() throws Exception {
        activity_main main = guestHome();
        main.findViewById(R.id.TxtCinema_Main).performClick();
        // The longer settle after the first switch gives the fragment transaction time to commit
        // before isVisible is read.
        AppHost.settle(500);
        // isVisible needs the fragment added, not hidden and with its view attached and shown. It
        // tells the shown page from the ones kept but hidden.
        assertTrue(page(main, CinemaFragment.class).isVisible());
        assertFalse(page(main, VitrinFragment.class).isVisible());
        main.findViewById(R.id.TxtSeries_Main).performClick();
        AppHost.settle(200);
        assertTrue(page(main, SeriesFragment.class).isVisible());
        main.findViewById(R.id.TxtFavs_Main).performClick();
        AppHost.settle(200);
        assertTrue(page(main, FavsFragment.class).isVisible());
        // bottomNavigation is static on activity_main and is driven here as the bar of this test's
        // only home.
        activity_main.bottomNavigation.setSelectedItemId(R.id.Nav_Vitrin_Main);
        AppHost.settle(200);
        assertTrue(page(main, VitrinFragment.class).isVisible());
        assertFalse(page(main, FavsFragment.class).isVisible());

        main.findViewById(R.id.TxtInstagram_Main).performClick();
        assertEquals("https://instagram.com/madp2_local", started().getDataString());
        main.findViewById(R.id.TxtShare_Main).performClick();
        // The share tap starts a chooser, which wraps the real send intent as EXTRA_INTENT; the
        // text is read from that inner intent.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Watch films and series with this app: http://127.0.0.1/", share.getStringExtra(Intent.EXTRA_TEXT));
        main.findViewById(R.id.TxtGenreSettings_Main).performClick();
        // The settings screen is matched by its class name as a string.
        assertEquals("com.brademex.madp2.Acts.activity_settings_genre_country", screenOf(started()));
    }

    @Test
    public void homeWithNoAdAndNoSocialLinksStillFillsItsRows() throws Exception {
        activity_main main = guestHome();
        VitrinFragment home = page(main, VitrinFragment.class);
        // The counts are taken before the reply is handled a second time. The asserts below then
        // show that the handler appends rows to the existing ones rather than replacing them.
        int genres = home.genreItems.size(), series = home.newSerieItems.size();
        JSONObject reply = new JSONObject(AccountJobsTest.get("app-plus/video.php?key=k&action=vitrin"));
        // Both fields are set to the string "[]", so the handler meets no ad and no social link
        // but still reads the rest of the reply.
        reply.put("ads", "[]").put("sosial_ids", "[]");
        // The reply as the request hands it over (its bytes read as Latin-1).
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        new HomeResponseHandler(home, main).onResponse(new String(bytes, StandardCharsets.ISO_8859_1));
        // For example, six genres before the call make twelve after it.
        assertEquals(2 * genres, home.genreItems.size());
        assertEquals(2 * series, home.newSerieItems.size());
    }
}
