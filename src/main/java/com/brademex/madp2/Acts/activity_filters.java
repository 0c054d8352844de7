/*
 * A screen for finding movies either by filter choices or by typed search text, showing the
 * results in a paged grid. onCreate picks one of three starts from the intent extras: a search box
 * for "SearchFilm", a search with preset filters from the extras, or, with no extras at all,
 * loading the filter options. performSearch saves the typed text in the search history, then
 * requests the next results page, with FilterLoader instances as the request's callbacks.
 * viewState, the filter strings, pageCount and noMorePages are fields shared by these methods, so
 * resetSearch has to run before the first page of a new search.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;

import com.brademex.madp2.R;

import unnamed.SearchEditorActionListener;
import unnamed.VisibilityTextWatcher;
import unnamed.SessionParamsRequest;
import unnamed.FilterClickListener;
import unnamed.StatusBarActivity;
import unnamed.DispatchClickListener;
import unnamed.AppConfig;
import unnamed.DismissClickListener;
import unnamed.SwitchRunnable;
import unnamed.FilterLoader;
import unnamed.ListOptionAdapter;
import unnamed.ShowMoreClickListener;
import unnamed.BackPressCallback;
import unnamed.HelpClickListener;
import unnamed.FilterRefreshListener;
import unnamed.VolleyHelper;
import unnamed.ViewClickListener;
import unnamed.DropDownItemClickListener;
import unnamed.MovieAdapter;
import unnamed.StringUtils;
import unnamed.ButtonColorHelper;
import unnamed.ParamsRequest2;
import unnamed.DelayedLoader;
import unnamed.AppUtils;

/**
 * Holds the filter state as strings. An empty string and "all" both mean no restriction where the
 * code checks for them.
 */
public class activity_filters extends StatusBarActivity {
    /**
     * Static, so every instance uses the same view. handleBackNavigation hides it, and
     * hideKeyboard uses its window token.
     */
    public static RelativeLayout loadingMoreLayout;
    /**
     * The filter rows' drop-down buttons and their option lists. The year range opens a popup of
     * its own, so it has no list here.
     */
    public Button subtitleDropDown, imdbDropDown, typeDropDown, sortDropDown, yearDropDown, stateDropDown, yearRangeDropDown, genreDropDown;
    public PopupWindow subtitlePopup, imdbPopup, typePopup, sortPopup, yearPopup, statePopup, genrePopup;
    public Button countryButton;
    public Button genreButton;

    //Layout Nodes
    public RecyclerView recycler;
    public LinearLayout loadingLayout;
    public LinearLayout resultLayout;
    public LinearLayout filtersLayout;
    public LinearLayout searchBoxLayout;

    public TextView toolbarTitle;
    public ImageView iconSubtitle;
    public ImageView iconGenre;
    public ImageView iconCountry;
    public ImageView iconImdb;
    public ImageView iconMovies;
    public ImageView iconSort;
    public ImageView iconCalendar;
    public ImageView iconState;
    public ImageView iconName;
    public ImageView iconDagig;

    public SwipeRefreshLayout swipeRefresh;
    /**
     * "T" lets the next performSearch with non-empty text save that text to history. After saving,
     * performSearch sets it to "F", so later page loads of the same search add nothing. Only
     * onCreate sets it back to "T".
     */
    public String searchAllowed;
    /**
     * Backs movieAdapter, which holds this same list. resetSearch empties it in place so the
     * adapter keeps its reference.
     */
    public ArrayList resultItems;
    public ArrayList genreList;
    public ArrayList countryList;
    public LinearLayout subLayout;
    public LinearLayout noSubLayout;
    public LinearLayout dubLayout;
    public LinearLayout allLayout;
    public TextView genreText;
    public TextView countryText;

    //Other nodes
    public String referFor;

