/*
 * Shows the user's playlists in a one-column list that is filled page by page from the server. The
 * list, adapter, views and paging counters are static, so the static loadMore and reload can reach
 * them with only a Context, for example from the click and refresh listeners built in init.
 * onCreate binds the views and then calls init, which resets the paging state, wires the adapter
 * and asks for the first page. Both static methods dereference views assigned in onCreate, so they
 * must not run before it.
 */
package com.brademex.madp2.Acts;

import androidx.activity.EdgeToEdge;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.ToggleClickListener;
import unnamed.ListResponseListener;
import unnamed.SessionParamsRequest;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistListener;
import unnamed.Preconditions;
import unnamed.VolleyHelper;
import com.android.volley.RequestQueue;
import unnamed.ListPageListener;
import unnamed.StatusBarActivity;
import unnamed.ViewCompatInsets;

public class activity_playlist extends StatusBarActivity {

    /**
     * Index of an entry dropped from the list once paging has ended. 0 means "nothing to drop", so
     * index 0 is never removed this way.
     */
    public static int removePosition = 0;
    /**
     * Last page number requested. It is raised before each request, so counting starts at 1.
     */
    public static int pageNo = 0;//شماره صفحه
    /**
     * Once true, loadMore sends nothing and only settles the footer and spinner. In this file only
     * init and reload clear it.
     */
    public static boolean endReached = false;

    /**
     * The adapter holds this same list object, so reload empties it in place rather than replacing
     * it.
     */
    public static ArrayList playlists;
    public static PlaylistAdapter adapter;

    public static RelativeLayout loadingLayout;
    public static RecyclerView recyclerView;//چیدمان نمایش فیلم لیست
    public static SwipeRefreshLayout swipeRefresh;//آپدیتر لیست

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        setContentView(R.layout.activity_playlist);

        ViewCompatInsets.setOnApplyWindowInsetsListener(findViewById(R.id.main), new Preconditions(21));

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.Swipe_APL);
        recyclerView = (RecyclerView) findViewById(R.id.Recycler_APL);
        loadingLayout = (RelativeLayout) findViewById(R.id.RelLoadingMore);

        RelativeLayout Back = (RelativeLayout) findViewById(R.id.RelBack_APL);
        Back.setOnClickListener(new ToggleClickListener(10,this));

        // The spinner is turned on before the first request. The end-reached branch of loadMore
        // turns it off.
        swipeRefresh.setRefreshing(true);
        init();
    }

    private void init() {

        // The static fields outlive an earlier instance of this screen, so each new screen starts
        // paging from zero.
        pageNo = 0;
        removePosition = 0;
        endReached = false;

        playlists = new ArrayList();

        //نگهدارنده چیدمان
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);

        adapter = new PlaylistAdapter(playlists, this, recyclerView,1);
        recyclerView.setAdapter(adapter);

        // The first page is requested before the click and swipe listeners below are attached.
        loadMore(this);

        adapter.itemClickListener = new PlaylistListener(this);//کلیک کوتاه روی آیتم
        swipeRefresh.setOnRefreshListener(new PlaylistListener(this));
    }

    /**
     * Requests the next page while more remain. Otherwise it removes the entry at removePosition,
     * if one is set, hides the loading footer and stops the refresh spinner.
     */
    public static void loadMore(final Context mContext) {

        if (!endReached) {
            try {

                // From pageNo 0 this builds a URL ending "pageno=1", then "pageno=2" on the next
                // call.
                pageNo++;

                String PlaylistUrl = activity_main.playlistUrl + "show_playlist_user&pageno=" + pageNo;

                RequestQueue rQueue = VolleyHelper.getRequestQueue(mContext);
                ListPageListener pageListener = new ListPageListener(8);

                ListResponseListener successListener = new ListResponseListener(mContext, 10);
                SessionParamsRequest stringRequest = new SessionParamsRequest(1, PlaylistUrl, successListener, pageListener, 8);


                // The request is queued asynchronously, and its outcome goes to the two listeners
                // built above.
                rQueue.add(stringRequest);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            if ((removePosition != 0) ) {

                playlists.remove(removePosition);
                adapter.notifyItemRemoved(removePosition);

            }

            loadingLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Starts the list over from page 1, as a swipe refresh does: it clears the items and counters,
     * then asks for the first page again.
     */
    public static void reload(final Context mContext) {

        try {
            swipeRefresh.setRefreshing(true);

            playlists.clear();

            removePosition = 0;
            pageNo = 0;
            endReached = false;

            // Drops the views the list still shows, and notifyDataSetChanged makes the adapter
            // rebind against the now-empty list.
            recyclerView.removeAllViews();
            adapter.notifyDataSetChanged();

            loadMore(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
