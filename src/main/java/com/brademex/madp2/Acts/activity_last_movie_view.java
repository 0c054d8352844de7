/*
 * A grid of recently viewed movies. onCreate reads the "itemsList" string from the "LastViews"
 * preferences, splits it on "**", reverses the parts so the last-saved entry comes first, and
 * joins them with ", " into Result. Result acts as a gate: loadNextPage sends nothing while it is
 * empty. Each request asks for the next page of last_view_movie, and LastMovieListCallback handles
 * both the answer and any error. LastMovieRefreshListener serves as both the swipe-refresh
 * listener and the adapter's load-more listener.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.DispatchClickListener;
import unnamed.ParamsRequest;
import unnamed.LastMovieRefreshListener;
import unnamed.LastMovieListCallback;
import unnamed.MovieAdapter;
import unnamed.StatusBarActivity;
import unnamed.ToggleClickListener;
import unnamed.VolleyHelper;

public class activity_last_movie_view extends StatusBarActivity {


    /**
     * The mode value passed to MovieAdapter for this screen.
     */
    public static final int mode15 = 0;

    public SwipeRefreshLayout swipeRefreshLayout2;
    public RecyclerView recyclerView2;
    public RelativeLayout RelLoadingMore;
    public MovieAdapter moviesAdapter2;

    /**
     * This counter is incremented before each request, so the first request asks for page 1.
     */
    public int currentPage2;
    public int itemCount;
    /**
     * Set false here and never set true in this class. When it is true, loadNextPage only hides
     * the loading row.
     */
    public boolean isLoading;

    /**
     * This same list object is handed to the adapter.
     */
    public ArrayList items2;
    /**
     * The joined history string. An empty value stops loadNextPage before any request is made.
     */
    public String Result;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_movie_view);

        swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.Swipe_ALMV);
        recyclerView2 = (RecyclerView) findViewById(R.id.Recycler_ALMV);

        RelativeLayout RelBack2 = (RelativeLayout) findViewById(R.id.RelBack_ALMV);
        RelativeLayout RelDelList = (RelativeLayout) findViewById(R.id.RelDelList_ALMV);

        RelLoadingMore = (RelativeLayout) findViewById(R.id.RelLoadingMore);

        int mGridCol = getResources().getInteger(R.integer.SpanCount);

        currentPage2 = 0;
        itemCount = 0;
        isLoading = false;
        items2 = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences(
                "LastViews", MODE_PRIVATE);


        if (sharedPreferences.contains("itemsList")) {
            String saveListMovie = sharedPreferences.getString("itemsList", "");

            // The regex escapes the asterisks so that the split happens on a literal "**". For
            // example, "a**b**c" gives [a, b, c]. A stored empty string gives one empty element.
            String[] myList = saveListMovie.split("\\*\\*");


            //first we reverse the order
            for (int i = 0; i < myList.length / 2; i++) {
                //swap one part with the other part
                String temp = myList[i];
                // The loop runs length/2 times, swapping items from both ends. For [a, b, c] it
                // swaps indexes 0 and 2 to give [c, b, a]; the middle item stays in place.
                myList[i] = myList[myList.length - 1 - i];
                myList[myList.length - 1 - i] = temp;
            }


            //then we join the array into one string

            //StringBuilder to make many strings into one
            StringBuilder builder = new StringBuilder();
            //we check that the array is not empty
            if (myList.length > 0) {
                //we start at the first item
                builder.append(myList[0]);
                // Joining [c, b, a] gives "c, b, a". A single empty element gives "", which later
                // blocks loading.
                for (int i = 1; i < myList.length; i++) {
                    //after the first item add ', '
                    builder.append(", ");
                    builder.append(myList[i]);
                }
            }
            //change final result to string
            Result = builder.toString();


            Log.d("fodsifods", "ItemListMovie : " + Result);


        } else {
            // With no saved history, Result stays null here and is set to "" below.
            Toast.makeText(activity_last_movie_view.this, getResources().getString(R.string.Txt365), Toast.LENGTH_LONG).show();


        }


        // The delete-list listener gets the same preferences object that was read above, together
        // with index 22.
        RelDelList.setOnClickListener(new DispatchClickListener(this, sharedPreferences, 22));


        // This makes Result non-null before loadNextPage calls length() on it.
        if (Result == null)
            Result = "";


        GridLayoutManager mLayoutManager = new GridLayoutManager(activity_last_movie_view.this, mGridCol);
        recyclerView2.setLayoutManager(mLayoutManager);
        moviesAdapter2 = new MovieAdapter(items2, activity_last_movie_view.this, recyclerView2, mode15);
        recyclerView2.setAdapter(moviesAdapter2);

        // The first page is requested before the refresh and load-more listeners are attached.
        loadNextPage(activity_last_movie_view.this);

        swipeRefreshLayout2.setOnRefreshListener(new LastMovieRefreshListener(activity_last_movie_view.this));
        moviesAdapter2.onLoadMoreListener = new LastMovieRefreshListener(activity_last_movie_view.this);


        RelBack2.setOnClickListener(new ToggleClickListener(8, this));


    }


    public final void loadNextPage(Context context) {
        // With an empty history, the method stops the refresh spinner, shows the "no items" toast
        // and returns without touching the page counter.
        if (!(Result.length() > 0)) {

            swipeRefreshLayout2.setRefreshing(false);
            Toast.makeText(activity_last_movie_view.this, getResources().getString(R.string.Txt365), Toast.LENGTH_LONG).show();


            return;

        }

        if (AppUtils.isVpnActive())
            return;


        if (!isLoading) {
            try {
                // The pre-increment moves the page counter forward as soon as the URL is built.
                // For example, the second call asks for pageno=2.
                String uri = activity_main.videoUrl + "last_view_movie&pageno=" + ++currentPage2;



                VolleyHelper.getRequestQueue(context).add(new ParamsRequest(
                        this, uri, new LastMovieListCallback( this,context), new LastMovieListCallback( this,context), 4));

            } catch (Exception e) {
                e.printStackTrace();

            }
        } else
            RelLoadingMore.setVisibility(View.GONE);
    }



}
