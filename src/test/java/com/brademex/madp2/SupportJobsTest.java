/*
 * Runs the support screens from the home drawer against the test server: the ticket list and a
 * closed ticket's thread, a new ticket and its field checks, a reply added to a thread, the
 * off-filter list opening a news page, and the night-mode switch. Helpers seed a fresh account
 * with at most one ticket, open the ticket list, map ticket rows to their titles or bodies, and
 * click a recycler row whichever holder type it uses. Every wait polls with AppHost.runUntil
 * because the screens load their pages in the background.
 */
package com.brademex.madp2;

import static com.brademex.madp2.AccountJobsTest.click;
import static com.brademex.madp2.AccountJobsTest.follow;
import static com.brademex.madp2.AccountJobsTest.freshPhone;
import static com.brademex.madp2.AccountJobsTest.get;
import static com.brademex.madp2.AccountJobsTest.home;
import static com.brademex.madp2.AccountJobsTest.popupText;
import static com.brademex.madp2.AccountJobsTest.toastIs;
import static com.brademex.madp2.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_off_filtershekan;
import com.brademex.madp2.Acts.activity_send_tiket;
import com.brademex.madp2.Acts.activity_show_news;
import com.brademex.madp2.Acts.activity_show_tiket;
import com.brademex.madp2.Acts.activity_splash;
import com.brademex.madp2.Acts.activity_tikets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.SerialItemHolder;
import unnamed.TicketItem;
import unnamed.TicketListHolder;
import unnamed.VideoItem;

/**
 * The support jobs (tickets, a new ticket, replies), the off-filter list and night mode, run from
 * the home screen's drawer as a user runs them against the stubs/ server.
 */
@RunWith(RobolectricTestRunner.class)
public class SupportJobsTest {

    /** Home, logged in as a new account; with messages, it owns one ticket holding them. */
    static activity_main homeWithTicket(String... messages) throws Exception {
        // A new phone number on every call keeps each test's tickets apart on the shared server.
        String phone = freshPhone();
        String token = new JSONObject(AccountJobsTest.newUser(phone, "pw1234")).getString("token");
        String ticket = "";
        for (String m : messages) {
            // The first send goes out with an empty child_id and so starts a ticket; later sends
            // carry that ticket's id and join its thread.
            String reply = get("app-plus/ticket.php?key=k&action=send&user_name=" + phone + "&tit=Help&child_id="
                    + ticket + "&des=" + URLEncoder.encode(m, "UTF-8"));
            // Only the first reply sets the id, and stripping every non-digit turns a reply such
            // as "ticket 12 sent" into "12". With no messages the loop never runs, and the account
            // owns no ticket.
            ticket = ticket.isEmpty() ? reply.replaceAll("\\D", "") : ticket;
        }
        return home(phone, token);
    }

    static activity_tikets tickets(activity_main home) throws Exception {
        click(home, R.id.TxtTickets_Main);
        return follow(activity_tikets.class);
    }

    /**
     * Each row is cast to TicketItem, so rows of any other type throw. A null row stays null,
     * which lets callers wait until no null rows remain.
     */
    static List<String> texts(List<?> items, boolean bodies) {
        List<String> out = new ArrayList<>();
        for (Object o : items) {
            out.add(o == null ? null : bodies ? ((TicketItem) o).body : ((TicketItem) o).title);
        }
        return out;
    }

