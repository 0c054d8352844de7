/*
 * A paged list of comments. The "action" extra is used as the endpoint name appended to
 * activity_main.videoUrl, and "select_comment" or "my-comments" also sets IsMyComment. The
 * adapter, the first load and the refresh listeners are set up only when the screen has extras.
 * loadComments requests the next page with a 20 s timeout, and OnCompleteResponseListener handles
 * both the answer and any error. ReloadAndLoadMoreListener serves both swipe-to-refresh and the
 * adapter's helper. deleteComment hands a row's delete action to RowClickListener.
 */
package com.brademex.madp2.Acts;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.CommentItem;
import unnamed.RowClickListener;
import unnamed.MultiViewAdapter;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import unnamed.OnCompleteResponseListener;
import unnamed.ParamsRequest;
import unnamed.ReloadAndLoadMoreListener;
import unnamed.StatusBarActivity;
import unnamed.TimeoutRetryPolicy;
import unnamed.ToggleClickListener;
import unnamed.VolleyHelper;

public class activity_my_comments extends StatusBarActivity {

    public static final int mode5=0;

    public SwipeRefreshLayout swipeRefreshLayout2;
    public RecyclerView recyclerView2;
    public RelativeLayout RelLoadingMore;
    public MultiViewAdapter moviesAdapter2;
    public TextView TxtTitleToolbar;
    /**
     * Empty until the extras give a title. It is then shown in the toolbar after a fixed prefix.
     */
    public String Title;

    public ArrayList items2;

    public String Action;
    public String Videoid;

    /**
     * "No" for select_comment, "Yes" for my-comments, and left "" for any other action.
     */
    public String IsMyComment;

    public int currentPage2;
    public int itemCount;
    public boolean isLoading;



    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_comments);

        RelLoadingMore=(RelativeLayout)findViewById(R.id.RelLoadingMore);



        RelativeLayout RelBack2 =(RelativeLayout)findViewById(R.id.RelBack_ActMyCom);
        TxtTitleToolbar=(TextView) findViewById(R.id.TxtTitleToolbar_ActMyCom);
        // These are preset to empty strings so they are non-null even when the screen has no
        // extras.
        Title="";

        RelBack2.setOnClickListener(new ToggleClickListener(9,this));
        AppUtils.setFocusTint(activity_my_comments.this,RelBack2,0);




        currentPage2 = 0;
        itemCount = 0;
        isLoading = false;
        items2 = new ArrayList<>();

        Action="";
        Videoid="";
        IsMyComment="";


        swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.Swipe_ActMyCom);
        // The spinner is switched on before any request is made.
        swipeRefreshLayout2.setRefreshing(true);
        recyclerView2 = (RecyclerView) findViewById(R.id.Recycler_ActMyCom);



        Bundle extras = getIntent().getExtras();
        if (extras!=null)
        {
            // If the "title" extra is absent, string concatenation puts the text "null" after the
            // prefix.
            Title = "نظرات " + extras.getString("title");
            TxtTitleToolbar.setText(Title);

            Action= extras.getString("action");

            Videoid = extras.getString("videoid");
            // A missing video id becomes "" rather than null.
            if (Videoid==null)
                Videoid="";


            if (Action.equals("select_comment"))
                IsMyComment="No";
            else
             if (Action.equals("my-comments"))
                IsMyComment="Yes";

            // A one-column grid, so comments stack as a single list.
            GridLayoutManager mLayoutManager= new GridLayoutManager(activity_my_comments.this, 1);
            recyclerView2.setLayoutManager(mLayoutManager);
            // The adapter is given the same items2 list and mode 2.
            moviesAdapter2=new MultiViewAdapter(items2,activity_my_comments.this,recyclerView2, 2);
            recyclerView2.setAdapter(moviesAdapter2);

            // The first page is requested before the swipe and load-more listeners are attached.
            loadComments(activity_my_comments.this);

            swipeRefreshLayout2.setOnRefreshListener(new ReloadAndLoadMoreListener(activity_my_comments.this));
            moviesAdapter2.helper = new ReloadAndLoadMoreListener(activity_my_comments.this);


        }





    }



    /** A comment's delete button: the comment is removed on the server, then from the list. */
    @Override
    public void deleteComment(int position, CommentItem comment) {
        // A RowClickListener is built for this comment and position with index 1, and its onClick
        // is called directly, passing null for the view.
        new RowClickListener(moviesAdapter2, comment, position, 1).onClick(null);
    }

    public final void  loadComments(Context context)
    {
        if (AppUtils.isVpnActive())
            return;

        if (!isLoading)
            try
            {
                String uri;
                // For example, action "my-comments" on the first call gives videoUrl +
                // "my-comments&pageno=1". Later calls raise pageno by one each time.
                uri = activity_main.videoUrl +Action+"&pageno="+ ++currentPage2;


                RequestQueue queue = VolleyHelper.getRequestQueue(context);
                Request request = new ParamsRequest(
                        this, uri, new OnCompleteResponseListener(this,context), new OnCompleteResponseListener(this,context), 5);
                // 20000 ms is a 20 s timeout, assigned before the request is queued.
                request.setRetryPolicy(new TimeoutRetryPolicy(20000));
                queue.add(request);


            }
            catch (Exception e)
            {
                e.printStackTrace();
                // A failure while building or queuing the request is only logged, and the page
                // counter stays advanced.
                Log.d("fdiofusiufodsf","err : "+e.getMessage());
            }
        else
            RelLoadingMore.setVisibility(View.GONE);
    }
        
        
        
        




}
