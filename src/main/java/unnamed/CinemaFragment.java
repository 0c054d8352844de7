/*
 * Builds a cinema screen fragment with three top tabs, the first of which switches between four
 * sub-lists (all, dub, sub, no-sub), each shown as a grid RecyclerView inside a
 * SwipeRefreshLayout. onCreateView finds the views, resets every list's page counter, finished
 * flag and backing ArrayList, wires the adapters and listeners, and starts the first load of the
 * all list. Paging goes through loadPageForTab for the tab 1 sub-lists and through
 * loadNextPageTab2 and loadNextPageTab3 for the other tabs. Each loader builds a movie_list URL
 * for the next page and queues a Volley request whose callbacks are handed this fragment. State is
 * kept in public fields, and clicks, swipe refreshes and load-more events reach helper listener
 * objects that tell actions apart by an integer code.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

import java.util.ArrayList;

public class CinemaFragment extends BaseFragment {
    /**
     * Numeric selector for the tab 1 sub-list as read by updatePageCounter (1 all, 2 dub, 3 sub, 4
     * no-sub); it is separate from currentTab, which loadPageForTab reads instead, and
     * onCreateView sets it to 1.
     */
    public int selectedTab;
    /**
     * Page counters start at 0 in onCreateView, so the first request for each list asks for page
     * 1.
     */
    public int allPage;
    public int tab2Page;
    public int tab3Page;
    public int startPage;
    /**
     * Backing lists for the adapters; onCreateView creates them before the adapters and hands each
     * adapter its list directly.
     */
    public ArrayList allMovies;
    public ArrayList tab2Movies;
    public ArrayList tab3Movies;
    public ArrayList searchResults;
    public ArrayList genreList;
    public MovieAdapter allAdapter;
    public MovieAdapter tab2Adapter;
    public MovieAdapter tab3Adapter;
    public SwipeRefreshLayout allSwipe;
    public SwipeRefreshLayout tab2Swipe;
    public SwipeRefreshLayout tab3Swipe;
    public RecyclerView allRecycler;
    public RecyclerView tab2Recycler;
    public RecyclerView tab3Recycler;
    public TextView pageCounter;
    public LinearLayout allTab;
    public LinearLayout tab2Tab;
    public LinearLayout tab3Tab;
    public CardAdapter genreFilterState;
    public CardAdapter allFilterState;
    public String searchQuery;
    public String genreQuery;
    /**
     * Once a list's flag is true, its loader only hides loadingMoreLayout and sends no request.
     */
    public boolean allFinished = false;
    public boolean tab2Finished = false;
    public boolean tab3Finished = false;
    public LinearLayout allMoviesLayout;
    public LinearLayout dubMoviesLayout;
    public LinearLayout subMoviesLayout;
    public LinearLayout noSubMoviesLayout;
    public LinearLayout filterSubLayout;
    /**
     * Letter code for loadPageForTab: "T" dub, "F" sub, "B" no-sub, and anything else, including
     * the empty string set in onCreateView, the all list. It must be non-null before a load
     * because equals is called on it.
     */
    public String currentTab;
    public boolean allHasMore;
    public boolean dubHasMore;
    public boolean subHasMore;
    public String selectedGenre;
    public int dubPage;
    public int dubTotal;
    public boolean dubFinished;
    public ArrayList dubMovies;
    public MovieAdapter dubAdapter;
    public SwipeRefreshLayout dubSwipe;
    public RecyclerView dubRecycler;
    public int subPage;
    public int subTotal;
    public boolean subFinished;
    public ArrayList subMovies;
    public MovieAdapter subAdapter;
    public SwipeRefreshLayout subSwipe;
    public RecyclerView subRecycler;
    public int noSubPage;
    public int noSubTotal;
    public boolean noSubFinished;
    public ArrayList noSubMovies;
    public MovieAdapter noSubAdapter;
    public SwipeRefreshLayout noSubSwipe;
    public RecyclerView noSubRecycler;
    /**
     * Footer shown while more items load; a loader hides it when it finds its list already
     * finished.
     */
    public RelativeLayout loadingMoreLayout;

    public String pendingTag;

    //---------------تب 1---------------

    public int allTotal;

    /**
     * Loads the next page of whichever tab 1 sub-list currentTab names. It copies that list's
     * finished flag into a one-element array and its page into page, stops early if finished, and
     * otherwise shows and requests page + 1. The page field itself is not advanced here; nextPage
     * and the flag array go to the ResponseCallback instead. Example: currentTab "F" with subPage
     * 2 requests movie_list&pageno=3 and the counter shows 3.
     */
    public final void loadPageForTab(Context context) {
        // With a VPN reported active the method does nothing at all, so the loading footer keeps
        // whatever state it had.
        if (!AppUtils.isVpnActive()) {

            // one-element array handed to the response callback as a shared flag
            boolean[] isFinished = {true};
            // Every branch below assigns both page and isFinished[0], so the initial true is
            // always overwritten before it is read.
            int page;

            if (currentTab.equals("T")) {
                isFinished[0] = dubFinished;
                page = dubPage;
            } else if (currentTab.equals("F")) {
                isFinished[0] = subFinished;
                page = subPage;
            } else if (currentTab.equals("B")) {
                isFinished[0] = noSubFinished;
                page = noSubPage;
            } else {
                isFinished[0] = allFinished;
                page = allPage;
            }

            // A finished list gets its footer hidden and no request is sent.
            if (isFinished[0]) {
                loadingMoreLayout.setVisibility(View.GONE);
                return;
            }

            try {
                Log.d("sdofispdofidsf", "------------movie list--------");
                Log.d("sdofispdofidsf", "an : " + AppConfig.an);
                Log.d("sdofispdofidsf", "u_s : " + AppConfig.us);
                Log.d("sdofispdofidsf", "--------------------");
                int nextPage = page + 1;
                // The counter shows the requested page before any response arrives.
                pageCounter.setText("" + nextPage);
                String url = activity_main.videoUrl + "movie_list&pageno=" + nextPage;
                Log.d("sdofispdofidsf", "url : " + url);
                RequestQueue queue = VolleyHelper.getRequestQueue(context);
                // Success goes to ResponseCallback with the requested page and the same flag
                // array, so any write it makes to the array is seen by every holder of that array;
                // errors go to CinemaCallback with code 0.
                Request request = new ParamsRequest(
                        this, url,
                        new ResponseCallback(this, context, nextPage, isFinished, 3),
                        new CinemaCallback(this, context, 0), 13);
                // With Volley caching off, each page request goes to the network rather than being
                // answered from the cache.
                request.setShouldCache(false);
                request.setRetryPolicy(new TimeoutRetryPolicy(50000));
                queue.add(request);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests the next tab 2 page. Unlike loadPageForTab, tab2Page is incremented as soon as the
     * finished check passes, before any response exists, so from 0 the first call asks for page 1
     * and the counter shows 1.
     */
    public final void loadNextPageTab2(Context context) {
        if (!AppUtils.isVpnActive()) {

            if (tab2Finished) {
                loadingMoreLayout.setVisibility(View.GONE);
                return;
            }
            try {
                tab2Page++;
                pageCounter.setText("" + tab2Page);
                String url = activity_main.videoUrl + "movie_list&pageno=" + tab2Page;
                RequestQueue queue = VolleyHelper.getRequestQueue(context);
                // Both success and error are handled by CinemaCallback, told apart by codes 1 and
                // 2; the URL has the same movie_list form as the other loaders.
                Request request = new SessionParamsRequest(1,
                        url,
                        new CinemaCallback(this, context, 1),
                        new CinemaCallback(this, context, 2), 13);
                request.setShouldCache(false);
                request.setRetryPolicy(new TimeoutRetryPolicy(50000));
                queue.add(request);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as loadNextPageTab2 for tab 3, with callback codes 3 and 4 and a trailing argument
     * of 14 instead of 13; pageCounter is not updated here.
     */
    public final void loadNextPageTab3(Context context) {
        if (!AppUtils.isVpnActive()) {
            if (tab3Finished) {
                loadingMoreLayout.setVisibility(View.GONE);
                return;
            }
            try {
                // Incremented before the URL is built, so tab3Page 0 yields pageno=1.
                tab3Page++;
                String url = activity_main.videoUrl + "movie_list&pageno=" + tab3Page;
                RequestQueue queue = VolleyHelper.getRequestQueue(context);
                Request request = new SessionParamsRequest(1,
                        url,
                        new CinemaCallback(this, context, 3),
                        new CinemaCallback(this, context, 4), 14);
                request.setShouldCache(false);
                request.setRetryPolicy(new TimeoutRetryPolicy(50000));
                queue.add(request);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Boolean activeFlag = Boolean.TRUE;

    /**
     * Rewrites the page counter text for a tab tag. "Tab1" picks among the four sub-list counters
     * by selectedTab, and values outside 1 to 4 leave the text unchanged. "Tab2" shows tab2Page,
     * and any other tag changes nothing. tag must be non-null, since equals is called on it.
     */
    public final void updatePageCounter(String tag) {
        if (tag.equals("Tab1")) {
            if (selectedTab == 1) {
                pageCounter.setText("" + allPage);
            } else if (selectedTab == 2) {
                pageCounter.setText("" + dubPage);
            } else if (selectedTab == 3) {
                pageCounter.setText("" + subPage);
            } else if (selectedTab == 4) {
                pageCounter.setText("" + noSubPage);
            }
        } else if (tag.equals("Tab2")) {
            pageCounter.setText("" + tab2Page);
        }
    }

    /**
     * Shows a confirmation popup centred over parent. The Ok button gets a DispatchClickListener
     * holding this fragment and the popup with code 26, while the No button only gets a
     * DismissClickListener for the popup.
     */
    public final void showDisconnectPopup(Context context, View parent) {
        // Inflated with a null root, so no parent applies the layout's root layout parameters.
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_show_disconnect, null);
        PopupWindow mPopupWindow = PopupUtils.createPopupWindow(contentView, -1, -1, true);
        Button btnOk = contentView.findViewById(R.id.PopupShowDisConnect_BtnOk);
        Button btnNo = contentView.findViewById(R.id.PopupShowDisConnect_BtnNo);
        btnOk.setOnClickListener(new DispatchClickListener(this, mPopupWindow, 26));
        btnNo.setOnClickListener(new DismissClickListener(mPopupWindow, 20));
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fr_cinema, container, false);
        loadingMoreLayout = view.findViewById(R.id.RelLoadingMore);
        RelativeLayout relSearchPro_FrCinema = view.findViewById(R.id.RelSearchPro_FrCinema);
        RelativeLayout relLastView_FrCinema = view.findViewById(R.id.RelLastView_FrCinema);
        relSearchPro_FrCinema.setOnClickListener(new HomeMenuClickListener(this, 2));
        AppUtils.setFocusTint(this.getHostContext(), relSearchPro_FrCinema, Color.TRANSPARENT);

        relLastView_FrCinema.setOnClickListener(new HomeMenuClickListener(this, 8));
        AppUtils.setFocusTint(this.getHostContext(), relLastView_FrCinema, Color.TRANSPARENT);
        RelativeLayout relIcGoTo_Frcinema = view.findViewById(R.id.RelIcGoTo_Frcinema);
        pageCounter = view.findViewById(R.id.TxtPageCounter_Frcinema);

        allMoviesLayout = view.findViewById(R.id.LinAllM_FrCinema);
        dubMoviesLayout = view.findViewById(R.id.LinDubM_FrCinema);
        subMoviesLayout = view.findViewById(R.id.LinSubM_FrCinema);
        noSubMoviesLayout = view.findViewById(R.id.LinNoSubM_FrCinema);
        filterSubLayout = view.findViewById(R.id.LinFilterSub_FrCinema);

        // The empty string selects the all list in loadPageForTab and keeps equals from being
        // called on null.
        currentTab = "";

        allHasMore = true;

        dubHasMore = true;

        subHasMore = true;

        // 1 matches the all list that the empty currentTab selects, so updatePageCounter and
        // loadPageForTab start out agreeing.
        selectedTab = 1;

        searchQuery = "";
        genreQuery = "";

        AppUtils.setFocusHighlight(getHostContext(), allMoviesLayout);

        AppUtils.setFocusHighlight(getHostContext(), dubMoviesLayout);

        AppUtils.setFocusHighlight(getHostContext(), subMoviesLayout);

        AppUtils.setFocusHighlight(getHostContext(), noSubMoviesLayout);

        // One resource integer sets the column count of every grid below, so all six lists share a
        // column count.
        int SpanCount = getResources().getInteger(R.integer.SpanCount);
        //-----------تب دوبله--------------

        dubPage = 0;
        dubTotal = 0;
        dubFinished = false;
        dubMovies = new ArrayList<>();

        //-----------تب زیرنویس--------------

        subPage = 0;
        subTotal = 0;
        subFinished = false;
        subMovies = new ArrayList<>();

        //-----------تب بدون زیرنویس--------------

        noSubPage = 0;
        noSubTotal = 0;
        noSubFinished = false;
        noSubMovies = new ArrayList<>();

        dubSwipe = view.findViewById(R.id.Swipe_FrCinemaDub);
        dubRecycler = view.findViewById(R.id.Recycler_FrCinemaDub);

        subSwipe = view.findViewById(R.id.Swipe_FrCinemaSub);
        subRecycler = view.findViewById(R.id.Recycler_FrCinemaSub);

        noSubSwipe = view.findViewById(R.id.Swipe_FrCinemaNoSub);
        noSubRecycler = view.findViewById(R.id.Recycler_FrCinemaNoSub);

        RelativeLayout relIcMenu_ToolBar_FrCinema = view.findViewById(R.id.RelIcMenu_ToolBar_FrCinema);
        relIcMenu_ToolBar_FrCinema.setOnClickListener(new ActionClickListener4(7));
        AppUtils.setFocusTint(this.getHostContext(), relIcMenu_ToolBar_FrCinema, Color.TRANSPARENT);

        //-------------تب 1---------------

        allPage = 0;
        tab2Page = 0;
        tab3Page = 0;
        startPage = 1;
        allMovies = new ArrayList<>();
        tab2Movies = new ArrayList<>();
        tab3Movies = new ArrayList<>();
        searchResults = new ArrayList<>();
        genreList = new ArrayList<>();

        allSwipe = view.findViewById(R.id.Swipe_FrCinema);
        tab2Swipe = view.findViewById(R.id.Swipe2_FrCinema);
        tab3Swipe = view.findViewById(R.id.Swipe3_FrCinema);

        // The spinner is shown up front because loadPageForTab below starts the first request
        // right away.
        allSwipe.setRefreshing(true);

        RelativeLayout relSearch_FrCinema = view.findViewById(R.id.RelSearch_FrCinema);
        RelativeLayout relGenre_FrCinema = view.findViewById(R.id.RelGenre_FrCinema);

        allTab = view.findViewById(R.id.Tab1_FrCinema);
        tab2Tab = view.findViewById(R.id.Tab2_FrCinema);
        tab3Tab = view.findViewById(R.id.Tab3_FrCinema);

        TextView Tab1Txt_FrCinema = view.findViewById(R.id.Tab1Txt_FrCinema);
        TextView Tab2Txt_FrCinema = view.findViewById(R.id.Tab2Txt_FrCinema);
        TextView Tab3Txt_FrCinema = view.findViewById(R.id.Tab3Txt_FrCinema);

        AppUtils.setFocusTintText(this.getHostContext(), allTab, Tab1Txt_FrCinema, this.getHostContext().getResources().getColor(R.color.BgTabTextView));
        AppUtils.setFocusTintText(this.getHostContext(), tab2Tab, Tab2Txt_FrCinema, this.getHostContext().getResources().getColor(R.color.BgTabTextView));
        AppUtils.setFocusTintText(this.getHostContext(), tab3Tab, Tab3Txt_FrCinema, this.getHostContext().getResources().getColor(R.color.BgTabTextView));

        allTab.setOnClickListener(new HomeMenuClickListener(this, 9));
        tab2Tab.setOnClickListener(new HomeMenuClickListener(this, 10));

        allRecycler = view.findViewById(R.id.Recycler_FrCinema);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getHostContext(), SpanCount);
        this.allRecycler.setLayoutManager(gridLayoutManager);
        // The adapter gets allMovies itself, so items added to that list are the ones it shows.
        allAdapter = new MovieAdapter(this.allMovies, this.getHostContext(), this.allRecycler, 0);
        this.allRecycler.setAdapter(allAdapter);

        // First load: currentTab is "" and allPage is 0, so this requests page 1 of the all list.
        loadPageForTab(getHostContext());

        // Set after the first request is queued. Across this method CinemaActionListener codes 0
        // to 11 are each used exactly once, load-more and swipe-refresh alike, so one listener
        // class serves every list.
        this.allAdapter.onLoadMoreListener = new CinemaActionListener(this, 8);

        GridLayoutManager dubGridLayoutManager = new GridLayoutManager(this.getHostContext(), SpanCount);
        this.dubRecycler.setLayoutManager(dubGridLayoutManager);
        dubAdapter = new MovieAdapter(this.dubMovies, this.getHostContext(), this.dubRecycler, 0);
        this.dubRecycler.setAdapter(dubAdapter);
        this.dubSwipe.setOnRefreshListener(new CinemaActionListener(this, 9));
        this.dubAdapter.onLoadMoreListener = new CinemaActionListener(this, 10);

        GridLayoutManager subGridLayoutManager = new GridLayoutManager(this.getHostContext(), SpanCount);
        this.subRecycler.setLayoutManager(subGridLayoutManager);
        subAdapter = new MovieAdapter(this.subMovies, this.getHostContext(), this.subRecycler, 0);
        this.subRecycler.setAdapter(subAdapter);
        this.subSwipe.setOnRefreshListener(new CinemaActionListener(this, 11));
        this.subAdapter.onLoadMoreListener = new CinemaActionListener(this, 0);

        GridLayoutManager noSubGridLayoutManager = new GridLayoutManager(this.getHostContext(), SpanCount);
        this.noSubRecycler.setLayoutManager(noSubGridLayoutManager);
        noSubAdapter = new MovieAdapter(this.noSubMovies, this.getHostContext(), this.noSubRecycler, 0);
        this.noSubRecycler.setAdapter(noSubAdapter);
        this.noSubSwipe.setOnRefreshListener(new CinemaActionListener(this, 1));
        this.noSubAdapter.onLoadMoreListener = new CinemaActionListener(this, 2);

        //---------------تب 2-------------------

        tab2Recycler = view.findViewById(R.id.Recycler2_FrCinema);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.getHostContext(), SpanCount);
        this.tab2Recycler.setLayoutManager(gridLayoutManager2);
        tab2Adapter = new MovieAdapter(this.tab2Movies, this.getHostContext(), this.tab2Recycler, 0);
        this.tab2Recycler.setAdapter(tab2Adapter);
        this.tab2Adapter.onLoadMoreListener = new CinemaActionListener(this, 3);

        //---------------تب 3---------------

        tab3Recycler = view.findViewById(R.id.Recycler3_FrCinema);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this.getHostContext(), SpanCount);
        this.tab3Recycler.setLayoutManager(gridLayoutManager3);
        tab3Adapter = new MovieAdapter(this.tab3Movies, this.getHostContext(), this.tab3Recycler, 0);
        this.tab3Recycler.setAdapter(tab3Adapter);
        this.tab3Adapter.onLoadMoreListener = new CinemaActionListener(this, 4);

        //---------------listeners-------------

        relSearch_FrCinema.setOnClickListener(new HomeMenuClickListener(this, 0));
        AppUtils.setFocusTint(this.getHostContext(), relSearch_FrCinema, Color.TRANSPARENT);

        allSwipe.setOnRefreshListener(new CinemaActionListener(this, 5));
        tab2Swipe.setOnRefreshListener(new CinemaActionListener(this, 6));
        tab3Swipe.setOnRefreshListener(new CinemaActionListener(this, 7));
        tab3Tab.setOnClickListener(new HomeMenuClickListener(this, 1));
        relGenre_FrCinema.setOnClickListener(new HomeMenuClickListener(this, 3));
        AppUtils.setFocusTint(this.getHostContext(), relGenre_FrCinema, Color.TRANSPARENT);

        //***************LISTENER  دکمه های منوی تب ها********

        allMoviesLayout.setOnClickListener(new HomeMenuClickListener(this, 4));

        dubMoviesLayout.setOnClickListener(new HomeMenuClickListener(this, 5));

        subMoviesLayout.setOnClickListener(new HomeMenuClickListener(this, 6));

        noSubMoviesLayout.setOnClickListener(new HomeMenuClickListener(this, 7));

        // The go-to button passes itself to DispatchClickListener with code 25, while the
        // disconnect popup's Ok button uses the same class with code 26.
        relIcGoTo_Frcinema.setOnClickListener(new DispatchClickListener(this, relIcGoTo_Frcinema, 25));

        AppUtils.setFocusTint(this.getHostContext(), relIcGoTo_Frcinema, Color.TRANSPARENT);

        return view;
    }

    //---------------تب 2---------------

    public int tab2Total;

    //---------------تب 3---------------

    public int tab3Total;
}