    static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) {
        // The scroll asks for the row to be laid out, and the settle lets that layout pass run. A
        // row still unbound after it leaves holder null, and the click below then fails with a
        // NullPointerException.
        list.scrollToPosition(position);
        AppHost.settle(100);
        // Ticket rows use TicketListHolder and off-filter rows use SerialItemHolder; both expose
        // mainLayout, which takes the row's click.
        Object holder = list.findViewHolderForAdapterPosition(position);
        (holder instanceof TicketListHolder ? ((TicketListHolder) holder).mainLayout : ((SerialItemHolder) holder).mainLayout).performClick();
    }

    @Test
    public void ticketsArePagedAndAClosedOneShowsItsThread() throws Exception {
        // This account is seeded on the server with five tickets, so the test logs in with it
        // instead of signing up.
        String token = new JSONObject(get("app-plus/users.php?key=k&action=login&user_name=09120000001&pass=pass1111")).getString("token");
        activity_tikets list = tickets(home("09120000001", token));
        // five tickets at four a page: the second page comes on scrolling, newest first
        assertTrue(AppHost.runUntil(() -> texts(list.items, false).size() == 5 && !list.items.contains(null), 20000));
        assertEquals("[Login on TV, Request: Harbor Storm in 1080p, Account question, Playback stops, "
                + "Please add subtitles to Paper Rockets]", texts(list.items, false).toString());
        assertTrue(AppHost.screenText(list).contains("Login on TV"));
        // Position 3 in the newest-first order is "Playback stops", the closed ticket whose thread
        // holds two messages.
        clickRow(list.recyclerView, 3);
        activity_show_tiket thread = follow(activity_show_tiket.class);
        assertTrue(AppHost.runUntil(() -> thread.messages.size() == 2, 20000));
        assertTrue(AppHost.screenText(thread).contains("Stops at minute"));
        assertTrue(AppHost.screenText(thread).contains("Fixed, try again."));
        // closed: no reply offered
        assertEquals(View.VISIBLE, thread.findViewById(R.id.TxtMsgCloseTiket_ActShowTiket).getVisibility());
        assertEquals(View.GONE, thread.findViewById(R.id.LinBtnSendAnswer_ActShowTiket).getVisibility());
    }

    @Test
    public void newTicketRefusesEmptyFieldsThenIsSentAndListed() throws Exception {
        // The account has no tickets, so the only ticket that can appear on the list is the one
        // this test sends.
        activity_tikets list = tickets(homeWithTicket());
        // The settle lets the list screen finish starting before its new-ticket button is pressed.
        AppHost.settle(500);
        click(list, R.id.LinBtnNewTiket_ActTikets);
        activity_send_tiket send = follow(activity_send_tiket.class);
        type(send, R.id.EditTxtDes_ActSendTiket, "My account shows unpaid");
        // No subject is picked yet, so the first toast shows and nothing is sent.
        click(send, R.id.LinBtnSubmit_ActSendTiket);
        assertTrue(toastIs("لطفا موضوع پیام را انتخاب نمایید"));
        click(send, R.id.TxtAcc_AST);
        // Blank text after a subject is picked gets the second toast, so spaces alone count as an
        // empty message.
        type(send, R.id.EditTxtDes_ActSendTiket, "  ");
        click(send, R.id.LinBtnSubmit_ActSendTiket);
        assertTrue(toastIs("لطفا متن پیام را وارد نمایید"));
        type(send, R.id.EditTxtDes_ActSendTiket, "My account shows unpaid");
        click(send, R.id.LinBtnSubmit_ActSendTiket);
        assertTrue(AppHost.runUntil(() -> popupText().matches("Your ticket number \\d+ was sent"), 20000));
        // The popup's OK leaves the send screen for a new ticket list, which then loads the ticket
        // that was just sent.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.PopupShowMsg_BtnOk).performClick();
        activity_tikets again = follow(activity_tikets.class);
        // The subject picked with TxtAcc_AST has this string's text, and the check expects that
        // text as the new ticket's title on the list.
        String subject = send.getString(R.string.Txt347);
        assertTrue(AppHost.runUntil(() -> texts(again.items, false).contains(subject), 20000));
    }

    @Test
    public void replyIsSentAndShowsOnTheThreadsNextPage() throws Exception {
        // The four messages all go into one ticket, so the list shows a single row.
        activity_tikets list = tickets(homeWithTicket("one", "two", "three", "four"));
        assertTrue(AppHost.runUntil(() -> list.items.size() == 1, 20000));
        clickRow(list.recyclerView, 0);
        activity_show_tiket thread = follow(activity_show_tiket.class);
        assertTrue(AppHost.runUntil(() -> thread.messages.size() == 4, 20000));
        click(thread, R.id.LinBtnSendAnswer_ActShowTiket);
        activity_send_tiket send = follow(activity_send_tiket.class);
        type(send, R.id.EditTxtDes_ActSendTiket, "five");
        click(send, R.id.LinBtnSubmit_ActSendTiket);
        assertTrue(AppHost.runUntil(() -> popupText().equals("Your answer was sent"), 20000));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.PopupShowMsg_BtnOk).performClick();
        // The popup's OK opens the thread again as a new screen, which must page through to reach
        // the fifth message.
        activity_show_tiket shown = follow(activity_show_tiket.class);
        // four messages a page: the reply is the first of page two
        assertTrue(AppHost.runUntil(() -> texts(shown.messages, true).toString().equals("[one, two, three, four, five]"), 20000));
    }

    @Test
    public void offFilterListIsPagedAndAnItemOpensItsPage() throws Exception {
        // A guest home is enough here, because the off-filter list needs no login.
        activity_main home = home("", "");
        click(home, R.id.TxtOffFilter_Main);
        activity_off_filtershekan off = follow(activity_off_filtershekan.class);
        List<String> titles = new ArrayList<>();
        // The titles are rebuilt on every poll because the item list may still be growing between
        // polls.
        assertTrue(AppHost.runUntil(() -> {
            titles.clear();
            off.items.forEach(v -> titles.add(((VideoItem) v).title));
            return titles.size() == 5;
        }, 20000));
        AppHost.settle(3000);
        assertEquals("[Border Line, Moon Bakery, Red Ledger, Harbor Lights, The Silent Harbor]", titles.toString());
        // Row 1 is "Moon Bakery". Its click starts the news screen with the item's description and
        // link as extras, and that intent is then started by hand to check the page.
        clickRow(off.recyclerView, 1);
        Intent open = AppHost.nextStarted();
        assertEquals(activity_show_news.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("des").startsWith("A bakery that only opens"));
        assertTrue(open.getStringExtra("link").contains("media/sample-clip.wav"));
        activity_show_news page = AppHost.start(activity_show_news.class, open);
        assertTrue(AppHost.screenText(page).contains("Moon Bakery"));
    }

    @Test
    public void nightModeSwitchIsSavedAndTheOpenScreenTakesTheNightTheme() throws Exception {
        List<Activity> created = new ArrayList<>();
        // The callbacks are registered before the boot, so every activity created afterwards lands
        // in created, including the one rebuilt for night mode.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
            public void onActivityStarted(Activity a) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        try {
            AppHost.bootAppWithServer();
            ActivityController<activity_splash> splash = AppHost.build(activity_splash.class, null).setup();
            activity_main home = follow(activity_main.class);
            splash.destroy(); // it finished: Android destroys it
            // The day colour is read before the switch so that it can be compared with the night
            // screen's colour.
            int day = home.getResources().getColor(R.color.BgListViewAc);
            click(home, R.id.TxtNightMode_Main);
            // saved for the splash's next start (StartTest), and the open screen is made again at night
            assertEquals("1", AccountJobsTest.prefs().getString("nightmode", ""));
            // Recreating the open screen makes a new activity, and waiting until the newest
            // created one is no longer home catches it.
            assertTrue(AppHost.runUntil(() -> created.get(created.size() - 1) != home, 5000));
            Activity night = created.get(created.size() - 1);
            assertTrue(isNight(night));
            assertTrue(day != night.getResources().getColor(R.color.BgListViewAc));
        } finally {
            // The default night mode is process-wide and AppConfig is static, so both are put back
            // even when a check fails. Otherwise later tests would start in night mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            AppConfig.nightMode = AppConfig.themeMode = "";
        }
    }

    static boolean isNight(Activity a) {
        // Only the night bits of uiMode are compared, so the other mode bits don't affect the
        // result.
        return (a.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
