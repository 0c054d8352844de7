package unnamed;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.R;

/**
 * One listener class serves many views. The action fixed at construction picks what a click does.
 */
public final class FilterClickListener implements View.OnClickListener {
	public final int action;
	public final activity_filters activity;

	public FilterClickListener(activity_filters filters, int action) {
		this.action = action;
		this.activity = filters;
	}

	@Override
	public final void onClick(View v) {
		int action = this.action;
		activity_filters activity = this.activity;
		switch(action) {
			// Only clears the input text. No search is triggered here.
			case 0:
				activity.searchInput.setText("");
				break;
			// Nothing is deleted on this click. The positive button runs DialogClickListener, and
			// the negative button only dismisses.
			case 1:
				AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(activity);
				alertDialogBuilder1.setTitle("حذف سابقه جستجو");
				alertDialogBuilder1.setMessage("آیا می\u200cخواهید سابقه جستجو را حذف کنید؟");
				alertDialogBuilder1.setPositiveButton("بله", new DialogClickListener(this, 0));
				alertDialogBuilder1.setNegativeButton("خیر", new DismissClickListener2(0));
				alertDialogBuilder1.create().show();
				break;
			// Cases 2 to 5 give exactly one of the four buttons the Seleted colour and set the
			// matching subtitleType. Results are cleared before the reload so old rows do not stay
			// in the list.
			case 2:
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubSeleted, activity.btnAll);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnDub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnSub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnNoSub);
				activity.subtitleType = "all";
				activity.clearResults();
				activity.loadResults(activity);
				// Focus highlight is reapplied to all four buttons after their colours change.
				AppUtils.setFocusHighlight(activity, activity.btnAll);
				AppUtils.setFocusHighlight(activity, activity.btnDub);
				AppUtils.setFocusHighlight(activity, activity.btnSub);
				AppUtils.setFocusHighlight(activity, activity.btnNoSub);
				break;
			case 3:
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnAll);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubSeleted, activity.btnDub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnSub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnNoSub);
				activity.subtitleType = "dub";
				activity.clearResults();
				activity.loadResults(activity);
				AppUtils.setFocusHighlight(activity, activity.btnAll);
				AppUtils.setFocusHighlight(activity, activity.btnDub);
				AppUtils.setFocusHighlight(activity, activity.btnSub);
				AppUtils.setFocusHighlight(activity, activity.btnNoSub);
				break;
			case 4:
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnAll);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnDub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubSeleted, activity.btnSub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnNoSub);
				activity.subtitleType = "sub";
				activity.clearResults();
				activity.loadResults(activity);
				AppUtils.setFocusHighlight(activity, activity.btnAll);
				AppUtils.setFocusHighlight(activity, activity.btnDub);
				AppUtils.setFocusHighlight(activity, activity.btnSub);
				AppUtils.setFocusHighlight(activity, activity.btnNoSub);
				break;
			case 5:
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnAll);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnDub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubOnSeleted, activity.btnSub);
				ButtonColorHelper.applyColor(activity, R.color.BtnNewsClubSeleted, activity.btnNoSub);
				activity.subtitleType = "nosub";
				activity.clearResults();
				activity.loadResults(activity);
				AppUtils.setFocusHighlight(activity, activity.btnAll);
				AppUtils.setFocusHighlight(activity, activity.btnDub);
				AppUtils.setFocusHighlight(activity, activity.btnSub);
				AppUtils.setFocusHighlight(activity, activity.btnNoSub);
				break;
			// Dispatches on the clicked view's id. Other drop-downs are dismissed first so that
			// only one is open, and selectedDropDown records which one it is. There is no branch
			// for 7, and an unlisted id does nothing.
			case 6:
				if(v.getId()==R.id.buttonShowDropDown_1) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 1;
					// Shown 5 px to the left of the button's left edge.
					activity.dropDown1.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_2) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 2;
					activity.dropDown2.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_3) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 3;
					activity.dropDown3.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_4) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 4;
					activity.dropDown4.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_5) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 5;
					activity.dropDown5.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_6) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 6;
					activity.dropDown6.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_8) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 8;
					activity.dropDown8.showAsDropDown(v, -5, 0);
				}
				break;
			case 7:
				activity.dismissDropDowns();
				Button btnShowFilterYearRel = activity.btnYearFilter;
				try {
					LayoutInflater inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
					View layout = inflater.inflate(R.layout.popup_show_filter_year, null);
					// -1 is MATCH_PARENT for both sides, so the popup covers the window. It is
					// made focusable so its EditTexts can receive input.
					PopupWindow popupWindow = new PopupWindow(layout, -1, -1);
					popupWindow.setFocusable(true);
					popupWindow.update();
					Button okBtnPopup = (Button) layout.findViewById(R.id.PopupShowMsg_BtnOk);
					EditText editTextYearFrom = (EditText) layout.findViewById(R.id.EditTxtYearFrom_PopupShowMsg);
					EditText editTextYearTo = (EditText) layout.findViewById(R.id.EditTxtYearTo_PopupShowMsg);
					// Fields are prefilled only when a year is already stored, so an empty year
					// keeps the field's own default.
					if(!activity.yearFrom.equals(""))
						editTextYearFrom.setText(activity.yearFrom);
					if(!activity.yearTo.equals(""))
						editTextYearTo.setText(activity.yearTo);
					AppUtils.setFocusTint(activity, okBtnPopup, activity.getResources().getColor(R.color.TxtLogin));
					okBtnPopup.setOnClickListener(new ShowMoreClickListener(activity, editTextYearFrom, editTextYearTo, activity, popupWindow, 1));
					// 17 is Gravity.CENTER. The anchor view supplies only the window token.
					popupWindow.showAtLocation(btnShowFilterYearRel, 17, 0, 0);
				} catch(Exception exception_1) {
					exception_1.printStackTrace();
				}
				break;
			case 8:
				activity.applyFilters();
				break;
			case 9:
				activity.searchMode = "T";
				activity.clearResults();
				// Shows the results view and hides the filters and history views. 0 is VISIBLE and
				// 8 is GONE.
				activity.viewMode = 2;
				activity.resultsView.setVisibility(0);
				activity.filtersView.setVisibility(8);
				activity.historyView.setVisibility(8);
				activity.loadResults(activity);
				break;
			case 10:
				activity.searchMode = "T";
				// Searches only when the input is non-empty. Otherwise a long toast is shown,
				// since 1 is LENGTH_LONG.
				if(!(""+activity.searchInput.getText()).equals(""))
					activity.search();
				else
					Toast.makeText(activity, "لطفا متنی جهت جستجو وارد نمایید", 1).show();
				break;
			case 11:
				activity.dismissDropDowns();
				activity.showSelectionPopup(activity, activity.genres, "genre", activity.getResources().getString(R.string.Txt320));
				break;
			// Every action other than 0 to 11 opens the country selection.
			default:
				activity.dismissDropDowns();
				activity.showSelectionPopup(activity, activity.countries, "country", activity.getResources().getString(R.string.Txt320));
		}
	}
}
