/*
 * Searches cast members by a typed query and shows the results in a multi-column grid, paging
 * through the search_cast endpoint. search resets the results, requests page 1 and appends the
 * query to a search history kept in SharedPreferences. refresh repeats the current query from page
 * 1, and loadPage fetches one further page. Unlike the playlist screens, all state lives in
 * instance fields. The listeners receive the activity itself plus an int that selects what each
 * one does.
 */
package com.brademex.madp2.Acts;

import unnamed.DispatchClickListener;
import unnamed.CastItem;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.ActionRunnable;
import unnamed.AppUtils;
import unnamed.MultiViewAdapter;
import unnamed.ParamsRequest;
import unnamed.VolleyHelper;
import com.android.volley.RequestQueue;
import unnamed.SearchCastClickListener;
import unnamed.SearchCastRefreshListener;
import unnamed.SearchCastResponseListener;
import unnamed.SearchEditorActionListener;
import unnamed.StatusBarActivity;
import unnamed.VisibilityTextWatcher;

public class activity_search_cast extends StatusBarActivity {

    public static final int DEFAULT_TYPE = 0;

    /**
     * The history row and list are hidden as soon as a search starts.
     */
    public LinearLayout clearSearchButton,historyLayout;
    public ListView historyList;
    public SharedPreferences historyPrefs;
    public RelativeLayout loadingLayout;

    public EditText searchInput;
    public TextView deleteLastSearch,helpText,titleText,lastSearchText;
    public RecyclerView resultList;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout adsLayout,adsCloseButton;

    public MultiViewAdapter adapter;
    public ArrayList items;

    /**
     * maxHistory caps the number of saved queries. pageNo and requestCount are reset together
     * whenever the results start over.
     */
    public int maxHistory,pageNo,requestCount;
    public String query,searchType;

