/*
 * Shows one support ticket's message thread. With a token, it reads the id and stateopen extras,
 * and a stateopen of "F" swaps the send controls for a closed notice. It binds the messages list
 * to a MultiViewAdapter with a PagingScrollListener for further pages. FetchTicketsTask loads the
 * first data. Answer, send and back clicks go to TicketClickListener with selectors 0 to 2.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.ErrorResponseListener;
import unnamed.FetchTicketsTask;
import unnamed.MultiViewAdapter;
import unnamed.PagingScrollListener;
import unnamed.StatusBarActivity;
import unnamed.TicketClickListener;

public class activity_show_tiket extends StatusBarActivity {

    public String ticketId;
    public String stateOpen;
    public int loadingPosition;
    public ProgressDialog progressDialog;
    /**
     * Shared with the adapter as its items, so messages added here appear in the list.
     */
    public ArrayList messages;
    public MultiViewAdapter messageAdapter;
    public RecyclerView messagesRecycler;
    public String pageUrl;
    public int pageNumber;
    public boolean isLoading;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_tiket);
        messages = new ArrayList();
        pageUrl = "";
        // With no token the login screen is started and this one finishes, with nothing fetched.
        if (AppConfig.userToken.equals("")) {
            startActivity(new Intent(this, activity_login.class));
            finish();
            return;
        }
        View sendMessageButton = findViewById(R.id.LinBtnSendAnswer_ActShowTiket);
        View backButton = findViewById(R.id.RelBack_ActShowNews);
        FloatingActionButton sendButton = findViewById(R.id.FloatSendTiket_ActShowTiket);
        TextView closedText = findViewById(R.id.TxtMsgCloseTiket_ActShowTiket);
        ImageView addMessageImage = findViewById(R.id.ImgAddNewMsg_AST);
        AppUtils.setFocusTint(this, backButton, 0);
        AppUtils.setFocusBackground(this, sendMessageButton, getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        // Only the value "1" swaps in the ic_add_w icons; otherwise the layout's icons stay.
        if (AppConfig.nightMode.equals("1")) {
            addMessageImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_w));
            sendButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_w));
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ticketId = extras.getString("id");
            stateOpen = extras.getString("stateopen");
            // stateopen must be present when extras exist. Any value other than "F" is treated as
            // open and shows the send controls.
            if (stateOpen.equals("F")) {
                sendButton.hide();
                sendMessageButton.setVisibility(View.GONE);
                closedText.setVisibility(View.VISIBLE);
            } else {
                sendButton.show();
                sendMessageButton.setVisibility(View.VISIBLE);
                closedText.setVisibility(View.GONE);
            }
        }
        messagesRecycler = findViewById(R.id.Recycler_ActShowTikets);
        messagesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is fully configured, including host and items, before it is attached and
        // before the fetch task starts.
        MultiViewAdapter adapter = new MultiViewAdapter(4);
        adapter.loading = false;
        adapter.maxItems = 4;
        adapter.items = messages;
        adapter.host = this;
        // The cast holds because a LinearLayoutManager was set on this recycler just above.
        LinearLayoutManager layoutManager = (LinearLayoutManager) messagesRecycler.getLayoutManager();
        // loads further pages while scrolling
        messagesRecycler.addOnScrollListener(new PagingScrollListener(adapter, layoutManager, 13));
        // The field is set before FetchTicketsTask receives this activity.
        messageAdapter = adapter;
        messagesRecycler.setAdapter(messageAdapter);
        try {
            // A failure to start the task is only printed; the screen stays with an empty list.
            new FetchTicketsTask(this, this).execute(new Void[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The helper is attached after the task has been started.
        messageAdapter.helper = new ErrorResponseListener(26, this);

        sendMessageButton.setOnClickListener(new TicketClickListener(this, 0));
        sendButton.setOnClickListener(new TicketClickListener(this, 1));
        backButton.setOnClickListener(new TicketClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The custom slide animation plays as the screen closes.
        overridePendingTransition(R.anim.act_slide_in2, R.anim.act_slide_out2);
        finish();
    }

}
