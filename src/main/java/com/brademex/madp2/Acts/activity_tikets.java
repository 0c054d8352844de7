/*
 * Paged ticket list. It leaves at once when no session id exists, and otherwise binds a
 * MultiViewAdapter to the shared items list, with a PagingScrollListener that can ask for more
 * pages. loadTickets fetches one page per call by raising pageNumber, and TicketsCallback
 * instances receive the replies and also serve as the adapter's helper. openTicket passes the
 * chosen ticket to activity_show_tiket.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.MultiViewAdapter;
import unnamed.PagingScrollListener;
import unnamed.ParamsRequest;
import com.android.volley.RequestQueue;
import unnamed.StatusBarActivity;
import unnamed.VolleyHelper;
import unnamed.TicketItem;
import unnamed.TicketsCallback;
import unnamed.TicketsClickListener;

public class activity_tikets extends StatusBarActivity {

    //region ======================================== Other declarations =========================
    public boolean isLoading;
    public static final int DEFAULT_PAGE = 0;
    public int pageNumber, selectedPosition;
    public String sessionId, pageUrl, allowReqFilm, allowReqFilmMsg, sendTicketMsg;
    public ProgressDialog progressDialog;
    public ArrayList items;
    public MultiViewAdapter adapter;
    public RecyclerView recyclerView;
    //endregion


    @Override
    public final void onBackPressed() {
        // finish is called after the default back handling, so the activity is closed even if that
        // handling did not close it.
        super.onBackPressed();
        finish();
    }


    @SuppressWarnings("unchecked")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tikets);

        items = new ArrayList();
        pageNumber = DEFAULT_PAGE;
        pageUrl = "";
        allowReqFilm = "";
        allowReqFilmMsg = "";
        sendTicketMsg = "";
        isLoading = false;
        sessionId = AppConfig.sessionId;
        // An empty session id ends the activity before any view lookup or request, and the return
        // stops the rest of onCreate.
        if (sessionId.equals("")) { finish(); return; }

        LinearLayout btnNewTicket = findViewById(R.id.LinBtnNewTiket_ActTikets);
        RelativeLayout btnBack = findViewById(R.id.RelBack_ActShowNews);
        ImageView imgAddNew = findViewById(R.id.ImgAddNewMsg_AT);
        AppUtils.setFocusTint(this, imgAddNew, 0);
        AppUtils.setFocusBackground(this, btnNewTicket, getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        // In night mode "1" the add icon is swapped for the ic_add_w drawable.
        if (AppConfig.nightMode.equals("1")){
            imgAddNew.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_w));
        }
        recyclerView = findViewById(R.id.Recycler_ActTiketss);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds the same list object as items, so changes to items followed by adapter
        // notifications update the view directly. maxItems is 4 and selector 5 is passed through
        // as is.
        MultiViewAdapter loadMoreAdapter = new MultiViewAdapter(5);
        loadMoreAdapter.loading = false;
        loadMoreAdapter.maxItems = 4;
        loadMoreAdapter.items = items;
        loadMoreAdapter.host = this;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The scroll listener keeps both the adapter and the layout manager, with selector 14.
        recyclerView.addOnScrollListener(new PagingScrollListener(loadMoreAdapter, layoutManager, 14));
        this.adapter = loadMoreAdapter;
        recyclerView.setAdapter(loadMoreAdapter);

        loadTickets(activity_tikets.this);
        // The helper is assigned after the first request has been queued, not before.
        adapter.helper = new TicketsCallback(this);

        btnNewTicket.setOnClickListener(new TicketsClickListener(this, 0));
        btnBack.setOnClickListener(new TicketsClickListener(this, 1));
    }

    //---------------------------------------------------------------------------------------------
    // region==================== Load Tickets ====================
    public final void loadTickets(Context context) {
        // No request is made while isLoading is set or AppUtils reports an active VPN.
        if (isLoading || AppUtils.isVpnActive()) return;
        try {
            // When selectedPosition is 0, a progress dialog is shown. Otherwise the list entry at
            // selectedPosition is removed and the adapter is told, before the next page is
            // requested.
            if (selectedPosition != DEFAULT_PAGE) {
                items.remove(selectedPosition);
                adapter.notifyItemRemoved(selectedPosition);
            } else {
                progressDialog = new ProgressDialog(activity_tikets.this);
                progressDialog.setMessage("در حال بارگذاری");
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
            // The counter rises before the URL is built. Starting from DEFAULT_PAGE 0, the first
            // call asks for pageno=1 and the second for pageno=2.
            pageNumber++;

            // The base comes from activity_main's static ticketUrl, followed by "all" and the page
            // query.
            pageUrl = activity_main.ticketUrl + "all&pageno=" + pageNumber;
            RequestQueue queue = VolleyHelper.getRequestQueue(context);

            // Separate TicketsCallback instances take the error role and the success role, and 12
            // is passed through to ParamsRequest.
            TicketsCallback errorListener = new TicketsCallback(this);
            ParamsRequest request = new ParamsRequest(activity_tikets.this, pageUrl,
                    errorListener, new TicketsCallback(this), 12);
            queue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    /** Opens the chosen ticket's messages. */
    public final void openTicket(TicketItem item) {
        // The ticket id goes under "id" and item.time under "stateopen".
        Intent intent = new Intent(this, activity_show_tiket.class);
        intent.putExtra("id", item.id);
        intent.putExtra("stateopen", item.time);
        startActivity(intent);
    }
}
