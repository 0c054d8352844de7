/*
 * Builds a screen of two tabbed grids, one over a cinema list and one over a series list, each
 * inside a swipe-refresh layout. Views, adapters, lists and paging counters live in static fields
 * so the static resetLists and loadNextPage can reach them, and createView has to run before
 * either is called. With a non-empty user key and login state "T", the lists are reset and a first
 * page is requested. Otherwise the login panel is shown and its buttons are wired.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

import java.util.ArrayList;

public class FavsFragment extends BaseFragment {
    /**
     * This is static so resetLists can hide it without an instance. It points to the view from the
     * latest createView call.
     */
    public static FrameLayout loginLayout;

    public LinearLayout TabB, TabFaraB;
    public static TextView MsgTxt1, MsgTxt2;
    public Button BtnOk, BtnLogin;

    public static RecyclerView RecyclerCinema;
    public static MovieAdapter MovieCinema;
    public static ArrayList MovieCinemaList;
    public static RelativeLayout LoadingLayout;

    public static SwipeRefreshLayout swipeRefresh1, swipeRefresh2;


    public static RecyclerView RecyclerSeryal;
    public static MovieAdapter MovieAdapterSeryal;
    public static ArrayList MovieSeryalList;


    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        final View view = inflater.inflate(R.layout.fr_favs, container, false);
        RelativeLayout toolBar = view.findViewById(R.id.RelIcMenu_ToolBar_Frg5);
        // لود تنظیمات
        int SpanCount = getResources().getInteger(R.integer.SpanCount);

        loginLayout = view.findViewById(R.id.FrLayoutLogin_Frg5);
        BtnOk = view.findViewById(R.id.IncShowMsg_BtnOk);
        BtnLogin = view.findViewById(R.id.IncShowMsg_BtnLogin);
        LoadingLayout = view.findViewById(R.id.RelLoadingMore);
        MsgTxt1 = view.findViewById(R.id.TxtMsg1_Fr5);
        MsgTxt2 = view.findViewById(R.id.TxtMsg2_Fr5);

        // The counters are reset here as well as in resetLists because the logged-out branch never
        // calls resetLists, and the static values may survive from an earlier view.
        cinemaPage = 0;
        cinemaLoadingIndex = 0;
        seriesLoadingIndex = 0;
        isEnd = false;

        // Each call creates new lists. The adapters below wrap these instances, so resetLists
        // clears them in place and does not replace them.
        MovieSeryalList = new ArrayList<>();
        MovieCinemaList = new ArrayList<>();

        // attach recycler
        TabB = view.findViewById(R.id.TabB_Frg5);
        TabFaraB = view.findViewById(R.id.TabFaraB_Frg5);
        RecyclerCinema = view.findViewById(R.id.RecyclerCinema_Frg5);
        RecyclerSeryal = view.findViewById(R.id.RecyclerSeryal_Frg5);
        swipeRefresh1 = view.findViewById(R.id.Swipe1_Fr5);
        swipeRefresh2 = view.findViewById(R.id.Swipe2_Fr5);

        TextView TxtTabB = view.findViewById(R.id.TabBTxt_Frg5);
        TextView TabFaraTxt = view.findViewById(R.id.TabFaraBTxt_Frg5);

        RelativeLayout RelShow = view.findViewById(R.id.RelShow_Pls);

        // The integer given to each FavsClickListener and FavsFocusListener tells the instances
        // apart. Codes 0 to 4 are spread over the show area, both tabs and both message buttons.
        RelShow.setOnClickListener(new FavsClickListener(this, 1));


        AppUtils.setFocusTintText(getHostContext(), TabB, TxtTabB, getHostContext().getResources().getColor(R.color.BgTabTextView));
        AppUtils.setFocusTintText(getHostContext(), TabFaraB, TabFaraTxt, getHostContext().getResources().getColor(R.color.BgTabTextView));

        AppUtils.setFocusTint(getHostContext(), toolBar, 0);
        swipeRefresh2.setRefreshing(true);
        swipeRefresh1.setRefreshing(true);

        TabFaraB.setOnClickListener(new FavsClickListener(this, 2));
        TabB.setOnClickListener(new FavsClickListener(this, 3));

        RecyclerCinema.setLayoutManager(new GridLayoutManager(getHostContext(), SpanCount));
        MovieCinema = new MovieAdapter(MovieCinemaList, getHostContext(), RecyclerCinema, 0);
        RecyclerCinema.setAdapter(MovieCinema);


        RecyclerSeryal.setLayoutManager(new GridLayoutManager(getHostContext(), SpanCount));
        MovieAdapterSeryal = new MovieAdapter(MovieSeryalList, getHostContext(), RecyclerSeryal, 0);
        RecyclerSeryal.setAdapter(MovieAdapterSeryal);

        // FavsListener codes 0 and 1 serve as load-more hooks on the cinema and series adapters.
        // Codes 2 and 3 serve as pull-to-refresh hooks on the two swipe layouts.
        MovieCinema.onLoadMoreListener = new FavsListener(this, 0);
        MovieAdapterSeryal.onLoadMoreListener = new FavsListener(this, 1);

        swipeRefresh1.setOnRefreshListener(new FavsListener(this,2));
        swipeRefresh2.setOnRefreshListener(new FavsListener(this,3));


        // A request is made only when both conditions hold: the key is non-empty and the state is
        // exactly "T".
        if (!AppConfig.userKey.equals("") && AppConfig.loginState.equals("T")) {
            resetLists();
            loadNextPage(getHostContext());
        } else {
            loginLayout.setVisibility(View.VISIBLE);
            BtnOk.setVisibility(View.VISIBLE);
            BtnOk.setOnClickListener(new FavsClickListener(this, 4));
            BtnOk.setOnFocusChangeListener(new FavsFocusListener(this, 1));
            BtnLogin.setOnClickListener(new FavsClickListener(this, 0));
            BtnLogin.setOnFocusChangeListener(new FavsFocusListener(this,0));
        }

        toolBar.setOnClickListener(new ActionClickListener4( 8));
        return view;
    }


    public static int cinemaPage;
    public static int cinemaLoadingIndex;
    public static int seriesLoadingIndex;
    public static boolean isEnd;

    /**
     * Appends a null placeholder row to each list and stores its position. For example, with 8
     * cinema items the null lands at index 8, so cinemaLoadingIndex becomes 8. ActionRunnable 18
     * then runs after 2000 ms on a Handler bound to the calling thread's Looper, so this method
     * must be called from a Looper thread such as the UI thread.
     */
    public final void showLoadingMore() {
        LoadingLayout.setVisibility(View.VISIBLE);
        MovieCinemaList.add(null);
        cinemaLoadingIndex = MovieCinemaList.size() - 1;
        MovieCinema.notifyItemInserted(cinemaLoadingIndex);

        MovieSeryalList.add(null);
        seriesLoadingIndex = MovieSeryalList.size() - 1;
        MovieAdapterSeryal.notifyItemInserted(seriesLoadingIndex);

        new Handler().postDelayed(new ActionRunnable(18, this), 2000);
    }

    /**
     * Hides the login panel, returns paging to page zero, clears both lists in place and refreshes
     * both adapters. It relies on the static views and adapters that createView assigns.
     */
    public static void resetLists() {
        loginLayout.setVisibility(View.GONE);
        cinemaPage = 0;
        cinemaLoadingIndex = 0;
        seriesLoadingIndex = 0;
        isEnd = false;
        MovieCinemaList.clear();
        MovieSeryalList.clear();
        RecyclerCinema.removeAllViews();
        RecyclerSeryal.removeAllViews();
        MovieCinema.refresh();
        MovieAdapterSeryal.refresh();
    }

    public static void loadNextPage(final Context context) {
        if (AppUtils.isVpnActive()) {
        } else {

            Log.d("fdsjkfdskl","isEnd : "+isEnd);
            if (!isEnd) {
                // The page is incremented before the URL is built. The first call after a reset
                // asks for pageno=1, the next for pageno=2, and so on.
                cinemaPage++;

                final String url = activity_main.favsUrl + "show" + "&pageno=" + cinemaPage;

                SessionParamsRequest stringRequest1 = new SessionParamsRequest(
                        1,
                        url,
                        new ListPageListener(10),
                        new ContextCallback(context, 12),
                        15
                );
                VolleyHelper.getRequestQueue(context).add(stringRequest1);
            } else {
                // Once isEnd is set, later calls only hide the loading layout and send no request.
                LoadingLayout.setVisibility(View.GONE);
            }
        }
    }

}
