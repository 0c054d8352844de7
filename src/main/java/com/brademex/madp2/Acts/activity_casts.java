/*
 * Shows one cast member's page: the title and photo come from the launching intent, and a grid of
 * movies is filled page by page. The paging state (pageNumber, isLoading, loadedCount,
 * isFirstLoad) and castList are public fields, and the MovieAdapter, MovieListCallback and
 * CastsRefreshListener objects are all handed this activity. Each call to loadCasts moves to the
 * next page and queues one request whose response and error both go to MovieListCallback.
 * Pull-to-refresh and the adapter's load-more hook both use CastsRefreshListener. Without intent
 * extras, nothing loads and only the back and close-ads buttons are wired.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.CastsClickListener;
import unnamed.CastsRefreshListener;
import unnamed.DispatchClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import unnamed.ImageTransformation;
import unnamed.MovieListCallback;
import unnamed.MovieAdapter;
import unnamed.ParamsRequest;
import unnamed.AppUtils;
import unnamed.StatusBarActivity;
import unnamed.VolleyHelper;

public class activity_casts extends StatusBarActivity {

    public static final int DEFAULT_FLAG = 0;

    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout closeAdsLayout, loadMoreButton, loadingMoreLayout;
    public RecyclerView castRecycler;
    public MovieAdapter castAdapter;

    public String categoryId, castType, castFilter;

    public ArrayList castList;
    public TextView titleText;

    /**
     * pageNumber starts at 0 and loadCasts increments it before building the URL, so the first
     * request asks for page 1.
     */
    public int pageNumber, loadedCount;
    /**
     * isLoading gates loadCasts: while it is true no request is queued and the loading-more row is
     * hidden instead.
     */
    public boolean isLoading, isFirstLoad;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casts);

        pageNumber = 0;
        loadedCount = 0;
        isLoading = false;
        castList = new ArrayList<>();
        categoryId = "";
        castType = "";
        castFilter = "";
        isFirstLoad = true;

        //card view (span count defined in value/integers)
        int array_span = getResources().getInteger(R.integer.SpanCount);
        swipeRefresh =  findViewById(R.id.Swipe_ActGenre);
        swipeRefresh.setRefreshing(true);

        closeAdsLayout = findViewById(R.id.RelClosAds);
        RelativeLayout closeAdsButton = findViewById(R.id.RelClosAdsBtn);
        loadMoreButton = findViewById(R.id.RelBtnMore_ActGenre);
        loadingMoreLayout = findViewById(R.id.RelLoadingMore);
        castRecycler = findViewById(R.id.Recycler_ActCountry);
        titleText = findViewById(R.id.TxtTitleToolbar_ActCountry);

        RelativeLayout RelBack = findViewById(R.id.RelBack_ActCountry);
        TextView txtCatTitle = findViewById(R.id.TxtCatName_ActGenre);
        ImageView ImgCast = findViewById(R.id.ImgCast_ActGenre);

        AppUtils.setFocusTint(this, RelBack, 0);

        // The grid, adapter, first load and both refresh hooks are set up only when extras exist;
        // with no bundle the recycler never gets an adapter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            categoryId = bundle.getString("id");
            String castTitle = bundle.getString("title");
            castType = bundle.getString("Cast_type");
            String picUrl = bundle.getString("pic_url");
            titleText.setText(castTitle);
            txtCatTitle.setText(castTitle);

            // An empty URL shows the placeholder drawable; any other URL is loaded by Picasso
            // through ImageTransformation(0).
            if(picUrl.length() == 0){
                ImgCast.setImageDrawable(getResources().getDrawable(R.drawable.placeholder));
            }
            else{
                RequestCreator request = Picasso.get().load(picUrl);
                request.transform(new ImageTransformation(0));
                request.into(ImgCast);
            }

            // Tapping the photo passes its URL, even an empty one, to DispatchClickListener with
            // code 16.
            ImgCast.setOnClickListener(new DispatchClickListener(this, picUrl, 16));

            // The column count comes from the SpanCount integer resource read above.
            RecyclerView.LayoutManager castLayout = new GridLayoutManager(this, array_span);
            castRecycler.setLayoutManager(castLayout);
            // The adapter is given the same castList object this activity holds, so both read one
            // list.
            castAdapter = new MovieAdapter(castList, this, castRecycler, 0);
            castRecycler.setAdapter(castAdapter);

            // The first page is requested before the refresh and load-more listeners are attached.
            loadCasts(this);

            swipeRefresh.setOnRefreshListener(new CastsRefreshListener(this));

            castAdapter.onLoadMoreListener = new CastsRefreshListener(this);

        }


        RelBack.setOnClickListener(new CastsClickListener(this, 0));
        closeAdsButton.setOnClickListener(new CastsClickListener(this, 1));

    }

    /**
     * Loads the next page of movies for the cast. For example, after two calls pageNumber is 2 and
     * the URL is videoUrl followed by "show_movie_cast&pageno=2"; neither categoryId nor castType
     * is added to the URL here.
     */
    public final void loadCasts(Context context) {
        if (!AppUtils.isVpnActive()) {
                if (!isLoading) {
                    try {
                        pageNumber++;
                        String sUrl = "show_movie_cast&pageno=" + pageNumber;

                        String URL;

                        // castFilter is reset to "all" on every call.
                        String request = "all";
                        castFilter = request;

                        URL = activity_main.videoUrl + sUrl;

                        VolleyHelper.getRequestQueue(context).add(new ParamsRequest(
                                this,
                                URL,
                                new MovieListCallback(this, context),
                                new MovieListCallback(this, context), 0));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // While a load is in flight, the page number is left unchanged and the
                    // loading-more row is hidden.
                    loadingMoreLayout.setVisibility(View.GONE);
                }
        }
    }

}
