/*
 * Lists casts in a grid, fetched page by page from the cast_list endpoint, with back, close-ads
 * and search buttons. It keeps the same paging shape as the single-cast screen: public pageNumber
 * and isLoading fields, responses and errors handled by CastsResponseHandler, and pull-to-refresh
 * plus adapter paging driven by CastsListRefreshListener. Picking a cast goes through
 * OnItemCastClick, which hands the item to DispatchClickListener.
 */
package com.brademex.madp2.Acts;

import unnamed.DispatchClickListener;
import unnamed.CastItem;
import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CastsListClickListener;
import unnamed.CastsListRefreshListener;
import unnamed.CastsResponseHandler;
import unnamed.MultiViewAdapter;
import unnamed.ParamsRequest;
import unnamed.StatusBarActivity;
import unnamed.VolleyHelper;

public class activity_casts_list extends StatusBarActivity {

    public static final int DEFAULT_FLAG = 0;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout closeAdsLayout, loadingMoreLayout;
    public RecyclerView castRecycler;
    public MultiViewAdapter castAdapter;

    public String castType;
    public ArrayList castList;
    public TextView titleText;

    /**
     * pageNumber starts at 0 and is incremented before each request, so the first one asks for
     * page 1.
     */
    public int pageNumber, loadedCount;
    public boolean isLoading, isFirstLoad;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casts_list);

        pageNumber = 0;
        loadedCount = 0;
        isLoading = false;
        castList = new ArrayList<>();
        castType = "";
        isFirstLoad = true;

        //card view (span count defined in value/integers)
        int array_span = getResources().getInteger(R.integer.SpanCount);
        swipeRefresh =  findViewById(R.id.Swipe_ActGenre);
        swipeRefresh.setRefreshing(true);

        closeAdsLayout = findViewById(R.id.RelClosAds);
        RelativeLayout closeAdsButton = findViewById(R.id.RelClosAdsBtn);
        RelativeLayout searchLayout = findViewById(R.id.RelSearch_ActCastList);
        castRecycler = findViewById(R.id.Recycler_ActCountry);
        titleText = findViewById(R.id.TxtTitleToolbar_ActCountry);

        RelativeLayout RelBack = findViewById(R.id.RelBack_ActCountry);
        loadingMoreLayout = findViewById(R.id.RelLoadingMore);

        AppUtils.setFocusTint(this, RelBack, 0);

        Bundle bundle = getIntent().getExtras();
        // The grid is built and the first page requested only when extras exist; the title and
        // Cast_type are read from them.
        if (bundle != null) {

            String castTitle = bundle.getString("title");
            castType = bundle.getString("Cast_type");
            titleText.setText(castTitle);

            RecyclerView.LayoutManager castLayout = new GridLayoutManager(this, array_span);
            castRecycler.setLayoutManager(castLayout);
            castAdapter = new MultiViewAdapter(castList, this, castRecycler, 0);
            castRecycler.setAdapter(castAdapter);

            // The first page is queued before the swipe and adapter listeners are attached.
            loadCasts(this);

            swipeRefresh.setOnRefreshListener(new CastsListRefreshListener(this));

            // Both the adapter helper and the swipe listener get their own CastsListRefreshListener bound
            // to this activity.
            castAdapter.helper = new CastsListRefreshListener(this);

        }


        RelBack.setOnClickListener(new CastsListClickListener(this, 0));
        closeAdsButton.setOnClickListener(new CastsListClickListener(this, 1));
        // The search area gets code 2, after back (0) and close-ads (1).
        searchLayout.setOnClickListener(new CastsListClickListener(this, 2));

    }

    /**
     * Queues the next page when no VPN is active and no load is in flight; unlike the single-cast
     * screen, a busy call does nothing at all. For example, from pageNumber 0 the URL becomes
     * videoUrl followed by "cast_list&pageno=1".
     */
    public final void loadCasts(Context context) {
        if (!AppUtils.isVpnActive()) {
            if (!isLoading) {
                try {
                    pageNumber++;
                    String sUrl = "cast_list&pageno=" + pageNumber;

                    String URL = activity_main.videoUrl + sUrl;

                    VolleyHelper.getRequestQueue(context).add(new ParamsRequest(
                            this,
                            URL,
                            new CastsResponseHandler(this, context),
                            new CastsResponseHandler(this, context), 1));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /** A cast was chosen: its screen opens (DispatchClickListener 1). */
    @Override
    public void OnItemCastClick(CastItem cast) {
        // The listener is built around the adapter rather than this activity and is run directly
        // with a null view.
        new DispatchClickListener(castAdapter, cast, 1).onClick(null);
    }
}
