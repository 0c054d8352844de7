/*
 * Builds an account screen of four selectable rows with description, mobile and salary text, then
 * asks the messages server for the account price. Both the response and the error go to
 * AccountListCallbacks instances bound to this activity, and the same class also serves as the
 * pull-to-refresh listener. Taps on the rows, the refresh text and the back area all go to
 * AccountListClickListener, told apart by codes 0 to 5. Leaving by the back key first asks the
 * main screen to refresh its account data and then finishes.
 */
package com.brademex.madp2.Acts;

import unnamed.PopupUtils;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brademex.madp2.R;

import unnamed.AccountListCallbacks;
import unnamed.BackPressCallback;
import unnamed.AccountListClickListener;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.DismissClickListener;
import unnamed.DispatchClickListener;
import unnamed.SessionParamsRequest;
import unnamed.StatusBarActivity;
import unnamed.StringUtils;
import unnamed.VolleyHelper;

public class activity_account_list extends StatusBarActivity {

    public static final int DEFAULT_FLAG = 0;

    public SwipeRefreshLayout swipeRefresh;

    public RelativeLayout row1Layout, row2Layout, row3Layout, row4Layout;
    public TextView txtItem1, txtItem2, txtItem3, txtItem4, txtDescription,
            txtMobile, txtSalary;

    /**
     * These are public fields; onCreate sets source, language, year, country and status to empty
     * strings, while genre, type, category, quality, sort, region and paymentMode stay null unless
     * something assigns them.
     */
    public String filterStatus;
    public String filterCountry;
    public String filterLanguage;
    public String filterYear;
    public String filterGenre;
    public String filterType;
    public String filterCategory;
    public String filterQuality;
    public String filterSort;
    public String filterRegion;
    public String filterSource;
    public String paymentMode;

    @Override
    public final void onBackPressed() {
        // The refresh gets the application context rather than this activity, which finish() is
        // about to close.
        activity_main.refreshAccount(getApplicationContext());
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_list);

        // The callback is registered against this activity's lifecycle, so the dispatcher drops it
        // when the activity is destroyed.
        BackPressCallback helper = new BackPressCallback(this, 1);
        getOnBackPressedDispatcher().addCallback(this, helper);

        filterSource = "";
        filterLanguage = "";
        filterYear = "";
        filterCountry = "";
        filterStatus = "";

        swipeRefresh = findViewById(R.id.Swipe);

        // The spinner is turned on before the price request is queued, so the screen shows loading
        // from its first frame.
        swipeRefresh.setRefreshing(true);

        row1Layout = findViewById(R.id.Rel1_ActAccountList);
        row2Layout = findViewById(R.id.Rel2_ActAccountList);
        row3Layout = findViewById(R.id.Rel3_ActAccountList);
        row4Layout = findViewById(R.id.Rel4_ActAccountList);

        txtItem1 = findViewById(R.id.Txt1_ActAccountList);
        txtItem2 = findViewById(R.id.Txt2_ActAccountList);
        txtItem3 = findViewById(R.id.Txt3_ActAccountList);
        txtItem4 = findViewById(R.id.Txt4_ActAccountList);
        txtDescription = findViewById(R.id.TxtDes_ActAccountList);
        TextView TxtRefBtn = findViewById(R.id.TxtRefreshAcc);

        txtMobile = findViewById(R.id.TxtMobi_ACL);
        txtSalary = findViewById(R.id.TxtSal_ACL);

        RelativeLayout RelBack = findViewById(R.id.RelBack_ActAccountList);

        // The back area gets tint 0 while the four rows get the BgDrMenu colour.
        AppUtils.setFocusTint(this, RelBack, 0);
        AppUtils.setFocusTint(this, row1Layout, getResources().getColor(R.color.BgDrMenu));
        AppUtils.setFocusTint(this, row2Layout, getResources().getColor(R.color.BgDrMenu));
        AppUtils.setFocusTint(this, row3Layout, getResources().getColor(R.color.BgDrMenu));
        AppUtils.setFocusTint(this, row4Layout, getResources().getColor(R.color.BgDrMenu));

        // Only the price load and the refresh-text wiring are inside this try; if either throws,
        // the trace is printed and the swipe, row and back listeners below are still attached.
        try {
            loadAccountPrice(this);
            if (!AppConfig.accountStatus.equals("")) {
                AppConfig.accountStatus.equals("0");
            }


            // The refresh text uses code 0; rows 1 to 4 and the back area 5 use distinct codes, so
            // one listener class can tell every source apart.
            TxtRefBtn.setOnClickListener(new AccountListClickListener(this, 0));

        } catch (Exception e) {
            e.printStackTrace();
        }

        swipeRefresh.setOnRefreshListener(new AccountListCallbacks(this));
        row1Layout.setOnClickListener(new AccountListClickListener(this, 1));
        row2Layout.setOnClickListener(new AccountListClickListener(this, 2));
        row3Layout.setOnClickListener(new AccountListClickListener(this, 3));
        row4Layout.setOnClickListener(new AccountListClickListener(this, 4));
        RelBack.setOnClickListener(new AccountListClickListener(this, 5));

    }

    /**
     * The request is queued only when AppUtils reports no active VPN; otherwise nothing is sent
     * and no callback follows. The URL is plain concatenation: if messagesUrl ends in "/api/", the
     * request goes to ".../api/accountprice", with no separator added.
     */
    public final void loadAccountPrice(Context context) {
        if (!AppUtils.isVpnActive()) {
            try {
                String URL = activity_main.messagesUrl + "accountprice";
                // Success and error each get their own AccountListCallbacks on this activity, and
                // the request joins the Volley queue obtained from the given context.
                VolleyHelper.getRequestQueue(context).add(new SessionParamsRequest(
                        1,
                        URL,
                        new AccountListCallbacks(this),
                        new AccountListCallbacks(this), 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the message in a popup built with -1 for both sizes, the value of MATCH_PARENT, so it
     * covers the window.
     */
    public final void showMessagePopup(Context context, View view, String message, String url) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_show_msg_acc, null);

        final PopupWindow mPopupWindow = PopupUtils.createPopupWindow(popupView, -1, -1, true);

        Button Btn_Ok = popupView.findViewById(R.id.PopupShowMsgVW_BtnOk);
        Button Btn_No = popupView.findViewById(R.id.PopupShowMsgVW_BtnNo);
        WebView WV_Msg = popupView.findViewById(R.id.PopupShowMsgVW_WV);

        AppUtils.setFocusTint(context, Btn_Ok, context.getResources().getColor(R.color.TxtLogin));

        // AppUtils wraps the message in an HTML page, and the asset base URL lets relative
        // references in it resolve against the app's assets.
        WV_Msg.loadDataWithBaseURL("file:///android_asset/", AppUtils.buildHtmlPage(message), "text/html; charset=UTF-8", null, "about:blank");

        // OK opens url (action code 15). No only dismisses the popup.
        Btn_Ok.setOnClickListener(new DispatchClickListener(this, url, 15));

        Btn_No.setOnClickListener(new DismissClickListener(mPopupWindow, 0));

        // The view only supplies the window to attach to; the popup is centred in it with no
        // offset.
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