    /**
     * performSearch sets this to "T" or "F" from dagigCheck on every call.
     */
    public String dagigValue;
    /**
     * onCreate turns a preset "1" from the extras into "movie" and "0" into "serie". Other values
     * are kept as given.
     */
    public String typeValue;

    public String dubValue;
    public String genreValue;
    public String countryValue;
    public String imdbValue;
    public String yearValue;
    public String yearToValue;
    public String sortValue;
    /**
     * A non-empty value is the page resetSearch starts counting from. performSearch increments
     * pageCount before each request, so with "3" the first request asks for pageno=4.
     */
    public String pageValue;
    public String stateValue;
    /**
     * 1 means the filter panel is showing, 2 means results from startNewSearch, and 4 means opened
     * with preset filters. handleBackNavigation also handles 3, which restores the toolbar title
     * and resets dubValue.
     */
    public int viewState ;
    public String toolbarTitleText;
    public String[] typeNames;
    public String[] dagigNames;
    public String[] subNames;
    public String[] dubNames;
    public String[] yearNames;
    public String[] stateNames;
    public String[] nameNames;
    public String[] genreNames;
    public String[] countryNames;
    public String[] genreIds;
    public String[] countryIds;
    /** Each drop-down's options ("text::value"), and the index of the one matching the filters. */
    public String[] subtitleValues, genreValues, yearValues, ratingValues, typeValues, sortValues, statusValues;
    public int subtitleIndex, genreIndex, yearIndex, ratingIndex, typeIndex, sortIndex, statusIndex;
    public ArrayList yearItems;
    /**
     * The row whose drop-down is open, numbered as the buttons' ids (buttonShowDropDown_N): 1
     * subtitles, 2 IMDb, 3 type, 4 sort, 5 from year, 6 series state, 8 genre.
     */
    public int selectedDropDown;

    //use when reach end to load more movies
    public int pageIndex;
    /**
     * The last page number requested. With an empty pageValue, resetSearch sets it to 0, so the
     * first request is pageno=1.
     */
    public int pageCount = 0;
    public int loadedCount ;
    /**
     * While true, performSearch sends no request and only hides the loading-more indicator.
     * resetSearch clears it.
     */
    public boolean noMorePages = false;

    //Adapters
    public MovieAdapter movieAdapter;
    /**
     * The "SearchHistory" preferences. Key "itemsList" holds every saved search in one string,
     * oldest first, with entries separated by "**".
     */
    public SharedPreferences searchPrefs;
    public TextView lastSearchText;
    public TextView delLastSearchText;
    public EditText searchEdit;
    public EditText searchFilmEdit;
    public ListView historyList;
    public CheckBox dagigCheck;
    /**
     * The most history entries kept. onCreate sets it to 100.
     */
    public int maxHistory;

    @Override
    public final void onBackPressed(){

        handleBackNavigation();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filters);
        searchAllowed = "T";
        referFor = "";
        dagigValue = "F";

        maxHistory = 100;
        // Mode 0 is Context.MODE_PRIVATE.
        searchPrefs = getSharedPreferences("SearchHistory",0);

        BackPressCallback actChangeListener = new BackPressCallback(this, 2);
        getOnBackPressedDispatcher().addCallback(this, actChangeListener);

        allLayout = findViewById(R.id.LinAllM_ACTFilters);
        dubLayout = findViewById(R.id.LinDubM_ACTFilters);
        subLayout = findViewById(R.id.LinSubM_ACTFilters);
        noSubLayout = findViewById(R.id.LinNoSubM_ACTFilters);
        AppUtils.setFocusHighlight(this,allLayout);
        AppUtils.setFocusHighlight(this,dubLayout);
        AppUtils.setFocusHighlight(this,subLayout);
        AppUtils.setFocusHighlight(this,noSubLayout);

