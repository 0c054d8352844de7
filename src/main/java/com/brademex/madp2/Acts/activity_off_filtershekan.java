/*
 * A paged grid list from AppConfig.offFilterUrl. The MultiViewAdapter is built with mode 3 and
 * then configured field by field. A PagingScrollListener on the grid drives further pages, and
 * OffFilterHolder is used as the response listener, the swipe-refresh listener and the adapter's
 * helper. Request errors go to RequestErrorListener with code 9. Choosing a row opens
 * activity_show_news with that item's title, description, link and picture.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.ActivityContext;
import unnamed.AppConfig;
import unnamed.FilterInfoClickListener;
import unnamed.MultiViewAdapter;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import unnamed.OffFilterHolder;
import unnamed.PagingScrollListener;
import unnamed.ParamsRequest;
import unnamed.RequestErrorListener;
import unnamed.TimeoutRetryPolicy;
import unnamed.VideoItem;
import unnamed.VolleyHelper;

public class activity_off_filtershekan extends ActivityContext
{

    public static final int mode4=0;
    /**
     * Static, so it is shared by every instance, and it is not assigned in this class.
     */
    public static int currentState;

    public SwipeRefreshLayout swipeRefreshLayout;

    public MultiViewAdapter moviesAdapter;
    public ArrayList items;

    public RecyclerView recyclerView;

    public TextView TxtPeygity;

    /**
     * Read once in onCreate and kept in public fields, together with the device id, for code
     * handed this activity.
     */
    public String Version;
    public String m_androidId;
    /** The last page asked for; the server sends the list page by page. */
    public int pageNumber;




    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_off_filtershekan);

        TextView TxtTitleToolbar =(TextView) findViewById(R.id.TxtTitleToolbar_ActOff);
        RelativeLayout RelBack2 =(RelativeLayout)findViewById(R.id.RelBack_ActOff);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.Swipe_ActOff);
        recyclerView    = (RecyclerView) findViewById(R.id.Recycler_ActOff);
        TxtPeygity=(TextView) findViewById(R.id.TxtPeygity);




        // The spinner shows before the first page is asked for.
        swipeRefreshLayout.setRefreshing(true);

        items = new ArrayList<>();
        int mGridCol= getResources().getInteger(R.integer.SpanCount);


        Version = getResources().getString(R.string.version_sp2);
        m_androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);


        GridLayoutManager mLayoutManager= new GridLayoutManager(this,mGridCol);

        // GridLayoutManager extends LinearLayoutManager, so the cast below succeeds.
        recyclerView.setLayoutManager(mLayoutManager);
        // the adapter is configured by hand and paged by a scroll listener
        MultiViewAdapter adapter = new MultiViewAdapter(3);
        adapter.loading = false;
        adapter.maxItems = 4;
        adapter.items = items;
        // The adapter receives the list and this activity through fields rather than through a
        // constructor.
        adapter.host = this;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The scroll listener gets the adapter and the layout manager so it can trigger the next
        // page.
        recyclerView.addOnScrollListener(new PagingScrollListener(adapter, layoutManager, 6));
        moviesAdapter=adapter;
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new OffFilterHolder(this));
        // The helper is set before loadFilters runs, so the first response can already reach it.
        moviesAdapter.helper = new OffFilterHolder(this);
        loadFilters(this);

        TxtTitleToolbar.setOnClickListener(new FilterInfoClickListener(this,0));
        RelBack2.setOnClickListener(new FilterInfoClickListener(this,1));








    }

    public final void loadFilters(Context context)
    {
        try
        {

            RequestQueue queue = VolleyHelper.getRequestQueue(context);
            // pageNumber starts at 0 as an int field, so the first URL ends in "&pageno=1". The
            // page number is added with "&" as one more query parameter after those already in
            // offFilterUrl.
            Request request = new ParamsRequest(
                    this, AppConfig.offFilterUrl + "&pageno=" + (++pageNumber), new OffFilterHolder(this), new RequestErrorListener(context, 9), 6);
            // 50000 ms is a 50 s timeout, set before the request is queued.
            request.setRetryPolicy(new TimeoutRetryPolicy(50000));
            queue.add(request);
            // The loading flag is cleared as soon as the request is queued, not when the answer
            // arrives.
            moviesAdapter.loading = false;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    


    /** A row of the list was chosen: its page opens on the news screen. */
    @Override
    public void onSerialThemeClick(VideoItem item) {
        // The news screen receives the fixed referrer "Learn" under "Refrens" and the item's
        // fields under "title", "des", "link" and "pic".
        Intent intent = new Intent(this, activity_show_news.class);
        intent.putExtra("Refrens", "Learn");
        intent.putExtra("title", item.title);
        intent.putExtra("des", item.description);
        intent.putExtra("link", item.link);
        intent.putExtra("pic", item.poster);
        startActivity(intent);
    }
}
