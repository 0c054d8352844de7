/*
 * A screen that shows the user's vote counts and options. On creation it shows a progress dialog
 * that cannot be cancelled and posts a request for "show_my_voites" on activity_main.videoUrl;
 * FreeAccountResponseListener receives both the answer and any error, and is given this activity
 * so it can reach the public TextViews and string fields. The convert button, the two vote rows
 * and the back area are wired to FreeAccClickListener with indexes 0 to 3, and the first three
 * also get a FocusFrameListener. If a VPN is reported active, neither the dialog nor the request
 * happens.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.AppUtils;
import unnamed.FocusFrameListener;
import unnamed.FreeAccClickListener;
import unnamed.FreeAccountResponseListener;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import unnamed.SessionParamsRequest;
import unnamed.StatusBarActivity;
import unnamed.TimeoutRetryPolicy;
import unnamed.VolleyHelper;

public class activity_get_free_acc extends StatusBarActivity
{

    /**
     * The tint argument passed to setFocusTint for the back area.
     */
    public static final int mode2=0;

/**
 * Created and shown in onCreate. Nothing in this class dismisses it.
 */
public ProgressDialog progressDialog;
public TextView TxtDes;
public TextView TxtVoite;
public TextView TxtVoiteDaily;
public TextView TxtVoiteRef;
public TextView TxtDesRefVoite;
public TextView TxtConvertVoite;
public LinearLayout RelTxtDesRefVoite;

/**
 * Not assigned in this class; public so code holding this activity can store values here.
 */
public String pendingUrl,pendingTitle,pendingPrice,allowReceiveDailyVote,inviteLink;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_free_acc);

        TxtDes=(TextView) findViewById(R.id.TxtDes_AGFA);
        TxtVoite=(TextView) findViewById(R.id.TxtVoite_AGFA);
        TxtVoiteDaily=(TextView) findViewById(R.id.TxtVoiteDaily_AGFA);
        TxtVoiteRef=(TextView) findViewById(R.id.TxtVoiteRef_AGFA);
        TxtDesRefVoite=(TextView) findViewById(R.id.TxtDesRefVoite_AGFA);
        TxtConvertVoite=(TextView) findViewById(R.id.TxtConvertVoite_AGFA);
        RelativeLayout RelBtnConvertVTA=(RelativeLayout) findViewById(R.id.RelBtnConvertVTA);
        RelativeLayout RelTxtVoiteDaily =(RelativeLayout)findViewById(R.id.RelTxtVoiteDaily_AGFA);
        RelativeLayout RelTxtVoiteRef =(RelativeLayout)findViewById(R.id.RelTxtVoiteRef_AGFA);
        RelTxtDesRefVoite =(LinearLayout)findViewById(R.id.RelTxtDesRefVoite_AGFA);
        RelativeLayout RelBack =(RelativeLayout)findViewById(R.id.RelBack_AGFA);
        AppUtils.setFocusTint(activity_get_free_acc.this,RelBack,mode2);

        // Focused buttons get rounded backgrounds: the convert button uses radius_h7 and both vote
        // rows use radius_h8.
        AppUtils.setFocusBackground(activity_get_free_acc.this,RelBtnConvertVTA,getResources().getDrawable(R.drawable.radius_h7));
        AppUtils.setFocusBackground(activity_get_free_acc.this,RelTxtVoiteDaily,getResources().getDrawable(R.drawable.radius_h8));
        AppUtils.setFocusBackground(activity_get_free_acc.this,RelTxtVoiteRef,getResources().getDrawable(R.drawable.radius_h8));

        // One VPN check gates both the dialog and the request. With a VPN active, the screen shows
        // only its layout defaults and still gets its listeners below.
        if (!AppUtils.isVpnActive())
        {

            // Because the dialog is not cancellable, back cannot close it; it stays up until code
            // elsewhere dismisses it.
            progressDialog=new ProgressDialog(this);
             progressDialog.setMessage("در حال بارگذاری ...");
            progressDialog.setCancelable(false);
            progressDialog.show();


            try
            {
                // The action name is appended directly to videoUrl with no separator, so videoUrl
                // has to end where an action name can follow.
                String uri = activity_main.videoUrl+"show_my_voites";
                RequestQueue queue = VolleyHelper.getRequestQueue(this);
                // In Volley, method value 1 is Request.Method.POST. The same listener class is
                // used twice, once as success listener and once as error listener.
                Request request = new SessionParamsRequest(
                     1, uri, new FreeAccountResponseListener(this,this), new FreeAccountResponseListener(this,this),4);
                // 35000 ms is a 35 s timeout. It is assigned before queue.add, so the queue's
                // worker reads it.
                request.setRetryPolicy(new TimeoutRetryPolicy(35000));
                queue.add(request);
            }


            catch (Exception e)
            {
                // If building or queuing the request throws, the exception is only printed, and
                // the dialog shown above stays on screen.
                e.printStackTrace();
            }





        }



        // Click indexes are 0 convert, 1 daily vote and 2 referral vote, and focus-frame indexes
        // follow the same order. The back area below gets index 3 and no focus listener.
        RelBtnConvertVTA.setOnClickListener(new FreeAccClickListener(this,0));
        RelBtnConvertVTA.setOnFocusChangeListener(new FocusFrameListener(this,RelBtnConvertVTA,0));

        RelTxtVoiteDaily.setOnClickListener(new FreeAccClickListener(this,1));
        RelTxtVoiteDaily.setOnFocusChangeListener(new FocusFrameListener(this,RelTxtVoiteDaily,1));

        RelTxtVoiteRef.setOnClickListener(new FreeAccClickListener(this,2));
        RelTxtVoiteRef.setOnFocusChangeListener(new FocusFrameListener(this,RelTxtVoiteRef,2));

        RelBack.setOnClickListener(new FreeAccClickListener(this,3));





    }






}
