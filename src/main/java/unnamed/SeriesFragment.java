/*
 * Fragment that shows paged grids of titles in three main tabs and three filtered lists, each with
 * its own adapter, SwipeRefreshLayout, page counter and item list held in public fields.
 * onCreateView inflates the layout, resets every counter, flag and list, builds six grid
 * recyclers, and wires click, refresh and load-more listeners that get this fragment and a numeric
 * code. It then queues the first page. The three loadNext methods build a page URL from
 * activity_main.videoUrl, show the page number in pageCounterText and queue a request through
 * VolleyHelper. The callbacks receive this fragment, so they share its fields, and
 * updatePageCounter rewrites the counter text when tabs change.
 */
package unnamed;

import android.content.Context;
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

public class SeriesFragment extends BaseFragment {
    /**
     * Busy flags. loadingFlag gates loadNextFilteredPage when filterType is not T, F or B,
     * loadingFlag2 gates loadNextAllPage, and loadingFlag3 gates loadNextSubPage. While a flag is
     * set, its method hides loadingMoreLayout instead of queueing a request.
     */
    public boolean loadingFlag = false;
    public boolean loadingFlag2 = false;
    public boolean loadingFlag3 = false;

    public Boolean trueFlag = true;

    // Adapters
    public CardAdapter genreAdapterHolder;
    public CardAdapter filterAdapterHolder;

    // Filter adapters
    public MovieAdapter dubAdapter;   // Dub
    /**
     * filterAdapter and blockAdapter are bound in onCreateView to subRecycler and noSubRecycler,
     * not to recyclers named after them.
     */
    public MovieAdapter filterAdapter; // Sub
    public MovieAdapter blockAdapter; // NoSub
    public RecyclerView dubRecycler;
    public SwipeRefreshLayout dubRefreshLayout;
    public RecyclerView subRecycler;
    public SwipeRefreshLayout subRefreshLayout;
    public RecyclerView noSubRecycler;
    public SwipeRefreshLayout noSubRefreshLayout;

    /**
     * filterType "T" selects this group in loadNextFilteredPage, where dubRefreshing acts as the
     * busy flag and dubPage as the base page number. onCreateView starts them at false and 0 with
     * an empty list.
     */
    public int dubPage;
    public int dubRetryCount;
    public boolean dubRefreshing;
    public ArrayList dubItems;

    /**
     * The same roles for filterType "F", read by loadNextFilteredPage.
     */
    public int filterPage;
    public int filterRetryCount;
    public boolean filterRefreshing;
    public ArrayList filterItems;

    /**
     * The same roles for filterType "B", read by loadNextFilteredPage.
     */
    public int blockPage;
    public int blockRetryCount;
    public boolean blockRefreshing;
    public ArrayList blockItems;

    /**
     * A value from 1 to 4 chooses which page field updatePageCounter shows for "Tab1": allPage,
     * dubPage, filterPage or blockPage. onCreateView starts it at 1.
     */
    public int selectedTab;
    /**
     * loadNextFilteredPage treats any value other than "T", "F" or "B", including the empty string
     * set in onCreateView, as the all-items list. It must not be null when that method runs,
     * because it calls equals on it.
     */
    public String filterType;
    public LinearLayout allTabLayout;
    public LinearLayout dubTabLayout;
    public LinearLayout subTabLayout;
    public LinearLayout noSubTabLayout;
    public LinearLayout filterSubTabLayout;

    // Tab1
    public MovieAdapter allAdapter;
    public RecyclerView allRecycler;
    public SwipeRefreshLayout allRefreshLayout;
    /**
     * loadNextFilteredPage requests allPage + 1 but does not write the result back to this field.
     */
    public int allPage;
    public int allRetryCount;
    public boolean allLoaded;
    public ArrayList allItems;
    public ArrayList searchItems;
    public String searchQuery;
    public String genreTitle;
    public String genreFilter;
    public ArrayList genreItems;
    public LinearLayout allTabButton;