    public boolean historyEnabled,endReached;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_cast);

        // History and search limits are fixed here each time the screen is created.
        searchType="cast";
        maxHistory=100;
        historyEnabled=true;

        // History goes to its own preferences file, apart from any other search screen's.
        historyPrefs = getSharedPreferences("SearchHistoryCast", Context.MODE_PRIVATE);

        pageNo=0;
        requestCount=0;
        endReached=false;
        query="";
        items =new ArrayList();

        int numColumns = getResources().getInteger(R.integer.SpanCount);

        RelativeLayout backButton=(RelativeLayout)findViewById(R.id.RelBack_ActSerachCast);
        adsLayout=(RelativeLayout)findViewById(R.id.RelClosAds);
        adsCloseButton=(RelativeLayout)findViewById(R.id.RelClosAdsBtn);
        LinearLayout rootLayout = findViewById(R.id.LinMain_ActSerachCast);
        searchInput = findViewById(R.id.EditTxtSearch_ActSerachCast);
        titleText = findViewById(R.id.TxtTitleToolbar_ActSerachCast);
        helpText= findViewById(R.id.TxtHelp_ActSerachCast);
        swipeRefresh = findViewById(R.id.Swipe_ActSerachCast);
        resultList = findViewById(R.id.Recycler_ActSerachCast);
        LinearLayout searchButton=(LinearLayout)findViewById(R.id.LinBtnSearch_ActSerachCast);
        loadingLayout=(RelativeLayout)findViewById(R.id.RelLoadingMore);
        lastSearchText=(TextView)findViewById(R.id.TxtLastSearch_ActSearchCast);
        deleteLastSearch=(TextView)findViewById(R.id.TxtDelLastSearch_ActSearchCast);
        historyList=(ListView)findViewById(R.id.ListV_ASFC);
        ImageView searchimg = findViewById(R.id.imgsearch_ASFC);
        ImageView clearimg=(ImageView)findViewById(R.id.imgClearsearch_ASFC);
        clearSearchButton =(LinearLayout)findViewById(R.id.LinBtnClearSearch_ActSearchCastFilm);
        historyLayout=findViewById(R.id.LinBtnsHistory);

        AppUtils.setFocusTint(this,backButton, DEFAULT_TYPE);
        AppUtils.setFocusTint(this,searchButton,DEFAULT_TYPE);
        AppUtils.setFocusTint(this,clearSearchButton,DEFAULT_TYPE);

        AppUtils.setFocusBackground(this,deleteLastSearch,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        AppUtils.setFocusBackground(this,clearSearchButton,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));

        // A null theme falls back to "0", so the equals check below cannot throw.
        if(AppConfig.theme ==null)
            AppConfig.theme ="0";

        // Theme "1" swaps the search and clear icons to their orange versions.
        if(AppConfig.theme .equals("1")){
            searchimg.setImageResource(R.drawable.ic_search_orange);
            clearimg.setImageResource(R.drawable.clear_orange);

        }
        searchInput.setFocusable(true);
        searchInput.requestFocus();

            GridLayoutManager manager = new GridLayoutManager(this, numColumns);
        resultList.setLayoutManager(manager);

        // The adapter is given the same items list that search and refresh clear.
        adapter = new MultiViewAdapter(items, this, resultList, 0);
        resultList.setAdapter(adapter);

        searchButton.setOnClickListener(new SearchCastClickListener(this, 1));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this,1));

        searchInput.addTextChangedListener(new VisibilityTextWatcher(this,1));

        swipeRefresh.setOnRefreshListener(new SearchCastRefreshListener(this));
        // The adapter gets its own SearchCastRefreshListener, separate from the one on the swipe
        // layout.
        adapter.helper = new SearchCastRefreshListener(this);

        backButton.setOnClickListener(new SearchCastClickListener(this, 2));
        adsCloseButton.setOnClickListener(new SearchCastClickListener(this, 3));
        lastSearchText.setOnClickListener(new SearchCastClickListener(this, 4));
        deleteLastSearch.setOnClickListener(new SearchCastClickListener(this, 5));
        clearSearchButton.setOnClickListener(new SearchCastClickListener(this, 0));


    }

    /**
     * Without a query there is nothing to repeat, so it only stops the spinner.
     */
    public final void refresh(Context context) {

        if(   query.length()>0){
            items.clear();
            resultList.removeAllViews();
            adapter.notifyDataSetChanged();
            endReached = false;
            pageNo = 0;
            requestCount = 0;
            loadPage(context);
        }
        else
            swipeRefresh.setRefreshing(false);
    }

    /**
     * Keeps the history as one string with "**" between entries, oldest first. For example, stored
     * "a**b" plus the query "c+d" becomes "a**b**c d". When the split yields more than maxHistory
     * entries (101 with the cap at 100), the first, oldest, entry is dropped. One entry goes per
     * call, so the list stays at the cap. Repeated queries are stored again.
     */
    public final void saveHistory() {

        String lastSearch = query.replace('+', ' ');
        if (historyPrefs.contains("itemsList")) {

            String itemsList = historyPrefs.getString("itemsList", "") + "**" + lastSearch;
            // The asterisks are escaped because split takes a regular expression.
            String[] items = itemsList.split("\\*\\*");
            int count = items.length;

            if (count>this.maxHistory ){
                String[] newItems = new String[count - 1];
                System.arraycopy(items, 1, newItems, 0, count - 1);
                items = newItems;
                itemsList = TextUtils.join("**", items);
            }

            SharedPreferences.Editor editor = historyPrefs.edit();
            editor.putString("itemsList", itemsList);
            editor.apply();

        } else {

            // The first search creates the key holding just this one query.
            SharedPreferences.Editor editor = historyPrefs.edit();
            editor.putString("itemsList", lastSearch);
            editor.apply();

        }
    }

    /**
     * Starts a new search for the current query. It hides the history and help, empties the
     * results, resets paging, shows the query as the title, requests page 1 and records the query
     * in the history.
     */
    public final void search() {

        historyLayout.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
        helpText.setVisibility(View.GONE);

        swipeRefresh.setRefreshing(true);
        items.clear();
        resultList.removeAllViewsInLayout();
        adapter.notifyDataSetChanged();
        pageNo = 0;
        requestCount = 0;
        endReached = false;
        titleText.setText(query);

        try {
            // saveHistory runs only after loadPage returns. If loadPage throws, the query is not
            // saved.
            loadPage(this);
            saveHistory();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the next page unless AppUtils.isVpnActive() reports true or the end has been
     * reached. Once the end is reached, it only hides the loading footer. Whatever the branch, it
     * then posts ActionRunnable mode 3 to run 700 ms later.
     */
    public final void loadPage(final Context context) {

        if(   !AppUtils.isVpnActive() ) {
            if (!endReached) {

                try {
                    // From pageNo 0 the first URL ends "pageno=1".
                    pageNo++;

                    // The URL carries only the page number. The request is handed the activity
                    // itself, along with one SearchCastResponseListener type for both success and
                    // error.
                    String apiVarieties="search_cast&pageno=" + pageNo;

                    String searchUrl = activity_main.videoUrl + apiVarieties;

                    RequestQueue queue = VolleyHelper.getRequestQueue(context);
                    ParamsRequest request = new ParamsRequest(this, searchUrl, new SearchCastResponseListener(this, context), new SearchCastResponseListener(this, context), 7);
                    queue.add(request);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else
                loadingLayout.setVisibility(View.GONE);
        }

        // This runs even when the VPN check blocked the request.
        Handler handler = new Handler();
        handler.postDelayed(new ActionRunnable( 3,this), 700);
    }


    /** A cast was chosen: its screen opens (DispatchClickListener 1). */
    @Override
    public void OnItemCastClick(CastItem cast) {
        new DispatchClickListener(adapter, cast, 1).onClick(null);
    }
}
