/*
 * Shows the genre and country filter screen. Unless a VPN is reported active, it queues a request
 * to the list_genre_country endpoint on activity_main.videoUrl, with a GenreCountryCallback in
 * both handler slots. showSelectionPopup shows either the genre or the country list as checkable
 * rows built from the name and flag arrays. It hands the checked list to ShowMoreClickListener for
 * saving. loadFilters sends a second request, to set_filter_show_gc, handled by
 * FilterShowCallback.
 */
package com.brademex.madp2.Acts;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brademex.madp2.R;

import unnamed.AppUtils;
import unnamed.DismissClickListener;
import unnamed.FilterShowCallback;
import unnamed.GenreCountryCallback;
import unnamed.HelpClickListener;
import unnamed.ModeClickListener;
import unnamed.SessionParamsRequest;
import unnamed.PopupUtils;
import unnamed.SelectionClickListener;
import unnamed.ShowMoreClickListener;
import unnamed.StatusBarActivity;
import unnamed.VolleyHelper;
import unnamed.TimeoutRetryPolicy;
import unnamed.FormRequest;
import com.android.volley.RequestQueue;

public class activity_settings_genre_country extends StatusBarActivity {

    /**
     * Parallel arrays matched by index: showSelectionPopup uses the names array as row labels and
     * the flags array, at the same index, for the row's checked state.
     */
    public String[] genreNames, genreCodes, genreFlags,
            countryNames, countryCodes, countryFlags;
    public String selectedGenre, selectedCountry;
    public TextView genreText, countryText;
    public TextView resetButton;

    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_genre_country);
        TextView genreButton = findViewById(R.id.BtnSelecteGenre_ActSGC);
        TextView countryButton = findViewById(R.id.BtnSelecteCountry_ActSGC);
        genreText = findViewById(R.id.TxtGenre_ActSGC);
        countryText = findViewById(R.id.TxtCountry_ActSGC);
        resetButton = findViewById(R.id.BtnReset_ActSGC);
        View backButton = findViewById(R.id.RelBack_ActSGC);
        // With a VPN reported active no request is sent, and the arrays stay as they are. They
        // must be filled before a popup is opened.
        if (!AppUtils.isVpnActive()) {
            try {
                String genreUrl = activity_main.videoUrl + "list_genre_country";
                RequestQueue requestQueue = VolleyHelper.getRequestQueue(this);
                // A separate GenreCountryCallback is created for each of the two listener slots,
                // so success and failure reach the same class with this activity as context.
                FormRequest request = new SessionParamsRequest(1,
                        genreUrl, new GenreCountryCallback(this, this),
                        new GenreCountryCallback(this, this), 10);
                // The retry policy is set before add, so the request is queued with it;
                // loadFilters keeps the request's default policy.
                request.setRetryPolicy(new TimeoutRetryPolicy(20000));
                requestQueue.add(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both selection buttons use SelectionClickListener and differ only by the last argument:
        // 0 for genre here, 1 for country below.
        genreButton.setOnClickListener(new SelectionClickListener(this, genreButton, 0));
        AppUtils.setFocusTint(this, backButton, 0);
        AppUtils.setFocusBackground(this, genreButton, getResources().getDrawable(R.drawable.radius_h8));
        AppUtils.setFocusBackground(this, countryButton, getResources().getDrawable(R.drawable.radius_h8));
        AppUtils.setFocusBackground(this, resetButton, getResources().getDrawable(R.drawable.radius_h8));
        countryButton.setOnClickListener(new SelectionClickListener(this, countryButton, 1));
        // Reset and back share ModeClickListener, told apart by 0 and 1.
        resetButton.setOnClickListener(new ModeClickListener(this, 0));
        backButton.setOnClickListener(new ModeClickListener(this, 1));
    }

    /**
     * Sends nothing while a VPN is reported active. Any exception from building or queuing the
     * request is printed and dropped, so the caller gets no signal.
     */
    public final void loadFilters(final Context context) {
        if (!AppUtils.isVpnActive()) {
            try {
                String filterUrl = activity_main.videoUrl + "set_filter_show_gc";
                VolleyHelper.getRequestQueue(context).add(new SessionParamsRequest(1,
                        filterUrl, new FilterShowCallback(this, context),
                        new FilterShowCallback(this, context), 11));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showSelectionPopup(final Context context, final View target, final String mode, final String title) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup_show_listview, null);
        PopupWindow popupWindow = PopupUtils.createPopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        Button okButton = popupView.findViewById(R.id.PopupListV_BtnOk);
        View closeButton = popupView.findViewById(R.id.PopupListV_LinBtnClose);
        ListView listView = popupView.findViewById(R.id.PopupListV_list_view);
        TextView titleText = popupView.findViewById(R.id.PopupListV_TxtGenre);
        TextView helpText = popupView.findViewById(R.id.PopupListHelp_TxtGenre);
        closeButton.setOnClickListener(new DismissClickListener(popupWindow, 9));
        helpText.setOnClickListener(new HelpClickListener(helpText, 1));
        listView.setBackgroundColor(getResources().getColor(R.color.BgListViewAc));
        // Multiple choice lets each row be checked on its own, which the flag loop below depends
        // on.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // A mode other than "genre" or "country" sets no adapter, so the popup opens with an empty
        // list but still gets the title and save button.
        if (mode.equals("genre")) {
            helpText.setText(getResources().getString(R.string.Txt330));
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, genreNames));
            // Each row is checked and then unchecked if its flag is exactly "F", so any other
            // value counts as selected. For example, flags {"T","F","X"} check rows 0 and 2.
            for (int i = 0; i < genreFlags.length; i++) {
                listView.setItemChecked(i, true);
                if (genreFlags[i].equals("F")) listView.setItemChecked(i, false);
            }
        } else if (mode.equals("country")) {
            helpText.setText(getResources().getString(R.string.Txt331));
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, countryNames));
            for (int i = 0; i < countryFlags.length; i++) {
                listView.setItemChecked(i, true);
                if (countryFlags[i].equals("F")) listView.setItemChecked(i, false);
            }
        }
        titleText.setText(title);
        okButton.setText("ذخیره");
        // The save listener gets the mode, the list view and the popup, so it can read the checked
        // rows for the right category and then act on the window.
        okButton.setOnClickListener(new ShowMoreClickListener(this, mode, listView, context, popupWindow, 2));
        // The popup was created MATCH_PARENT in both directions with true as its last flag, and is
        // centered relative to target's window.
        popupWindow.showAtLocation(target, Gravity.CENTER, 0, 0);
    }
}