        RelativeLayout showMorePanelButton = findViewById(R.id.RelShowMoreFilters_AF);
        LinearLayout layoutFiltersButton = findViewById(R.id.LinFiltersBtns_Af);
        LinearLayout layoutHistoryButton = findViewById(R.id.LinBtnHistory_AF);
        LinearLayout layoutSearchButton = findViewById(R.id.LinBtnSearch_ActSearchFilm);
        LinearLayout layoutSearchBoxAditional = findViewById(R.id.LinSearchBoxKuodesh_Af);
        searchBoxLayout = findViewById(R.id.LinSearchBox_Af);
        loadingMoreLayout=findViewById(R.id.RelLoadingMore);
        genreText=findViewById(R.id.TxtListGenre);
        countryText=findViewById(R.id.TxtListCountry);

        searchEdit=findViewById(R.id.EditTxtSearch_AF);
        searchFilmEdit=findViewById(R.id.EditTxtSearch_ActSearchFilm);
        LinearLayout btnClearSearch = findViewById(R.id.LinBtnClearSearch_ActSearchFilm);
        lastSearchText = findViewById(R.id.TxtLastSearch_ActSearch);
        delLastSearchText = findViewById(R.id.TxtDelLastSearch_ActSearch);

        historyList = findViewById(R.id.ListV_ASF);

        ImageView imgClearSearch = findViewById(R.id.imgClearsearch_ASF);
        ImageView imgSearch = findViewById(R.id.imgsearch_ASF);
        // A null night-mode flag is treated as "0" here. This must happen before the equals call
        // further down, which would otherwise throw on null.
        if (AppConfig.nightMode == null)
            AppConfig.nightMode = "0";
            if (AppConfig.nightMode.equals("1")) {
                imgSearch.setImageResource(R.drawable.ic_search_orange);
                imgClearSearch.setImageResource(R.drawable.clear_orange);

        }
        viewState = 1;
        showMorePanelButton.setOnClickListener(new ShowMoreClickListener(showMorePanelButton, layoutSearchButton, layoutHistoryButton,layoutSearchBoxAditional,layoutFiltersButton));
            // The grid's column count comes from a resource integer, so it can differ by screen
            // configuration.
            int cNum = getResources().getInteger(R.integer.SpanCount);

        // Every filter starts as "" so the equals checks in performSearch and findIndex never meet
        // null. The preset branch below restores this after its getString calls.
        typeValue = "";
        dubValue = "";
        genreValue = "";
        countryValue = "";
        imdbValue = "";
        yearValue = "";
        yearToValue = "";
        sortValue = "";
        pageValue = "";
        stateValue = "";
        iconSubtitle = findViewById(R.id.Icon1_ActFilters);
        iconGenre = findViewById(R.id.Icon2_ActFilters);
        iconCountry = findViewById(R.id.Icon3_ActFilters);
        iconImdb = findViewById(R.id.Icon4_ActFilters);
        iconMovies = findViewById(R.id.Icon5_ActFilters);
        iconSort = findViewById(R.id.Icon6_ActFilters);
        iconCalendar = findViewById(R.id.Icon7_ActFilters);
        iconState = findViewById(R.id.Icon8_ActFilters);
        iconName = findViewById(R.id.Icon50_ActFilters);
        iconDagig = findViewById(R.id.Icon590_ActFilters);
        toolbarTitle = findViewById(R.id.TxtTitleToolbar_ActFilters);


