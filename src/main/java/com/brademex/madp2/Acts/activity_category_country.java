/*
 * Shows a category's titles in two tabs, movies and series, each as a grid RecyclerView filled
 * page by page from the server. onCreate reads the category id and title from the intent extras,
 * binds the tab and filter buttons, and requests the first movie page. Tab and filter clicks set
 * mediaType and filterText, then reset the matching page counter and list before calling
 * loadMovies. loadMovies picks the page counter and all-loaded flag for the current mediaType and
 * queues a request for the next page. The response, error, load-more and swipe objects are all
 * built with this activity, so they share its public fields.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CategoryCountryRefreshListener;
import unnamed.ErrorListener;
import unnamed.MovieAdapter;
import unnamed.ParamsRequest;
import unnamed.ResponseCallback;
import unnamed.StatusBarActivity;
import unnamed.VolleyHelper;
import unnamed.TimeoutRetryPolicy;

public class activity_category_country extends StatusBarActivity {

    public static final int defaultValue = 0;

    public LinearLayout tab1Layout, tab2Layout, allMoviesLayout, dubMoviesLayout, subMoviesLayout, noSubMoviesLayout, filterSubLayout;
    public SwipeRefreshLayout swipeTab1, swipeTab2;
    public RelativeLayout loadingMoreLayout;

    /**
     * categoryId starts empty and is replaced by the "cat" extra. Both letter fields start at "A".
     */
    public String categoryId, letterTab1, letterTab2;

    /**
     * mediaType is "movie" or "serie" and chooses which counters loadMovies reads. filterText is
     * "" for all titles, or "dub", "sub" or "no.sub".
     */
    public String filterText, mediaType;

    //numeric
    public int moviePage, movieItemCount, seriePage, serieItemCount;

    /**
     * Once a flag is true, loadMovies sends no request for that tab and only hides the
     * loading-more footer.
     */
    public boolean movieAllLoaded, serieAllLoaded;

    public RecyclerView serieRecycler, cinemaRecycler;
    /**
     * Each list is handed to its adapter, which keeps that list. The reset methods clear these
     * lists in place rather than replacing them, so the adapters keep seeing the current data.
     */
    public ArrayList movieList, serieList;

    public MovieAdapter movieAdapter, serieAdapter;

    public TextView titleView;

    public boolean firstLoad;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is drawn behind the system bars, which is why the root view is padded by their
        // insets below.
        EdgeToEdge.enable(this);

        //setting view resources to screen
        setContentView(R.layout.activity_categr_country);

        //pad the root view by the system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        //titleView
        titleView = findViewById(R.id.TxtTitle);

        // These defaults are set before the extras are read, so they hold even when the intent
        // carries no extras.
        categoryId = "";
        letterTab1 = "A";
        letterTab2 = "A";
        firstLoad = true;

        //get incoming data from intent

        Bundle bundle = getIntent().getExtras();

        // Without extras, none of the views below are bound and no request is made. mediaType, the
        // lists and the adapters stay null.
        if (bundle != null) {

            //retrieve intent message
            categoryId = bundle.getString("cat");

            String title = bundle.getString("title");
            titleView.setText(title);

            mediaType = "movie";
            filterText = "";

            //setting Array LIST
            movieList = new ArrayList();
            serieList = new ArrayList();

            //================SETTING TAB MOVE==================>>>>>>>>>>>
            tab1Layout = findViewById(R.id.Tab1_FrCinema);
            tab2Layout = findViewById(R.id.Tab2_FrCinema);

            //called the back button function
            RelativeLayout backLayout = findViewById(R.id.RelIcMenu_ToolBar_FrCinema);

            loadingMoreLayout = findViewById(R.id.RelLoadingMore);

            //swipe layout ==================>>
            swipeTab1 = findViewById(R.id.Swipe1);
            swipeTab2 = findViewById(R.id.Swipe2);

            allMoviesLayout = findViewById(R.id.LinAllM_FrCinema);
            dubMoviesLayout = findViewById(R.id.LinDubM_FrCinema);
            subMoviesLayout = findViewById(R.id.LinSubM_FrCinema);
            noSubMoviesLayout = findViewById(R.id.LinNoSubM_FrCinema);

            //setting filter layout
            filterSubLayout = findViewById(R.id.LinFilterSub_FrCinema);

            TextView tab1Text = findViewById(R.id.Tab1Txt_FrCinema);
            TextView tab2Text = findViewById(R.id.Tab2Txt_FrCinema);

            //setting recycler
            cinemaRecycler = findViewById(R.id.Recycler_Cinema);
            serieRecycler = findViewById(R.id.Recycler_Serie);

            backLayout.setOnClickListener(v ->
            {

                //close activity
                finish();

            });

            // The movie tab starts out highlighted and the series tab transparent, matching the
            // movie list that loads first.
            AppUtils.setFocusTintText(activity_category_country.this, tab1Layout, tab1Text, getResources().getColor(R.color.BgTabTextView));
            AppUtils.setFocusTintText(activity_category_country.this, tab2Layout, tab2Text, Color.TRANSPARENT);
            AppUtils.setFocusHighlight(activity_category_country.this, allMoviesLayout);
            AppUtils.setFocusHighlight(activity_category_country.this, dubMoviesLayout);
            AppUtils.setFocusHighlight(activity_category_country.this, subMoviesLayout);
            AppUtils.setFocusHighlight(activity_category_country.this, noSubMoviesLayout);

            // The movie tab's spinner is shown before the first page arrives.
            swipeTab1.setRefreshing(true);

            // Clicking the movie tab always restarts from page 1, even if that tab is already
            // showing.
            tab1Layout.setOnClickListener(v ->
            {

                //set selected movie type
                mediaType = "movie";
                titleView.setVisibility(View.VISIBLE);
                filterSubLayout.setVisibility(View.GONE);

                //reset all current data
                resetMovies();

                //load movie list
                loadMovies(activity_category_country.this);

                //chenge color
                AppUtils.setFocusTintText(activity_category_country.this, tab1Layout, findViewById(R.id.Tab1Txt_FrCinema), getResources().getColor(R.color.BgTabTextView));
                AppUtils.setFocusTintText(activity_category_country.this, tab2Layout, findViewById(R.id.Tab2Txt_FrCinema), Color.TRANSPARENT);

                //display swipe layout
                swipeTab1.setVisibility(View.VISIBLE);
                swipeTab2.setVisibility(View.GONE);

            });
            // mediaType must be set before resetSeries and loadMovies, because loadMovies reads it
            // to choose the series counters. The filter row is shown only on this tab.
            tab2Layout.setOnClickListener(v ->
            {

                //display filter layout
                filterSubLayout.setVisibility(View.VISIBLE);

                //set selected movie type
                mediaType = "serie";
                titleView.setVisibility(View.VISIBLE);

                //reset series
                resetSeries();

                //display serie
                loadMovies(activity_category_country.this);

                //chenge color
                AppUtils.setFocusTintText(activity_category_country.this, tab1Layout, findViewById(R.id.Tab1Txt_FrCinema), Color.TRANSPARENT);
                AppUtils.setFocusTintText(activity_category_country.this, tab2Layout, findViewById(R.id.Tab2Txt_FrCinema), getResources().getColor(R.color.BgTabTextView));

                //display swipe layout
                swipeTab1.setVisibility(View.GONE);
                swipeTab2.setVisibility(View.VISIBLE);

            });

            //filter layout
            allMoviesLayout.setOnClickListener(v ->
            {

                // An empty filterText stands for the "all" choice.
                filterText = "";


                AppUtils.setFocusHighlight(activity_category_country.this, allMoviesLayout);
                // The other three filter buttons go back to the plain gradient, so only the chosen
                // one stays highlighted.
                dubMoviesLayout.setBackgroundResource(R.drawable.gradient);
                subMoviesLayout.setBackgroundResource(R.drawable.gradient);
                noSubMoviesLayout.setBackgroundResource(R.drawable.gradient);

                // The chosen list starts again from page 1 with the new filter; any other
                // mediaType sends no request.
                if (mediaType.equals("movie")) {

                    //then search movie
                    resetMovies();
                    loadMovies(activity_category_country.this);

                } else if (mediaType.equals("serie")) {

                    //then search serie
                    resetSeries();
                    loadMovies(activity_category_country.this);

                }


            });
            // Same steps as the "all" button, with filterText "dub".
            dubMoviesLayout.setOnClickListener(v ->
            {

                filterText = "dub";
                AppUtils.setFocusHighlight(activity_category_country.this, dubMoviesLayout);
                allMoviesLayout.setBackgroundResource(R.drawable.gradient);
                subMoviesLayout.setBackgroundResource(R.drawable.gradient);
                noSubMoviesLayout.setBackgroundResource(R.drawable.gradient);

                if (mediaType.equals("movie")) {

                    //then search movie
                    resetMovies();
                    loadMovies(activity_category_country.this);

                } else if (mediaType.equals("serie")) {

                    //then search serie
                    resetSeries();
                    loadMovies(activity_category_country.this);

                }


            });

            // Same steps, with filterText "sub".
            subMoviesLayout.setOnClickListener(v ->
            {

                filterText = "sub";
                AppUtils.setFocusHighlight(activity_category_country.this, subMoviesLayout);
                allMoviesLayout.setBackgroundResource(R.drawable.gradient);
                dubMoviesLayout.setBackgroundResource(R.drawable.gradient);
                noSubMoviesLayout.setBackgroundResource(R.drawable.gradient);

                if (mediaType.equals("movie")) {

                    //then search movie
                    resetMovies();
                    loadMovies(activity_category_country.this);

                } else if (mediaType.equals("serie")) {

                    //then search serie
                    resetSeries();
                    loadMovies(activity_category_country.this);

                }

            });

            // Same steps, with filterText "no.sub".
            noSubMoviesLayout.setOnClickListener(v ->
            {

                filterText = "no.sub";
                AppUtils.setFocusHighlight(activity_category_country.this, noSubMoviesLayout);
                allMoviesLayout.setBackgroundResource(R.drawable.gradient);
                dubMoviesLayout.setBackgroundResource(R.drawable.gradient);
                subMoviesLayout.setBackgroundResource(R.drawable.gradient);

                if (mediaType.equals("movie")) {

                    //then search movie
                    resetMovies();
                    loadMovies(activity_category_country.this);

                } else if (mediaType.equals("serie")) {

                    //then search serie
                    resetSeries();
                    loadMovies(activity_category_country.this);

                }

            });

            // The SpanCount resource sets the number of columns for both grids.
            int spanCount = getResources().getInteger(R.integer.SpanCount);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity_category_country.this, spanCount);
            cinemaRecycler.setLayoutManager(gridLayoutManager);

            // The adapter must exist before resetMovies runs, because resetMovies calls
            // notifyDataSetChanged on it.
            movieAdapter = new MovieAdapter(movieList, activity_category_country.this, cinemaRecycler, 0);
            cinemaRecycler.setAdapter(movieAdapter);

            //call Movies
            resetMovies();
            loadMovies(activity_category_country.this);

            // Each CategoryCountryRefreshListener gets a different integer per hook: 2 for movie load-more,
            // 3 for movie swipe, 0 for series swipe and 1 for series load-more.
            movieAdapter.onLoadMoreListener = new CategoryCountryRefreshListener(this, 2);

            //add swipe methods

            swipeTab1.setOnRefreshListener(new CategoryCountryRefreshListener(this, 3));

            swipeTab2.setOnRefreshListener(new CategoryCountryRefreshListener(this, 0));

            //setting recycler's view
            GridLayoutManager gridManger = new GridLayoutManager(activity_category_country.this, spanCount);

            serieRecycler.setLayoutManager(gridManger);

            // The series adapter is created here for the same reason, but no series page is
            // requested until the series tab or a filter is clicked while mediaType is "serie".
            serieAdapter = new MovieAdapter(serieList, activity_category_country.this, serieRecycler, 0);
            serieRecycler.setAdapter(serieAdapter);

            //reset series
            resetSeries();

            //listener of the serie list
            serieAdapter.onLoadMoreListener = new CategoryCountryRefreshListener(this, 1);

        }

    }


    /**
     * Needs onCreate to have bound cinemaRecycler and movieAdapter, which happens only when extras
     * were present. It sets moviePage to 0, so the next loadMovies asks for page 1.
     */
    public final void resetMovies() {

        //default value of limit
        moviePage = 0;
        movieItemCount = 0;
        movieAllLoaded = false;

        //reset current arrayList
        cinemaRecycler.removeAllViews();

        movieList.clear();
        movieAdapter.notifyDataSetChanged();

    }

    /**
     * The series counterpart of resetMovies, with the same precondition on serieRecycler and
     * serieAdapter.
     */
    public final void resetSeries() {

        //reset paging values
        seriePage = 0;
        serieItemCount = 0;
        serieAllLoaded = false;

        //delete all item which had view of recycler
        serieRecycler.removeAllViews();

        serieList.clear();
        serieAdapter.notifyDataSetChanged();

    }

    /**
     * Requests the next page for the current tab. Nothing happens when
     * AppUtils.isVpnActive() is true. When the tab is fully loaded, only the loading-more
     * footer is hidden.
     */
    public final void loadMovies(final Context context) {

        if (!AppUtils.isVpnActive()) {

            // A one-element array is used so the same mutable flag object can be passed to
            // ResponseCallback. It starts as true, so a mediaType other than "movie" or "serie"
            // counts as fully loaded. For example, with mediaType "x" no request is sent and the
            // footer is hidden.
            boolean[] allLoadedBool = new boolean[]{true};

            int pageTemp = 0;

            //check if movie or serie type
            if (mediaType.equals("movie")) {

                allLoadedBool[0] = movieAllLoaded;
                pageTemp = moviePage;

            } else if (mediaType.equals("serie")) {

                allLoadedBool[0] = serieAllLoaded;
                pageTemp = seriePage;
            }

            //check if all values are loaded
            if (!allLoadedBool[0]) {
                //increment values
                pageTemp = pageTemp + 1;

                final int finalPage = pageTemp;

                try {
                    ParamsRequest paramsRequest = new ParamsRequest(activity_category_country.this,
                            activity_main.videoUrl + "movie_list_country&pageno=" + finalPage,
                            new ResponseCallback(activity_category_country.this, context, allLoadedBool, finalPage),
                            new ErrorListener(activity_category_country.this, context, 23, false), 2);
                    //do not cache the response
                    paramsRequest.setShouldCache(false);

                    RequestQueue requestQueue = VolleyHelper.getRequestQueue(context);

                    // 5 * 10000 gives 50000. The policy is set before the request is added to
                    // the queue.
                    TimeoutRetryPolicy retryPolicy = new TimeoutRetryPolicy(5 * 10000);
                    paramsRequest.setRetryPolicy(retryPolicy);
                    requestQueue.add(paramsRequest);

                } catch (Exception e) {
                    // Any exception while building or queueing the request is printed and
                    // swallowed, so no request goes out.
                    e.printStackTrace();
                }

            } else {
                // The footer is hidden because there is no further page to wait for.
                loadingMoreLayout.setVisibility(View.GONE);
            }
        }

    }

}
