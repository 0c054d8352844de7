/*
 * Shows the movies of one playlist in a grid whose column count comes from a resource, loading
 * pages through the static loadMore as the user scrolls or refreshes. The playlist id, type and
 * title arrive as intent extras. Nearly all setup runs only when those extras exist, so without
 * them the adapter, spinner and footer are never created. Opening the screen also sends a
 * check_faves request for the list type, handled by PlaylistShowHandler with its own success and
 * error modes.
 */
package com.brademex.madp2.Acts;

import androidx.activity.EdgeToEdge;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.HtmlUtils;
import unnamed.ListResponseListener;
import unnamed.MovieGridAdapter;
import unnamed.PagingScrollListener;
import unnamed.SessionParamsRequest;
import unnamed.PlaylistShowClickListener;
import unnamed.PlaylistShowHandler;
import unnamed.PostParamsRequest;
import unnamed.Preconditions;
import unnamed.VolleyHelper;
import com.android.volley.RequestQueue;
import unnamed.ListPageListener;
import unnamed.StatusBarActivity;
import unnamed.StringUtils;
import unnamed.ViewCompatInsets;

public class activity_playlist_show extends StatusBarActivity {

    /**
     * Index of an item removed from the grid once the last page is reached. 0 means none, so index
     * 0 is never removed this way.
     */
    public static int removePosition = 0;
    public static int pageNo = 0;//شماره صفحه
    public static boolean endReached = false;

    /**
     * Shared with the adapter, which is given this same list object.
     */
    public static ArrayList items;
    public static MovieGridAdapter adapter;//سازگار کننده آیتم های فیلم

    public static RelativeLayout loadingLayout;
    public static RecyclerView recyclerView;//چیدمان نمایش فیلم لیست
    public static SwipeRefreshLayout swipeRefresh;//آپدیتر لیست

    /**
     * Cleared to "" each time check_faves is called.
     */
    public String followState;
    /**
     * Static, so code holding only a Context can read the current list. Each onCreate clears all
     * three to "" before reading the extras.
     */
    public static String listId, listType, listTag;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_playlist_show);

        ViewCompatInsets.setOnApplyWindowInsetsListener(findViewById(R.id.main), new Preconditions(22));

        listId = "";
        listType = "";
        listTag = "";

        RelativeLayout DeletePL, Back;
        TextView TxtTitle, TxtCount;

        DeletePL = (RelativeLayout) findViewById(R.id.RelDel_AL);
        Back = (RelativeLayout) findViewById(R.id.RelBack_ACL);
        TxtTitle = (TextView) findViewById(R.id.TxtTitle_ACL);
        TxtCount = (TextView) findViewById(R.id.TxtCount_ACL);
        recyclerView = (RecyclerView) findViewById(R.id.Recycler_FMU);

        AppConfig.theme.equals("1");

        Back.setOnClickListener(new PlaylistShowClickListener(this,0));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listId = bundle.getString("list_id");
            listType = bundle.getString("what_list");
            String listTitle = bundle.getString("list_title");
            bundle.getString("poster");
            String listCount = bundle.getString("count");

            // Missing extras become "", so the equals calls and setText below never see null.
            if (listId == null) {
                listId = "";
            }
            if (listType == null) {
                listType = "";
            }
            if (listTitle == null) {
                listTitle = "";
            }
            if (listCount == null) {
                listCount = "";
            }

            // A followed playlist is handled as a plain play_list from here on, including the type
            // sent to check_faves.
            if (listType.equals("followed_play_list"))
                listType = "play_list";

            // The delete button shows only for the user's own list type, play_list_user.
            if (listType.equals("play_list_user"))
                DeletePL.setVisibility(View.VISIBLE);

            TxtTitle.setText(listTitle);
            // An empty count stays empty. Otherwise "12" becomes "( " + HtmlUtils.format("12") + "
            // )".
            TxtCount.setText(listCount.equals("") ? listCount : "( " + HtmlUtils.format(listCount) + " )");

            loadingLayout = (RelativeLayout) findViewById(R.id.RelLoadingMore);

            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.Swipe_FMU);
            swipeRefresh.setRefreshing(true);

            int numColumns = getResources().getInteger(R.integer.SpanCount);

            // The statics may still hold the last list's paging, so they are reset before the
            // first request.
            pageNo = 0;
            removePosition = 0;
            endReached = false;

            items = new ArrayList();

            //نگهدارنده چیدمان
            GridLayoutManager manager = new GridLayoutManager(this, numColumns);
            recyclerView.setLayoutManager(manager);

            MovieGridAdapter movieAdapter = new MovieGridAdapter();
            movieAdapter.loading = false;
            movieAdapter.viewType = 4;
            movieAdapter.items = items;
            movieAdapter.context = this;
            movieAdapter.recyclerView = recyclerView;
            // This returns the GridLayoutManager set just above. The cast holds because
            // GridLayoutManager extends LinearLayoutManager, so this line must stay after
            // setLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Scroll-driven paging is bound to this adapter and layout manager.
            recyclerView.addOnScrollListener(new PagingScrollListener(movieAdapter, layoutManager, 7));
            adapter = movieAdapter;
            recyclerView.setAdapter(movieAdapter);

            // The first page is requested before the click, refresh and delete listeners are
            // attached below.
            loadMore(this);

            adapter.itemClickListener = new PlaylistShowHandler(this,2);//کلیک کوتاه روی آیتم
            swipeRefresh.setOnRefreshListener(new PlaylistShowHandler(this,3));
            DeletePL.setOnClickListener(new PlaylistShowClickListener(this,1));

            check_faves(listType);
        }
    }
    /**
     * POSTs the given list name with request type 4 to the check_faves endpoint. Caching is turned
     * off, so each opening of the screen asks the server again.
     */
    private void check_faves(String FaveName) {

        followState = "";
        String URL = StringUtils.concat(new StringBuilder(), activity_main.playlistUrl, "check_faves");
        RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
        PlaylistShowHandler successListener = new PlaylistShowHandler(this,4);
        PlaylistShowHandler errorListener = new PlaylistShowHandler(this,5);
        String requestName = FaveName;
        int requestType = 4;

        PostParamsRequest request = new PostParamsRequest(URL, successListener, errorListener, requestName, requestType);
        request.setShouldCache(false);


        requestQueue.add(request);

    }

    /**
     * Same paging scheme as the playlist screen, but against show_movie_playlist. Each call while
     * more pages remain raises pageNo and queues one request. Once the end is reached, it removes
     * the item at removePosition if one is set and stops the footer and spinner.
     */
    public static void loadMore(final Context context) {

        if (!endReached) {
            try {

                // The first call after onCreate asks for pageno=1.
                pageNo++;
                String video_url = activity_main.playlistUrl + "show_movie_playlist&pageno=" + pageNo;

                RequestQueue rQueue = VolleyHelper.getRequestQueue(context);
                ListPageListener pageListener = new ListPageListener(9);
                ListResponseListener successListener = new ListResponseListener(context, 11);
                SessionParamsRequest stringRequest = new SessionParamsRequest(1, video_url, successListener, pageListener, 9);

                rQueue.add(stringRequest);
            } catch (Exception e) {
                // A failed build of the request is only printed, and the page number stays raised.
                e.printStackTrace();
            }
        } else {
            if ((removePosition != 0) ) {

                items.remove(removePosition);
                adapter.notifyItemRemoved(removePosition);

            }

            loadingLayout.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);

        }
    }
}
