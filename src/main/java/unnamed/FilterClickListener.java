/*
 * Handles clicks on a film search and filter screen, with the branch chosen by the action code
 * fixed at construction, so one class serves many buttons. Depending on the code, it clears the
 * query, confirms clearing history, sets the dub filter value, opens a drop-down, list or year
 * range popup, navigates back, or starts a search. Most branches read and write public fields of
 * the activity and call its search methods directly, so the activity holds all filter state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.R;

public final class FilterClickListener implements View.OnClickListener {
	/**
	 * Selects the branch in onClick. Any value outside 0 to 11 falls through to the default
	 * country list branch.
	 */
	public final int action;
	public final activity_filters activity;

	public FilterClickListener(activity_filters filters, int action) {
		this.action = action;
		this.activity = filters;
	}

	@Override
	public final void onClick(View v) {
		switch(action) {
			case 0:
				activity.searchFilmEdit.setText("");
				break;
			case 1:
				// Shows a yes/no confirmation before anything is cleared. The positive button's
				// listener receives this instance; the negative button gets a separate listener.
				AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(activity);
				alertDialogBuilder1.setTitle("حذف سابقه جستجو");
				alertDialogBuilder1.setMessage("آیا می\u200cخواهید سابقه جستجو را حذف کنید؟");
				alertDialogBuilder1.setPositiveButton("بله", new DialogClickListener(this, 0));
				alertDialogBuilder1.setNegativeButton("خیر", new DismissDialogClickListener(0));
				alertDialogBuilder1.create().show();
				break;
			case 2:
				// Cases 2 to 5 follow one pattern. The tapped option gets the selected colour and
				// the other three get the unselected one. Then dubValue is set to all, dub, sub or
				// nosub, the search is reset and rerun, and the focus highlight is reapplied to
				// all four options.
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubSeleted, activity.allLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.dubLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.subLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.noSubLayout);
				activity.dubValue = "all";
				activity.resetSearch();
				activity.performSearch(activity);
				AppUtils.setFocusHighlight(activity, activity.allLayout);
				AppUtils.setFocusHighlight(activity, activity.dubLayout);
				AppUtils.setFocusHighlight(activity, activity.subLayout);
				AppUtils.setFocusHighlight(activity, activity.noSubLayout);
				break;
			case 3:
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.allLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubSeleted, activity.dubLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.subLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.noSubLayout);
				activity.dubValue = "dub";
				activity.resetSearch();
				activity.performSearch(activity);
				AppUtils.setFocusHighlight(activity, activity.allLayout);
				AppUtils.setFocusHighlight(activity, activity.dubLayout);
				AppUtils.setFocusHighlight(activity, activity.subLayout);
				AppUtils.setFocusHighlight(activity, activity.noSubLayout);
				break;
			case 4:
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.allLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.dubLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubSeleted, activity.subLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.noSubLayout);
				activity.dubValue = "sub";
				activity.resetSearch();
				activity.performSearch(activity);
				AppUtils.setFocusHighlight(activity, activity.allLayout);
				AppUtils.setFocusHighlight(activity, activity.dubLayout);
				AppUtils.setFocusHighlight(activity, activity.subLayout);
				AppUtils.setFocusHighlight(activity, activity.noSubLayout);
				break;
			case 5:
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.allLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.dubLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubOnSeleted, activity.subLayout);
				ButtonColorHelper.setButtonColor(activity, R.color.BtnNewsClubSeleted, activity.noSubLayout);
				activity.dubValue = "nosub";
				activity.resetSearch();
				activity.performSearch(activity);
				AppUtils.setFocusHighlight(activity, activity.allLayout);
				AppUtils.setFocusHighlight(activity, activity.dubLayout);
				AppUtils.setFocusHighlight(activity, activity.subLayout);
				AppUtils.setFocusHighlight(activity, activity.noSubLayout);
				break;
			case 6:
				// Each drop-down button first closes any open popup. It then records its number in
				// selectedDropDown and opens its own popup under itself, shifted 5 pixels left.
				// The numbers follow the button ids, so 7 is not used here, and a view with an
				// unmatched id does nothing.
				if(v.getId()==R.id.buttonShowDropDown_1) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 1;
					activity.subtitlePopup.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_2) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 2;
					activity.imdbPopup.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_3) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 3;
					activity.typePopup.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_4) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 4;
					activity.sortPopup.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_5) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 5;
					activity.yearPopup.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_6) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 6;
					activity.statePopup.showAsDropDown(v, -5, 0);
				} else if(v.getId()==R.id.buttonShowDropDown_8) {
					activity.dismissDropDowns();
					activity.selectedDropDown = 8;
					activity.genrePopup.showAsDropDown(v, -5, 0);
				}
				break;
			case 7:
				activity.dismissDropDowns();
				Button btnShowFilterYearRel = activity.yearRangeDropDown;
				try {
					LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(R.layout.popup_show_filter_year, null);
					// Both dimensions are -1, which is MATCH_PARENT, so the popup covers the
					// window. Making it focusable lets its EditTexts take keyboard input.
					PopupWindow popupWindow = new PopupWindow(layout, -1, -1);
					popupWindow.setFocusable(true);
					popupWindow.update();
					Button okBtnPopup = (Button) layout.findViewById(R.id.PopupShowMsg_BtnOk);
					EditText editTextYearFrom = (EditText) layout.findViewById(R.id.EditTxtYearFrom_PopupShowMsg);
					EditText editTextYearTo = (EditText) layout.findViewById(R.id.EditTxtYearTo_PopupShowMsg);
					// A field is prefilled only when its stored year is non-empty; otherwise the
					// layout's own text stays.
					if(!activity.yearValue.equals(""))
						editTextYearFrom.setText(activity.yearValue);
					if(!activity.yearToValue.equals(""))
						editTextYearTo.setText(activity.yearToValue);
					AppUtils.setFocusTint(activity, okBtnPopup, activity.getResources().getColor(R.color.TxtLogin));
					okBtnPopup.setOnClickListener(new ShowMoreClickListener(activity, editTextYearFrom, editTextYearTo, activity, popupWindow, 1));
					// The anchor view supplies only the window token.
					popupWindow.showAtLocation(btnShowFilterYearRel, Gravity.CENTER, 0, 0);
				} catch(Exception exception_1) {
					// Any failure while inflating or showing the popup is printed and swallowed,
					// and no popup appears.
					exception_1.printStackTrace();
				}
				break;
			case 8:
				activity.handleBackNavigation();
				break;
			case 9:
				// Case 9 marks search as allowed and switches to results mode by setting viewState
				// to 2. It shows the results layout and hides the filters and history (0 is
				// VISIBLE, 8 is GONE), then runs the search.
				activity.searchAllowed = "T";
				activity.resetSearch();
				activity.viewState = 2;
				activity.resultLayout.setVisibility(0);
				activity.filtersLayout.setVisibility(8);
				activity.historyList.setVisibility(8);
				activity.performSearch(activity);
				break;
			case 10:
				activity.searchAllowed = "T";
				// Prefixing the Editable with an empty string turns it into a String, so only a
				// non-empty query starts a new search. An empty query instead shows a long toast
				// asking for text. searchAllowed is set to T in both cases.
				if(!(""+activity.searchFilmEdit.getText()).equals(""))
					activity.startNewSearch();
				else
					Toast.makeText(activity, "لطفا متنی جهت جستجو وارد نمایید", 1).show();
				break;
			case 11:
				activity.dismissDropDowns();
				// Case 11 and the default branch close any drop-down and then open the shared list
				// popup for genre or country, using the same title string.
				activity.showListPopup(activity, activity.genreButton, "genre", activity.getResources().getString(R.string.Txt320));
				break;
			default:
				activity.dismissDropDowns();
				activity.showListPopup(activity, activity.countryButton, "country", activity.getResources().getString(R.string.Txt320));
		}
	}
}
