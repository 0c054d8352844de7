/*
 * Composes a support ticket, either a new one or an answer to an existing ticket, depending on the
 * "action" extra. In "Answer" mode the toolbar text changes and the subject row is hidden. Four
 * category tabs share FilterTabClickListener, and the submit and back buttons share
 * SendTicketClickListener by index. submitTicket shows a progress dialog and hands the actual send
 * to TicketSendTask two seconds later, while canSubmit blocks any further submits. Leaving the
 * screen always opens another one: the ticket view when answering, the ticket list otherwise.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.FilterTabClickListener;
import unnamed.SendTicketClickListener;
import unnamed.StatusBarActivity;
import unnamed.TicketSendTask;

public class activity_send_tiket extends StatusBarActivity {

    /**
     * Filled from the intent extras in onCreate. ticketId and stateOpen are handed back when
     * leaving an answer.
     */
    public String ticketId, stateOpen,extraValue,allowReqFilm, allowReqFilmMsg,action ;
    public String subject;
    public LinearLayout titleLayout, submitButton;
    public EditText descInput;
    /**
     * Set true on each creation and false by the first accepted submit. Nothing in this file other
     * than onCreate sets it back.
     */
    public boolean canSubmit;
    public boolean submitted = false;
    public TextView toolbarTitle;
    public ProgressDialog progressDialog;


    /**
     * Relies on action having been read from the extras. Answering returns to the ticket view with
     * the same id and open state. Any other action returns to the ticket list. In both cases this
     * screen finishes.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        if(action.equals("Answer")){
            Intent intent = new Intent(activity_send_tiket.this, activity_show_tiket.class);
            intent.putExtra("id", ticketId);
            intent.putExtra("stateopen", stateOpen);
            startActivity(intent);

            overridePendingTransition(R.anim.act_slide_in2, R.anim.act_slide_out2);
            finish();
        }
        else  {
            Intent intent = new Intent(activity_send_tiket.this, activity_tikets.class);
            startActivity(intent);

            overridePendingTransition(R.anim.act_slide_in2, R.anim.act_slide_out2);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_tiket);

        canSubmit = true;
        subject = "";

        // A null token is treated as empty. With no token the screen finishes, but finish() does
        // not return, so the rest of onCreate still runs.
        if ( AppConfig.userToken==null)
            AppConfig.userToken ="";
        if ( AppConfig.userToken.equals( "" )) {
            finish();
        }

        RelativeLayout backButton;
        ImageView titleImage;
        TextView reqFilmText, accountText, problemText, otherText, messageText;

        descInput = (EditText) findViewById(R.id.EditTxtDes_ActSendTiket);
        submitButton = (LinearLayout) findViewById(R.id.LinBtnSubmit_ActSendTiket);
        titleLayout = (LinearLayout) findViewById(R.id.LinTitle_ActSendTiket);

        backButton = (RelativeLayout) findViewById(R.id.RelBack_ActShowNews);
        titleImage = (ImageView) findViewById(R.id.ImgTxt2_ActSendTiket);
        toolbarTitle = (TextView) findViewById(R.id.TxtToolBar_ActSendTiket);
        reqFilmText = (TextView) findViewById(R.id.TxtReqFilm_AST);
        accountText = (TextView) findViewById(R.id.TxtAcc_AST);
        problemText = (TextView) findViewById(R.id.TxtProblem_AST);
        otherText = (TextView) findViewById(R.id.TxtOther_AST);
        messageText = (TextView) findViewById(R.id.TxtMsgAll_AST);

        AppUtils.setFocusTint(this,backButton, 0);
        AppUtils.setFocusBackground(this,reqFilmText,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        AppUtils.setFocusBackground(this,accountText,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        AppUtils.setFocusBackground(this,problemText,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        AppUtils.setFocusBackground(this,otherText,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));
        AppUtils.setFocusBackground(this,submitButton,getResources().getDrawable(R.drawable.radius_bg_btn_act_filters));

        // Each tab gets all four tab views plus its own index from 0 to 3.
        reqFilmText.setOnClickListener(new FilterTabClickListener(this,reqFilmText, accountText, problemText, otherText,0));
        accountText.setOnClickListener(new FilterTabClickListener(this,reqFilmText, accountText, problemText, otherText,1));
        problemText.setOnClickListener(new FilterTabClickListener(this,reqFilmText, accountText, problemText, otherText,2));
        otherText.setOnClickListener(new FilterTabClickListener(this,reqFilmText, accountText, problemText, otherText,3));


        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            action = extras.getString("action");
            ticketId = extras.getString("id");
            stateOpen = extras.getString("stateopen");
            allowReqFilm = extras.getString("allow_req_film");
            allowReqFilmMsg = extras.getString("allow_req_film_msg");
            String sendTicketMsg = extras.getString("mg_in_send_tiket");
            messageText.setText(sendTicketMsg);

            // Answer mode shows a fixed toolbar text and hides the subject row, since the ticket
            // already exists.
            if (action.equals( "Answer" )) {
                toolbarTitle.setText("پاسخ به پیام");
                titleLayout.setVisibility(View.GONE);
            }
        }
        // The submit and back buttons share one listener type and are told apart by index 0 and 1.
        submitButton.setOnClickListener(new SendTicketClickListener(this,0));
        backButton.setOnClickListener(new SendTicketClickListener(this,1));

    }

    /**
     * Does nothing while AppUtils.isVpnActive() reports true or after a submit has already been
     * accepted. Otherwise it shows a cancelable progress dialog and passes all arguments unchanged
     * to TicketSendTask, which runs 2000 ms later.
     */
    public final void submitTicket(final Context context, final String url, final String userName, final String subject, final String message, final String ticketId) {

        if(  !AppUtils.isVpnActive()) {

            if (canSubmit) {

                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("در حال بارگذاری");
                progressDialog.setCancelable(true);
                progressDialog.show();

                // Cleared before the delay, so taps during the two-second wait cannot queue a
                // second send.
                canSubmit = false;

                new Handler().postDelayed(new TicketSendTask(this,context, url, userName, subject, message, ticketId), 2000);
            }

        }
    }
}