        if (AppConfig.nightMode.equals("0")) {
            StringUtils.setDrawable(this,R.drawable.ic_subtitles2,iconSubtitle);
            StringUtils.setDrawable(this,R.drawable.ic_genre,iconGenre);
            StringUtils.setDrawable(this,R.drawable.ic_country,iconCountry);
            StringUtils.setDrawable(this,R.drawable.ic_imdb,iconImdb);
            StringUtils.setDrawable(this,R.drawable.ic_movies,iconMovies);
            StringUtils.setDrawable(this,R.drawable.ic_sort,iconSort);
            StringUtils.setDrawable(this,R.drawable.ic_calendar,iconCalendar);
            StringUtils.setDrawable(this,R.drawable.state_show,iconState);
            StringUtils.setDrawable(this,R.drawable.name_film,iconName);
            StringUtils.setDrawable(this,R.drawable.ic_dagig,iconDagig);
        } else {
            StringUtils.setDrawable(this,R.drawable.ic_subtitles_night,iconSubtitle);
            StringUtils.setDrawable(this,R.drawable.ic_genre_night,iconGenre);
            StringUtils.setDrawable(this,R.drawable.ic_country_night,iconCountry);
            StringUtils.setDrawable(this,R.drawable.ic_imdb_night,iconImdb);
            StringUtils.setDrawable(this,R.drawable.ic_movies_night,iconMovies);
            StringUtils.setDrawable(this,R.drawable.ic_sort_night,iconSort);
            StringUtils.setDrawable(this,R.drawable.ic_calendar_night,iconCalendar);
            StringUtils.setDrawable(this,R.drawable.state_show_w,iconState);
            StringUtils.setDrawable(this,R.drawable.name_film_w,iconName);
            StringUtils.setDrawable(this,R.drawable.ic_dagig_w,iconDagig);
        }

        filtersLayout = findViewById(R.id.LinFilters_ActFilter);
        loadingLayout = findViewById(R.id.LinLoading_ActFilter);
        resultLayout = findViewById(R.id.LinResult_ActFilter);
        swipeRefresh = findViewById(R.id.Swipe_ActFilter);
        recycler = findViewById(R.id.Recycler_ActFilter);

        TextView textButtonSearchFilter = findViewById(R.id.TxtBtnSearch_ActFilter);
        dagigCheck=findViewById(R.id.CheckSearchDagig);

        RelativeLayout relBack = findViewById(R.id.RelBack_ActFilters);
        genreButton = findViewById(R.id.buttonShowListGenre);
        countryButton = findViewById(R.id.buttonShowListCountry);

        AppUtils.setFocusTint(this,relBack,0);
        AppUtils.setFocusTint(this,layoutSearchButton,0);
        AppUtils.setFocusTint(this,btnClearSearch,0);
        AppUtils.setFocusTint(this,showMorePanelButton,0);


        AppUtils.setFocusBackground(this,lastSearchText,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        AppUtils.setFocusBackground(this,delLastSearchText,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));



