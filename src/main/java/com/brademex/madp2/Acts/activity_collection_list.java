/*
 * Shows a grid of collections fetched from the server page by page. onCreate builds a
 * MultiViewAdapter over collectionList, attaches a PagingScrollListener, and then requests the
 * first page through loadCollections. Swipe-to-refresh and the adapter's helper both use
 * CollectionListRefreshListener objects built with this activity. Each page is sent as a POST with
 * a CollectionListResponseHandler as both the success and error listener. openCollection passes a
 * chosen item to DispatchClickListener together with the adapter.
 */
package com.brademex.madp2.Acts;

import unnamed.DispatchClickListener;
import unnamed.CollectionItem;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CollectionListRefreshListener;
import unnamed.CollectionListResponseHandler;
import unnamed.MultiViewAdapter;
import unnamed.PagingScrollListener;
import unnamed.SessionParamsRequest;
import unnamed.StatusBarActivity;
import unnamed.VolleyHelper;

public class activity_collection_list extends StatusBarActivity {

    /**
     * pageNumber is the last page requested; it starts at 0, so the first request asks for page 1.
     */
    public int pageNumber, offset;

    public ArrayList collectionList;
    public RecyclerView collectionRecycler;

    /**
     * Once allLoaded is true, loadCollections sends nothing more and only hides the footer.
     */
    public boolean allLoaded;
    public MultiViewAdapter collectionAdapter;
    public static final int defaultValue = 0;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout loadingMoreLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //set resource to screen
        setContentView(R.layout.activity_collection_list);

        //setting Swipe Recycler
        swipeRefresh = findViewById(R.id.Swipe_ASCM);
        collectionRecycler = findViewById(R.id.Recycler_ASCM);

        RelativeLayout backLayout = findViewById(R.id.RelBack_ASCM);
        loadingMoreLayout = findViewById(R.id.RelLoadingMore);

        backLayout.setOnClickListener(v ->
        {

            //close activity
            finish();

        });
        AppUtils.setFocusTint(activity_collection_list.this, backLayout, 0);


        //----------------SET VALUES TO ARRAYLIST-------------------------------------------------

        int spanCount = getResources().getInteger(R.integer.SpanCountCollection);

        //setting default value to switches
        pageNumber = 0;
        offset = 0;
        allLoaded = false;

        collectionList = new ArrayList();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity_collection_list.this, spanCount);
        collectionRecycler.setLayoutManager(gridLayoutManager);

        //set arraylist values to adapter

        MultiViewAdapter adapter = new MultiViewAdapter(1);
        adapter.loading = false;
        adapter.items = collectionList;
        adapter.host = this;

        //load more items while scrolling
        LinearLayoutManager layoutManager = (LinearLayoutManager) collectionRecycler.getLayoutManager();
        collectionRecycler.addOnScrollListener(new PagingScrollListener(adapter, layoutManager, 2));
        collectionAdapter = adapter;

        //add adapter to list
        collectionRecycler.setAdapter(collectionAdapter);

        //-------------------LOAD VALUES FROM SERVER----------------------------------------------

        //calling method
        loadCollections(activity_collection_list.this);

        //setting swipe listener
        swipeRefresh.setOnRefreshListener(new CollectionListRefreshListener(this));

        //call method on scroll
        collectionAdapter.helper = new CollectionListRefreshListener(this);

    }

    /**
     * Requests the next page unless AppUtils.isVpnActive() is true. Once allLoaded is set,
     * only the loading-more footer is hidden.
     */
    public final void loadCollections(final Context context) {

        if (!AppUtils.isVpnActive()) {

            if (!allLoaded) {

                try {

                    //increment page
                    pageNumber = pageNumber + 1;

                    // One CollectionListResponseHandler type serves as both the response and the
                    // error listener, each built with this activity and context.
                    SessionParamsRequest sessionRequest = new SessionParamsRequest(Request.Method.POST,
                            activity_main.videoUrl + "collection_list&pageno=" + pageNumber,
                            new CollectionListResponseHandler(this, context), new CollectionListResponseHandler(this, context),
                            1);

                    VolleyHelper.getRequestQueue(context).add(sessionRequest);

                } catch (Exception e) {
                    // A failure while building or queueing is printed and swallowed.
                    e.printStackTrace();
                }

            } else {

                loadingMoreLayout.setVisibility(View.GONE);
            }

        }

    }

    /** A collection was chosen: its titles open (DispatchClickListener 2). */
    public final void openCollection(CollectionItem item) {
        // onClick is called directly, passing the collection grid as the clicked view.
        new DispatchClickListener(collectionAdapter, item, 2).onClick(collectionRecycler);
    }
}
