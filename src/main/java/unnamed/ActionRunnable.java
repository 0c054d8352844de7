/*
 * Bundles many small UI actions into one Runnable type. actionId picks a case in run, and target
 * supplies the activity, fragment or listener that the case acts on. Most cases reach an activity
 * or fragment through the target and ask it to load a page or its next page, printing any
 * exception. Cases 3 and 9 to 11 hide a layout, case 1 presses back and case 25 calls
 * showGenrePopup. Any id outside 0 to 26 runs a poll that keeps reposting itself on a fragment's
 * handler until a static flag turns true.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.brademex.madp2.Acts.activity_playlist;
import com.brademex.madp2.Acts.activity_playlist_show;
import com.brademex.madp2.Acts.activity_search_cast;
import com.brademex.madp2.Acts.activity_show_tiket;
import com.brademex.madp2.Acts.activity_splash;
import com.brademex.madp2.Acts.activity_tikets;

public final class ActionRunnable implements Runnable {
    /**
     * actionId selects the switch case in run. The type that target must have depends on that
     * case: a PlaylistListener for 0, a PlaylistShowHandler for 1 and 2, and a
     * PlaylistSheetFragment for any id above 26.
     */
    public final int actionId;
    public final Object target;

    public ActionRunnable(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case casts target to the type it expects, and a mismatch raises
        // ClassCastException. The try blocks catch and print it, but cases 1, 3, 7, 9, 10, 11, 25
        // and the default are not wrapped, so an exception there reaches whoever runs this
        // runnable.
        int i = this.actionId;
        Object t = this.target;

        switch (i) {
            case 0:
                try {
                    // The static loadMore receives the activity held by the listener, not the
                    // listener itself.
                    activity_playlist.loadMore(((PlaylistListener) t).activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 1:
                ((PlaylistShowHandler) t).activity.onBackPressed();
                break;

            case 2:
                try {
                    activity_playlist_show.loadMore(((PlaylistShowHandler) t).activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                ((activity_search_cast) t).loadingLayout.setVisibility(View.GONE);
                break;

            case 4:
                try {
                    activity_search_cast activity = ((SearchCastRefreshListener) t).activity;
                    int defaultType = activity_search_cast.DEFAULT_TYPE;
                    activity.loadPage(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                try {
                    // The listener's target must be an activity_show_tiket, and it serves as both
                    // the activity and the Context of a new FetchTicketsTask. A fresh task is
                    // built each time because an AsyncTask instance can execute only once.
                    activity_show_tiket activity = (activity_show_tiket) ((ErrorResponseListener) t).target;
                    new FetchTicketsTask(activity, activity).execute(new Void[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6:
                try {
                    activity_splash splashActivity = (activity_splash) ((ToggleClickListener) t).target;
                    int defaultValue = activity_splash.DEFAULT_VALUE;
                    // Unlike case 7, the splash activity is passed as its own context.
                    splashActivity.requestLogin(splashActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 7:
                SplashRequestListener listener = (SplashRequestListener) t;
                activity_splash splashActivity = listener.splash;
                Context context = listener.context;
                int defaultValue = activity_splash.DEFAULT_VALUE;
                // Passes the listener's stored context instead of the activity.
                splashActivity.requestLogin(context);
                break;

            case 8:
                try {
                    activity_tikets activity = ((TicketsCallback) t).activity;
                    int defaultPage = activity_tikets.DEFAULT_PAGE;
                    activity.loadTickets(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 9:
                ((ContentLoadListener) t).owner.contentLayout.setVisibility(View.GONE);
                break;

            case 10:
                ((LayoutVisibilityCallback) t).owner.bannerLayout.setVisibility(View.GONE);
                break;

            case 11:
                ((LayoutVisibilityCallback) t).owner.footerLayout.setVisibility(View.GONE);
                break;

            // Ids 12, 13 and 17 share this branch, and 16 makes the same call and also logs.
            case 12:
            case 13:
            case 17:
                try {
                    CinemaFragment fragment = ((CinemaActionListener) t).fragment;
                    fragment.loadPageForTab(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 14:
                try {
                    CinemaFragment fragment = ((CinemaActionListener) t).fragment;
                    // Cases 14 and 15 differ only in the method called: loadNextPageTab2 here and
                    // loadNextPageTab3 below.
                    fragment.loadNextPageTab2(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 15:
                try {
                    CinemaFragment fragment = ((CinemaActionListener) t).fragment;
                    fragment.loadNextPageTab3(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 16:
                try {
                    CinemaFragment fragment = ((CinemaActionListener) t).fragment;
                    fragment.loadPageForTab(fragment.getHostContext());
                    Log.d("fidsjfsidu", "Rub");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 18:
                try {
                    // Here target is the FavsFragment itself, not a listener, and the static
                    // loadNextPage takes only the host context.
                    FavsFragment.loadNextPage(((FavsFragment) t).getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Ids 19 through 22 all call loadNextFilteredPage, while 23 and 24 call
            // loadNextAllPage and loadNextSubPage instead.
            case 19:
                try {
                    SeriesFragment fragment = ((RefreshListener) t).fragment;
                    fragment.loadNextFilteredPage(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 20:
                try {
                    SeriesFragment fragment = ((RefreshListener) t).fragment;
                    fragment.loadNextFilteredPage(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 21:
                try {
                    SeriesFragment fragment = ((RefreshListener) t).fragment;
                    fragment.loadNextFilteredPage(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 22:
                try {
                    SeriesFragment fragment = ((RefreshListener) t).fragment;
                    fragment.loadNextFilteredPage(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 23:
                try {
                    SeriesFragment fragment = ((RefreshListener) t).fragment;
                    fragment.loadNextAllPage(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 24:
                try {
                    SeriesFragment fragment = ((RefreshListener) t).fragment;
                    fragment.loadNextSubPage(fragment.getHostContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 25:
                ((VitrinFragment) ((LoginResponseListener) t).target).showGenrePopup();
                break;

            case 26:
                try {
                    PlaylistSheetFragment fragment = ((PlaylistItemListener) t).fragment;
                    // requireContext throws IllegalStateException if the fragment is not attached,
                    // and the catch below prints and swallows it.
                    fragment.loadNextPage(fragment.requireContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                // Polls every 500 ms until the list has been closed.
                PlaylistSheetFragment fragment2 = (PlaylistSheetFragment) t;
                // This runnable reposts itself, so whoever starts the poll must first post it on
                // this same handler. Once the flag is seen, removeCallbacks drops any copy still
                // queued.
                Handler handler = fragment2.handler;
                Log.d("sdfoipsdoifop", "Cheking");
                // closeListShown is static, so one flag serves every PlaylistSheetFragment, and it
                // is read on each tick.
                if (PlaylistSheetFragment.closeListShown) {
                    Log.d("sdfoipsdoifop", "End");
                    fragment2.onListClosed();
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 500L);
                }
                break;
        }
    }
}