    // Tab2
    public MovieAdapter subAdapter;
    public RecyclerView subRecyclerView;
    public SwipeRefreshLayout subRefreshLayout2;
    /**
     * loadNextAllPage increments subPage itself before each request, so after a call it equals the
     * page just requested.
     */
    public int subPage;
    public int subRetryCount;
    public boolean subLoaded;
    public ArrayList subItems;
    public LinearLayout dubTabButton;

    // Tab3
    public MovieAdapter noSubAdapter;
    public RecyclerView noSubRecyclerView;
    public SwipeRefreshLayout noSubRefreshLayout2;
    /**
     * loadNextSubPage increments noSubPage itself before each request, so after a call it equals
     * the page just requested.
     */
    public int noSubPage;
    public int noSubRetryCount;
    public boolean noSubLoaded;
    public ArrayList noSubItems;
    public LinearLayout subTabButton;

    // Shared
    public String sortOrder;
    public TextView pageCounterText;
    public RelativeLayout loadingMoreLayout;
    /**
     * onCreateView sets this to 1, but the grid managers there take their column count from the
     * SpanCount integer resource instead.
     */
    public int spanCount;

    /**
     * Requests the next page of the list chosen by filterType, and does nothing while
     * AppUtils.isVpnActive() returns true. Example: filterType "F", filterRefreshing false and
     * filterPage 2 give curr_page 3, counter text "3" and a URL ending movie_list&pageno=3.
     * Success goes to a ResponseCallback with code 4 and errors go to a SeriesListCallback with
     * code 0.
     */
    public final void loadNextFilteredPage(Context context) {
        if (!AppUtils.isVpnActive()) {

            // Single-element array handed to the response callback together with the page number
            boolean[] boolean_flag = {true};
            // Local copy of the chosen page counter, so incrementing it below leaves dubPage,
            // filterPage, blockPage and allPage unchanged. The array above is passed by reference,
            // so ResponseCallback shares that one cell, which is not linked back to the field it
            // was copied from.
            int curr_page;
            if (filterType.equals("T")) {
                boolean_flag[0] = dubRefreshing;
                curr_page = dubPage;
            } else if (filterType.equals("F")) {
                boolean_flag[0] = filterRefreshing;
                curr_page = filterPage;
            } else if (filterType.equals("B")) {
                boolean_flag[0] = blockRefreshing;
                curr_page = blockPage;
            } else {
                boolean_flag[0] = loadingFlag;
                curr_page = allPage;
            }

            // A set busy flag means a load is already running, so only the loading-more indicator
            // is hidden and no request is queued.
            if (!boolean_flag[0]) {
                curr_page++;
                // Any exception here is printed and swallowed. The counter text is set first, so
                // it may already show the new page even though nothing was queued.
                try {
                    pageCounterText.setText(curr_page + "");
                    String url22 = activity_main.videoUrl + "movie_list&pageno=" + String.valueOf(curr_page);
                    Log.d("dsiofudsoiufsdf", "url : ".concat(url22));

                    // Start listener
                    ResponseCallback listener22 = new ResponseCallback(SeriesFragment.this, context, curr_page, boolean_flag, 4);

                    // Error listener
                    SeriesListCallback errorListener22 = new SeriesListCallback(SeriesFragment.this, context, 0);

                    ParamsRequest stringRequest22 = new ParamsRequest(
                            SeriesFragment.this,
                            url22,
                            listener22,
                            errorListener22,
                            14
                    );

                    // add() returns at once and the callbacks run later, so nothing after this
                    // call may rely on the response.
                    VolleyHelper.getRequestQueue(context).add(stringRequest22);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                loadingMoreLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Loads the next page of the second main tab's list. Unlike loadNextFilteredPage, it
     * increments subPage in place before the request is built, so an exception later in the block
     * leaves the field advanced. A SessionParamsRequest with leading argument 1 and code 16
     * carries SeriesListCallback code 1 for success and code 2 for errors.
     */
    public final void loadNextAllPage(Context context) {
        if (!AppUtils.isVpnActive()) {
            if (!this.loadingFlag2) {
                try {
                    subPage++;

                    pageCounterText.setText(subPage + "");

                    String url2 = activity_main.videoUrl + "movie_list&pageno=" + String.valueOf(subPage);

                    // Start listener
                    SeriesListCallback listener2 = new SeriesListCallback(SeriesFragment.this, context, 1);

                    // Error listener
                    SeriesListCallback errorListener2 = new SeriesListCallback(SeriesFragment.this, context, 2);

                    SessionParamsRequest stringRequest2 = new SessionParamsRequest(
                            1,
                            url2,
                            listener2,
                            errorListener2,
                            16
                    );

                    VolleyHelper.getRequestQueue(context).add(stringRequest2);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                loadingMoreLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Follows the same flow as loadNextAllPage for the third tab. loadingFlag3 gates it, noSubPage
     * is advanced in place, and the callbacks use codes 3 and 4 with request code 17. Example:
     * noSubPage 0 becomes 1, so the URL ends movie_list&pageno=1.
     */
    public final void loadNextSubPage(Context context) {
        if (!AppUtils.isVpnActive()) {

            if (!this.loadingFlag3) {
                try {
                    noSubPage++;
                    pageCounterText.setText(noSubPage + "");

                    String url23 = activity_main.videoUrl + "movie_list&pageno=" + String.valueOf(noSubPage);

                    // Start listener
                    SeriesListCallback listener23 = new SeriesListCallback(SeriesFragment.this, context, 3);

                    // Error listener
                    SeriesListCallback errorListener23 = new SeriesListCallback(SeriesFragment.this, context, 4);

                    SessionParamsRequest stringRequest23 = new SessionParamsRequest(
                            1,
                            url23,
                            listener23,
                            errorListener23,
                            17
                    );

                    VolleyHelper.getRequestQueue(context).add(stringRequest23);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                loadingMoreLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Rewrites pageCounterText with the page of the active list. For "Tab1" the value depends on
     * selectedTab, and a selectedTab outside 1 to 4 leaves the text unchanged. "Tab2" always shows
     * subPage, and any other code changes nothing. A null code throws NullPointerException, and
     * noSubPage is never shown by this method.
     */
    public final void updatePageCounter(String code) {

        if (code.equals("Tab1")) {

            if (this.selectedTab == 1) {
                pageCounterText.setText(allPage + "");

            } else if (this.selectedTab == 2) {
                pageCounterText.setText(dubPage + "");

            } else if (this.selectedTab == 3) {
                pageCounterText.setText(filterPage + "");

            } else if (this.selectedTab == 4) {
                pageCounterText.setText(blockPage + "");
            }

        } else if (code.equals("Tab2")) {

            pageCounterText.setText(subPage + "");
        }
    }

    /**
     * Shows the disconnect popup centred over root_view, with width and height -1, the value of
     * ViewGroup.LayoutParams.MATCH_PARENT. The OK button gets DispatchClickListener with this
     * fragment, the popup and code 28. The No button gets DismissClickListener with the popup and
     * code 24.
     */
    public final void showDisconnectPopup(Context context, View root_view) {

        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Because the root is null, layout_ attributes on the XML root get no parent LayoutParams.
        View popupView = inflate.inflate(R.layout.popup_show_disconnect, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, -1, -1, true);

        Button noBtn = popupView.findViewById(R.id.PopupShowDisConnect_BtnNo);
        Button acceptBtn = popupView.findViewById(R.id.PopupShowDisConnect_BtnOk);

        acceptBtn.setOnClickListener(new DispatchClickListener(SeriesFragment.this, popupWindow, 28));

        noBtn.setOnClickListener(new DismissClickListener(popupWindow, 24));

        popupWindow.showAtLocation(root_view, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the whole screen and its state in one pass: it finds views, resets every page, flag
     * and list, creates the grids and adapters, attaches listeners and queues the first page.
     * Order matters here. pageCounterText, loadingMoreLayout, filterType and allPage must all be
     * set before loadNextFilteredPage runs, because that method reads them, and its callback
     * receives this fragment.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        final View rootView = inflater.inflate(R.layout.fr_serie, container, false);

        // Get loading
        loadingMoreLayout = (RelativeLayout) rootView.findViewById(R.id.RelLoadingMore);

        RelativeLayout searchProButton = (RelativeLayout) rootView.findViewById(R.id.RelSearchPro_Fr4);
        RelativeLayout lastViewsButton = (RelativeLayout) rootView.findViewById(R.id.RelLastView_Fr4);

        searchProButton.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 6
        ));
        AppUtils.setFocusTint(
                getHostContext(),
                searchProButton, 0
        );

        lastViewsButton.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 7
        ));
        AppUtils.setFocusTint(
                getHostContext(),
                lastViewsButton, 0
        );

        // Tabs
        this.allTabLayout = (LinearLayout) rootView.findViewById(R.id.LinAllM_Frg4);
        this.dubTabLayout = (LinearLayout) rootView.findViewById(R.id.LinDubM_Frg4);
        this.subTabLayout = (LinearLayout) rootView.findViewById(R.id.LinSubM_Frg4);
        this.noSubTabLayout = (LinearLayout) rootView.findViewById(R.id.LinNoSubM_Frg4);
        this.filterSubTabLayout = (LinearLayout) rootView.findViewById(R.id.LinFilterSub_Frg4);

        // The empty filter type sends loadNextFilteredPage to its all-items branch.
        this.filterType = "";

        this.allLoaded = true;
        this.subLoaded = true;
        this.noSubLoaded = true;

        this.selectedTab = 1;

        this.searchQuery = "";
        this.genreFilter = "";

        // Filters
        // Dubs
        this.dubRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.Swipe_Frg4Dub);
        this.dubRecycler = (RecyclerView) rootView.findViewById(R.id.Recycler_Frg4Dub);

        // Subs
        this.subRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.Swipe_Frg4Sub);
        this.subRecycler = (RecyclerView) rootView.findViewById(R.id.Recycler_Frg4Sub);

        // No Subs
        this.noSubRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.Swipe_Frg4NoSub);
        this.noSubRecycler = (RecyclerView) rootView.findViewById(R.id.Recycler_Frg4NoSub);
        // All six grids take their column count from this integer resource.
        int columnCount = this.getResources().getInteger(R.integer.SpanCount);

        this.pageCounterText = (TextView) rootView.findViewById(R.id.TxtPageCounter_Frg4);

        AppUtils.setFocusHighlight(getHostContext(), this.allTabLayout);

        AppUtils.setFocusHighlight(getHostContext(), this.dubTabLayout);

        AppUtils.setFocusHighlight(getHostContext(), this.subTabLayout);

        AppUtils.setFocusHighlight(getHostContext(), this.noSubTabLayout);

        // Filter lists start at page 0 with no load running, so the first loadNextFilteredPage
        // call for each would request page 1.
        this.dubPage = 0;
        this.dubRetryCount = 0;
        this.dubRefreshing = false;
        this.dubItems = new ArrayList();

        this.filterPage = 0;
        this.filterRetryCount = 0;
        this.filterRefreshing = false;
        this.filterItems = new ArrayList();

        this.blockPage = 0;
        this.blockRetryCount = 0;
        this.blockRefreshing = false;
        this.blockItems = new ArrayList();
        // End filters
        RelativeLayout menuButton = (RelativeLayout) rootView.findViewById(R.id.RelIcMenu_ToolBar_Frg4);
        RelativeLayout gotoButton = (RelativeLayout) rootView.findViewById(R.id.RelIcGoTo_Frg4);

        // ActionClickListener4 gets only code 9, with no reference to this fragment.
        menuButton.setOnClickListener(new ActionClickListener4(9));

        // Main tab pages start at 0, so the first request made for each tab asks for page 1.
        this.allPage = 0;
        this.subPage = 0;
        this.noSubPage = 0;

        spanCount = 1;

        // Movies
        this.allItems = new ArrayList();

        this.subItems = new ArrayList();
        this.noSubItems = new ArrayList();

        this.searchItems = new ArrayList();

        // Lists for genres list
        this.genreItems = new ArrayList();

        allRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.Swipe_Frg4);

        subRefreshLayout2 = (SwipeRefreshLayout) rootView.findViewById(R.id.Swipe2_Frg4);
        noSubRefreshLayout2 = (SwipeRefreshLayout) rootView.findViewById(R.id.Swipe3_Frg4);
        // The all-items spinner is shown before the first request is queued further down.
        allRefreshLayout.setRefreshing(true);

        RelativeLayout searchButton = (RelativeLayout) rootView.findViewById(R.id.RelSearch_Fr44);
        RelativeLayout genreButton = (RelativeLayout) rootView.findViewById(R.id.RelGenre_Fr4);

        AppUtils.setFocusTint(
                getHostContext(),
                menuButton, 0
        );
        AppUtils.setFocusTint(
                getHostContext(),
                searchButton, 0
        );
        AppUtils.setFocusTint(
                getHostContext(),
                genreButton, 0
        );
        AppUtils.setFocusTint(
                getHostContext(),
                gotoButton, 0
        );

        // Main tabs
        this.allTabButton = (LinearLayout) rootView.findViewById(R.id.Tab1_Frg4);
        this.dubTabButton = (LinearLayout) rootView.findViewById(R.id.Tab2_Frg4);
        this.subTabButton = (LinearLayout) rootView.findViewById(R.id.Tab3_Frg4);

        this.allTabButton.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 8
        ));

        this.dubTabButton.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 9
        ));

        TextView tab1TextView = (TextView) rootView.findViewById(R.id.Tab1Txt_Frg4);
        TextView tab2TextView = (TextView) rootView.findViewById(R.id.Tab2Txt_Frg4);
        TextView tab3TextView = (TextView) rootView.findViewById(R.id.Tab3Txt_Frg4);

        // Each tab button and its label are tinted together, using the BgTabTextView colour.
        AppUtils.setFocusTintText(
                getHostContext(),
                this.allTabButton, tab1TextView, this.getHostContext().getResources().getColor(R.color.BgTabTextView)
        );

        AppUtils.setFocusTintText(
                getHostContext(),
                this.dubTabButton, tab2TextView, this.getHostContext().getResources().getColor(R.color.BgTabTextView)
        );

        AppUtils.setFocusTintText(
                getHostContext(),
                this.subTabButton, tab3TextView, this.getHostContext().getResources().getColor(R.color.BgTabTextView)
        );

        // Tab1
        // Create a recycler and adapter to show the list of movies
        allRecycler = (RecyclerView) rootView.findViewById(R.id.Recycler_Frg4);

        GridLayoutManager allLayoutManager = new GridLayoutManager(getHostContext(), columnCount);
        allRecycler.setLayoutManager(allLayoutManager);
        allAdapter = new MovieAdapter(allItems, getHostContext(), allRecycler, 0);
        allRecycler.setAdapter(allAdapter);

        // Traced: filterType "" takes the else branch, loadingFlag is false and allPage is 0, so
        // page 1 is requested and the counter shows "1".
        loadNextFilteredPage(getHostContext());

        // Set after the first request is queued. The numeric codes passed to RefreshListener and
        // SeriesClickListener select which action each one runs.
        allAdapter.onLoadMoreListener = new RefreshListener(
            this, 9
        );

        // Tab2
        // Create a recycler and adapter to show the list of movies
        subRecyclerView = (RecyclerView) rootView.findViewById(R.id.Recycler2_Frg4);

        GridLayoutManager subLayoutManager = new GridLayoutManager(getHostContext(), columnCount);
        subRecyclerView.setLayoutManager(subLayoutManager);
        subAdapter = new MovieAdapter(subItems, getHostContext(), subRecyclerView, 0);
        subRecyclerView.setAdapter(subAdapter);

        // Load-more codes 9, 10 and 11 belong to the three main tab adapters, and codes 4, 6 and 8
        // below belong to the dub, filter and block adapters.
        subAdapter.onLoadMoreListener = new RefreshListener(
            this, 10
        );

        // Tab3
        // Create a recycler and adapter to show the list of movies
        noSubRecyclerView = (RecyclerView) rootView.findViewById(R.id.Recycler3_Frg4);

        GridLayoutManager noSubLayoutManager = new GridLayoutManager(getHostContext(), columnCount);
        noSubRecyclerView.setLayoutManager(noSubLayoutManager);
        noSubAdapter = new MovieAdapter(noSubItems, getHostContext(), noSubRecyclerView, 0);
        noSubRecyclerView.setAdapter(noSubAdapter);

        noSubAdapter.onLoadMoreListener = new RefreshListener(
            this, 11
        );

        searchButton.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 10
        ));

