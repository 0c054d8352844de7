/*
 * Shows a paged grid of a collection's movies. onCreate reads the id and title extras, binds items
 * to a MovieAdapter on a GridLayoutManager using the SpanCount resource, and requests page 1.
 * Later pages come from the adapter's onLoadMoreListener, which calls loadNextPage again.
 * Swipe-refresh goes to ErrorResponseListener with selector 25. Once allLoaded is true,
 * loadNextPage sends nothing and hides the loading-more row.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CollectionMoviesCallback;
import unnamed.ErrorResponseListener;
import unnamed.MovieAdapter;
import unnamed.ParamsRequest;
import unnamed.StatusBarActivity;
import unnamed.ToggleClickListener;
import unnamed.VolleyHelper;

public class activity_show_collection_movies extends StatusBarActivity {

    public String collectionId;

    /**
     * The same list instance is given to the adapter, so items added here show up in the grid.
     */
    public ArrayList items;

    /**
     * allLoaded and pageNumber together make up the paging state; pageNumber is the last page
     * requested.
     */
    public boolean allLoaded;
    public int pageNumber;

    public RecyclerView recycler;
    public MovieAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout loadingMoreLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_collection_movies);
        swipeRefresh = findViewById(R.id.Swipe_ASCM);
        recycler = findViewById(R.id.Recycler_ASCM);
        TextView titleView = findViewById(R.id.TxtTitleToolbar_ASCM);
        View backButton = findViewById(R.id.RelBack_ASCM);
        loadingMoreLayout = findViewById(R.id.RelLoadingMore);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras the grid gets no adapter and nothing is loaded; only the back button is
        // wired.
        if (extras != null) {
            collectionId = extras.getString("id");
            titleView.setText("کالکشن " + extras.getString("title"));
            final int spanCount = getResources().getInteger(R.integer.SpanCount);
            // Starting at 0 makes the first loadNextPage request pageno=1.
            pageNumber = 0;
            allLoaded = false;
            items = new ArrayList();
            final GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
            recycler.setLayoutManager(layoutManager);
            adapter = new MovieAdapter(items, this, recycler, 0);
            recycler.setAdapter(adapter);
            loadNextPage(this);
            swipeRefresh.setOnRefreshListener(new ErrorResponseListener(25, this));
            // Later pages come only through this hook. The call is the same as the first load, so
            // the paging state above is shared.
            adapter.onLoadMoreListener = () -> loadNextPage(this);
        }
        backButton.setOnClickListener(new ToggleClickListener(12, this));
    }

    public final void loadNextPage(final Context context) {
        // While a VPN is reported active nothing happens, not even hiding the loading row.
        if (!AppUtils.isVpnActive()) {
            if (!allLoaded) {
                try {
                    // The page number advances before the request is queued, so calls go 1, 2, 3
                    // whatever each response turns out to be.
                    pageNumber = pageNumber + 1;
                    String collectionUrl = activity_main.videoUrl + "collection_show&pageno=" + pageNumber;
                    VolleyHelper.getRequestQueue(context).add(new ParamsRequest(this,
                            collectionUrl, new CollectionMoviesCallback(this, context),
                            new CollectionMoviesCallback(this, context), 9));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached only when allLoaded is set; it removes the footer spinner instead of
                // sending a request.
                loadingMoreLayout.setVisibility(View.GONE);
            }
        }
    }
}