        // The loading panel shows first. The filter or result panel replaces it once a request
        // completes.
        resultLayout.setVisibility(View.GONE);
        filtersLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        resultItems = new ArrayList<>();

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, cNum);
        recycler.setLayoutManager(gridLayoutManager);
        movieAdapter = new MovieAdapter(resultItems, this, recycler,0);
        recycler.setAdapter(movieAdapter);
        // One listener class serves both the adapter's load-more hook and pull-to-refresh.
        movieAdapter.onLoadMoreListener = new FilterRefreshListener(this);
        swipeRefresh.setOnRefreshListener(new FilterRefreshListener(this));
            relBack.setOnClickListener(new FilterClickListener(this, 8));
            genreList = new ArrayList<>();
        genreList.add("مهم نیست::all");
        countryList = new ArrayList<>();
        countryList.add("مهم نیست::all");
        // The year options are an "all" entry, then the current year down to 1950 as "year::year".
        // For a current year Y that is 1 + (Y − 1949) entries.
        yearItems = new ArrayList<>();
        yearItems.add("مهم نیست::all");
        for (int year = Calendar.getInstance().get(Calendar.YEAR); year >= 1950; year--) {
            yearItems.add(year + "::" + year);
        }
            pageIndex = 0;
            textButtonSearchFilter.setOnClickListener(new FilterClickListener(this, 9));
        layoutSearchButton.setOnClickListener(new FilterClickListener(this,10));
            genreButton.setOnClickListener(new FilterClickListener(this, 11));
            countryButton.setOnClickListener(new FilterClickListener(this, 12));
            toolbarTitleText = getResources().getString(R.string.TxtFilter12);
        Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                referFor = bundle.getString("RefrensFor");
                // The key's default keeps the resource title when the extra is missing. The null
                // check below still covers an extra that is present but null.
                toolbarTitleText =bundle.getString("toolbar_title", toolbarTitleText);
                if (toolbarTitleText != null)
                    toolbarTitle.setText(toolbarTitleText);
                if (referFor == null)
                    referFor = "";
                // In search-box mode the filter button row is hidden, and filter options are
                // loaded at once. Results come only when the user submits text.
                if (referFor.equals("SearchFilm")) {
                    searchBoxLayout.setVisibility(View.VISIBLE);
                    layoutFiltersButton.setVisibility(View.GONE);
                    loadFilterOptions(this);
                    searchFilmEdit.setOnEditorActionListener(new SearchEditorActionListener(this,0));
                    searchFilmEdit.addTextChangedListener(new VisibilityTextWatcher(btnClearSearch,0));
                    btnClearSearch.setOnClickListener(new FilterClickListener(this, 0));
                    lastSearchText.setOnClickListener(new DispatchClickListener(this,showMorePanelButton,21));
                    delLastSearchText.setOnClickListener(new FilterClickListener(this, 1));
                } else {
                    searchBoxLayout.setVisibility(View.GONE);
                    layoutFiltersButton.setVisibility(View.VISIBLE);
                // In preset-filter mode each filter comes from its extra. A missing extra becomes
                // "" below.
                typeValue = bundle.getString("type");
                dubValue = bundle.getString("dub");
                genreValue = bundle.getString("genre");
                countryValue = bundle.getString("country");
                imdbValue = bundle.getString("imdb");
                yearValue = bundle.getString("year");
                yearToValue = bundle.getString("yearto");
                sortValue = bundle.getString("sort");
                pageValue = bundle.getString("page");
                stateValue = bundle.getString("StateSerie");
                String searchKey = bundle.getString("SearchKey");


                searchEdit.setText(searchKey);
                if (typeValue == null)
                    typeValue = "";
                if (dubValue == null)
                    dubValue = "";
                if (genreValue == null)
                    genreValue = "";
                if (countryValue == null)
                    countryValue = "";
                if (imdbValue == null)
                    imdbValue = "";
                if (yearValue == null)
                    yearValue = "";
                if (yearToValue == null)
                    yearToValue = "";
                if (sortValue == null)
                    sortValue = "";
                if (pageValue == null)
                    pageValue = "";
                if (stateValue == null)
                    stateValue = "";

                if (typeValue.equals("1"))
                    typeValue = "movie";
                else if (typeValue.equals("0"))
                    typeValue = "serie";

                // Setting 4 makes back finish the activity, and makes onNoResults leave the filter
                // panel hidden.
                viewState = 4;


                filtersLayout.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(true);

                // The SwitchRunnable is posted on the main thread's looper to run one second
                // later. The loading panel and the refresh spinner show meanwhile.
                new Handler().postDelayed(new SwitchRunnable(23,this), 1000);
                viewState = 4;
            }
            } else
                loadFilterOptions(this);

        // This runs two seconds later in every branch above.
        new Handler().postDelayed(new DelayedLoader(this), 2000);
        // The four subtitle and dubbing choices each get their own listener mode. performSearch
        // highlights whichever one matches dubValue.
        allLayout.setOnClickListener(new FilterClickListener(this, 2));
        dubLayout.setOnClickListener(new FilterClickListener(this, 3));
        subLayout.setOnClickListener(new FilterClickListener(this, 4));
        noSubLayout.setOnClickListener(new FilterClickListener(this, 5));

    }

    /**
     * Filter panel (1) and preset mode (4) close the screen. Results (2 and 3) go back to the
     * filter panel and set viewState to 1. The loading-more indicator is hidden in every case.
     */
    public final void handleBackNavigation() {
        loadingMoreLayout.setVisibility(View.GONE);
        switch (viewState) {
            case 1:
            case 4:
                finish();
                break;
            case 2:
                resultLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                filtersLayout.setVisibility(View.VISIBLE);
                viewState = 1;
                break;
            case 3:
                resultLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                filtersLayout.setVisibility(View.VISIBLE);
                viewState = 1;
                toolbarTitle.setText(toolbarTitleText);
                // performSearch treats "all" the same as "", so the "all" choice is highlighted
                // again.
                dubValue = "all";
        }
    }

    /**
     * Any view attached to the window works for getting the token; loadingMoreLayout is used here.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(loadingMoreLayout.getWindowToken(), 0);
    }

    /**
     * Clears the results and the paging state before a fresh search. pageValue must be "" or a
     * decimal integer, otherwise parseInt throws.
     */
    public final void resetSearch(){
        resultItems.clear();
        recycler.removeAllViews();
        movieAdapter.notifyDataSetChanged();
        noMorePages = false;
        pageCount = 0;
        loadedCount =0;
        if (!pageValue.equals("")) {
            pageCount = Integer.parseInt(pageValue);

        }
    }



    /**
     * The order matters: counters are reset before performSearch increments pageCount, and
     * viewState 2 makes back return to the filter panel.
     */
    public final void startNewSearch() {
        resetSearch();
        viewState = 2;

        loadingLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        filtersLayout.setVisibility(View.GONE);

        performSearch(this);
    }




    /**
     * Requests the filter option data only when AppUtils.isVpnActive() returns false. Otherwise
     * nothing is sent and the loading panel stays as it is. Modes 0 and 1 of FilterLoader are
     * given as the request's callbacks.
     */
    public final void loadFilterOptions(Context context) {

            if (!AppUtils.isVpnActive()) {
                try {
                    String apiUrl = activity_main.videoUrl+"Filter_Option";
                    SessionParamsRequest request = new SessionParamsRequest(1,apiUrl  , new FilterLoader(this, context,0),new FilterLoader(this, context, 1), 3);
                    VolleyHelper.getRequestQueue(context).add(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


    }

    /**
     * First highlights the subtitle choice matching dubValue, then saves new search text to
     * history, then requests page pageCount + 1 unless noMorePages is set or
     * AppUtils.isVpnActive() returns true.
     */
    public final void performSearch(Context context) {

        // A dubValue outside "", "all", "dub", "sub" and "nosub" leaves the four highlights
        // unchanged.
        if (dubValue.equals("all") || dubValue.equals("") ){
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubSeleted,allLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,dubLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,subLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,noSubLayout);

        } else if (dubValue.equals("dub")){
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,allLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubSeleted,dubLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,subLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,noSubLayout);
        }else if (dubValue.equals("sub")){
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,allLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,dubLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubSeleted,subLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,noSubLayout);
        } else if (dubValue.equals("nosub")) {
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,allLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,dubLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubOnSeleted,subLayout);
            ButtonColorHelper.setButtonColor(this,R.color.BtnNewsClubSeleted,noSubLayout);

        }
        String search;
        // When the search-box field has text, it replaces the filter-panel search text.
        search = "" + searchEdit.getText().toString();
        String searchFilm="";
        searchFilm=""+searchFilmEdit.getText().toString();
        if (searchFilm.length()>0)
            search=searchFilm;

        // Empty text only restores the default title. Non-empty text when saving is blocked
        // changes neither history nor title.
        if (search.equals("") || !searchAllowed.equals("T")) {

            if(search.equals("")) toolbarTitle.setText(toolbarTitleText);

        } else {
            searchAllowed = "F";
            // '+' becomes a space only in the stored history entry. The request below still uses
            // the original text.
            String historyItem = search.replace('+', ' ');

            if (searchPrefs.contains("itemsList")) {

                String historyString = searchPrefs.getString("itemsList", "");
                String combined = historyString + "**" + historyItem;

                // The regex matches the literal "**". For example, stored "a**b" plus "c" gives
                // "a**b**c", three entries. An entry that itself contains "**" counts as two, and
                // split drops trailing empty entries.
                String[] items = combined.split("\\*\\*");
                // keep the history at most maxHistory entries by dropping the oldest one
                if (items.length > maxHistory) {
                    // Only one entry is dropped. With 100 stored and one added, the oldest goes
                    // and 100 remain.
                    String[] shortenedItems = new String[items.length - 1];
                    System.arraycopy(items, 1, shortenedItems, 0, items.length - 1);


                    combined = TextUtils.join("**", shortenedItems);
                }

                // apply writes to disk asynchronously, while the in-memory preferences change at
                // once.
                SharedPreferences.Editor editor = searchPrefs.edit();
                editor.putString("itemsList", combined);
                editor.apply();
            } else {

                SharedPreferences.Editor editor = searchPrefs.edit();
                editor.putString("itemsList", historyItem);
                editor.apply();
            }
            toolbarTitle.setText(search);

        }

        if (dagigCheck.isChecked())
            dagigValue="T";
        else
            dagigValue="F";

                if (!AppUtils.isVpnActive()) {
                    if (!noMorePages) {

                        try {
                            // Incremented before the URL is built, so each call asks for the page
                            // after the last one requested.
                            pageCount++;
                            String apiUrl = activity_main.videoUrl+"filter_search&pageno=" + pageCount;
                            // Modes 2 and 3 of FilterLoader are given as callbacks, and the search
                            // text goes into the request.
                            ParamsRequest2 request = new ParamsRequest2(this, apiUrl, new FilterLoader(this, context, 2), new FilterLoader(this, context, 3),search);
                            VolleyHelper.getRequestQueue(context).add(request);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Once the last page has been reached, a load-more request only removes
                        // its spinner.
                        loadingMoreLayout.setVisibility(View.GONE);
                    }
                }


    }
    /**
     * Shows a full-screen multi-select list for key "genre" or "country", ticking the rows whose
     * ids are already in genreValue or countryValue. Confirming passes the key, the list and the
     * popup to ViewClickListener. Any other key shows the popup with an empty list.
     */
    public final void showListPopup(final Context context, final View anchorView, final String key, String txtTitle) {
        try {
            View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_show_listview, null);

            ListView listView = popupView.findViewById(R.id.PopupListV_list_view);
            TextView txtGenre = popupView.findViewById(R.id.PopupListV_TxtGenre);
           TextView txtHelpGenre = popupView.findViewById(R.id.PopupListHelp_TxtGenre);

            Button btnOk = popupView.findViewById(R.id.PopupListV_BtnOk);
            RelativeLayout closeBtn = popupView.findViewById(R.id.PopupListV_LinBtnClose);
            // -1 is MATCH_PARENT, so the popup fills the screen in both directions.
            PopupWindow popupWindow = new PopupWindow(popupView, -1, -1);
            // Focusable lets the list take key and D-pad input.
            popupWindow.setFocusable(true);
            popupWindow.update();



            // Set up other UI elements in the popup layout
            AppUtils.setFocusTint(context, btnOk,context.getResources().getColor(R.color.TxtLogin));
            closeBtn.setOnClickListener(new DismissClickListener(popupWindow, 7));
            txtHelpGenre.setOnClickListener(new HelpClickListener(txtHelpGenre, 0));
            listView.setBackgroundColor(getResources().getColor(R.color.BgListViewAc));
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

            if (key.equals("genre") ) {
                txtHelpGenre.setText(getResources().getString(R.string.Txt328));

                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, genreNames);
                listView.setAdapter(adapter);
                if (genreValue == null)
                    genreValue = "";
                // genreValue holds comma-separated ids, and genreIds must line up
                // index-for-index with genreNames. For example, "3,7" checks every row whose
                // genreIds entry is "3" or "7". Ids not in the list are ignored.
                if (!genreValue.equals("")) {
                    String[] splitedGenreValueId = genreValue.split(",");

                    // genreIds and genreNames must be filled first. A null array throws here or in
                    // the adapter, and the catch at the end then just prints the trace, so no
                    // popup appears.
                    for (int i = 0; i < genreIds.length; i++) {

                        for (int j = 0; j < splitedGenreValueId.length; j++) {

                            if (genreIds[i].equals(splitedGenreValueId[j]))
                                listView.setItemChecked(i, true);

                        }

                    }





            }
        } else if (key.equals("country") ) {
                txtHelpGenre.setText(getResources().getString(R.string.Txt329));

                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, countryNames);

            listView.setAdapter(adapter);

                if (countryValue == null)
                    countryValue = "";
                // Same index matching as for genres: countryIds[i] selects row i of
                // countryNames.
                if (!countryValue.equals("")) {
                    // For example, countryValue "5,9" becomes {"5","9"}, and every row whose
                    // countryIds entry equals either of them is ticked.
                    String[] splitedCountryValueId = countryValue.split(",");

                for (int i = 0; i < countryIds.length; i++) {

                        for (int j = 0; j < splitedCountryValueId.length; j++) {

                            if (countryIds[i].equals(splitedCountryValueId[j]))
                            listView.setItemChecked(i, true);

                    }

                }
            }
        }
        txtGenre.setText(txtTitle);
        btnOk.setText("تایید");
        btnOk.setOnClickListener(new ViewClickListener(this,key,listView,popupWindow));
        // Centred on the window that holds anchorView; the zero offsets leave it there.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * The index of the option whose value is one of the current filter values, else 0 (the "all"
     * option).
     */
    public final int findIndex(String[] values) {
        // Checks each option against all seven filter values together, so the first option
        // matching any of them wins. With {"…::all","2020::2020"} and yearValue "2020", it returns
        // 1. Every option must contain "::", otherwise index 1 is out of bounds.
        for (int i = 0; i < values.length; i++) {
            String value = values[i].split("::")[1];
            if (value.equals(dubValue) || value.equals(genreValue) || value.equals(yearValue) || value.equals(imdbValue)
                    || value.equals(typeValue) || value.equals(sortValue) || value.equals(stateValue)) {
                return i;
            }
        }
        return 0;
    }

    /** Closes whichever drop-down list is open. */
    public final void dismissDropDowns() {
        // Popups never created are still null and are skipped.
        for (PopupWindow popup : new PopupWindow[]{subtitlePopup, imdbPopup, typePopup, sortPopup,
                yearPopup, statePopup, genrePopup}) {
            if (popup != null) {
                popup.dismiss();
            }
        }
    }

    /** After "nothing found" the filter panel comes back, unless the screen was opened with preset filters. */
    public final void onNoResults() {
        // In preset mode (4), going back would finish the activity, so the screen stays as it is.
        if (viewState != 4) {
            handleBackNavigation();
        }
    }

    /**
     * A drop-down list of options; choosing one sets its row's filter (DropDownItemClickListener).
     */
    public final PopupWindow createListPopup(String[] options) {
        // The width is 250 pixels, not dp, so it looks different on different screen densities.
        // The height follows the list's content.
        PopupWindow popupWindow = new PopupWindow(this);
        ListView listView = new ListView(this);
        ListOptionAdapter adapter = new ListOptionAdapter(this, this, options);
        listView.setAdapter(adapter);
        // The same listener type serves every drop-down. Which filter row it sets comes from its
        // own code, not from this method.
        listView.setOnItemClickListener(new DropDownItemClickListener());
        popupWindow.setFocusable(true);
        popupWindow.setWidth(250);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(listView);

        return popupWindow;
    }
}