        /* Refresh Listeners */
        allRefreshLayout.setOnRefreshListener(new RefreshListener(
            this, 0
        ));

        // Swipe-refresh codes 0, 1 and 2 cover the three main tabs, and codes 3, 5 and 7 below
        // cover the dub, filter and block lists.
        subRefreshLayout2.setOnRefreshListener(new RefreshListener(
            this, 1
        ));

        noSubRefreshLayout2.setOnRefreshListener(new RefreshListener(
            this, 2
        ));

        /* Tabs on click listeners */
        subTabButton.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 0
        ));

        genreButton.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 1
        ));

        // SeriesClickListener codes 2 to 5 go to the allTab, dubTab, subTab and noSubTab layouts
        // in that order. Code 0 is on subTabButton, 1 on the genre button, 6 and 7 on the
        // search-pro and last-views buttons, 8 and 9 on the first two tab buttons, and 10 on
        // search.
        allTabLayout.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 2
        ));

        dubTabLayout.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 3
        ));

        subTabLayout.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this, 4
        ));

        noSubTabLayout.setOnClickListener(new SeriesClickListener(
            SeriesFragment.this,5
        ));

        // Filtered listeners
        // Dubs
        GridLayoutManager dubLayoutManager = new GridLayoutManager(getHostContext(), columnCount);
        dubRecycler.setLayoutManager(dubLayoutManager);
        dubAdapter = new MovieAdapter(dubItems, getHostContext(), dubRecycler, 0);
        dubRecycler.setAdapter(dubAdapter);

        dubRefreshLayout.setOnRefreshListener(new RefreshListener(
            this, 3
        ));
        dubAdapter.onLoadMoreListener = new RefreshListener(
            this, 4
        );

        // Subs
        GridLayoutManager filterLayoutManager = new GridLayoutManager(getHostContext(), columnCount);
        // The filter adapter is bound to subRecycler, the recycler found under Recycler_Frg4Sub.
        subRecycler.setLayoutManager(filterLayoutManager);
        filterAdapter = new MovieAdapter(filterItems, getHostContext(), subRecycler, 0);
        subRecycler.setAdapter(filterAdapter);

        subRefreshLayout.setOnRefreshListener(new RefreshListener(
            this, 5
        ));
        filterAdapter.onLoadMoreListener = new RefreshListener(
            this, 6
        );

        // Blocks
        GridLayoutManager blockLayoutManager = new GridLayoutManager(getHostContext(), columnCount);
        // The block adapter is bound to noSubRecycler, the recycler found under
        // Recycler_Frg4NoSub.
        noSubRecycler.setLayoutManager(blockLayoutManager);
        blockAdapter = new MovieAdapter(blockItems, getHostContext(), noSubRecycler, 0);
        noSubRecycler.setAdapter(blockAdapter);

        noSubRefreshLayout.setOnRefreshListener(new RefreshListener(
            this, 7
        ));
        blockAdapter.onLoadMoreListener = new RefreshListener(
            this, 8
        );

        // The goto button passes itself, not a popup, to DispatchClickListener with code 27.
        gotoButton.setOnClickListener(new DispatchClickListener(
            SeriesFragment.this, gotoButton, 27
        ));

        // The inflated view is returned unattached, because inflate was called with attachToRoot
        // false.
        return rootView;
    }

}
