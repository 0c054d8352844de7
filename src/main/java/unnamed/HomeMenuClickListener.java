/*
 * Handles one click on the cinema fragment's controls. The action code fixed at construction picks
 * what happens, so one class serves many buttons. Codes 0, 2 and 8 open other activities. Codes 1
 * and 3 fill a two-column popup list from a JSON string the fragment holds. Codes 4 to 7 switch
 * between four sub-tab layouts, and 9 and every other value switch between two main tabs. All work
 * reads and writes fields of the CinemaFragment passed in, so its views, lists and strings must
 * already exist when a click arrives.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Fixed for each listener. onClick switches on it: codes 0 to 9 each have their own case, and
     * any other value goes to default.
     */
    public final int action;
    public final CinemaFragment fragment;

    public HomeMenuClickListener(CinemaFragment fragment,int action) {
        this.action=action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i=action;
        CinemaFragment cinemaFragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = new Intent(cinemaFragment.requireContext(), activity_filters.class);
                // The filter activity gets two extras here, RefrensFor set to SearchFilm and a
                // fixed toolbar title string. Case 2 opens the same activity with neither extra.
                intent.putExtra("RefrensFor", "SearchFilm");
                intent.putExtra("toolbar_title", "\u062c\u0633\u062a\u062c\u0648\u06cc \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644");
                cinemaFragment.startActivity(intent);
                return;
            case 1:
                // The list is cleared before the adapter is built on it, so entries from an
                // earlier opening of this popup are not shown again.
                cinemaFragment.genreList.clear();

                // Cases 1 and 3 inflate the same popup layout. They differ only in heading text,
                // backing list, adapter mode, JSON keys, and the codes passed to the focus and
                // click listeners.
                View view2 = ((LayoutInflater) cinemaFragment.requireContext().getSystemService("layout_inflater")).inflate(R.layout.popup_show_genrelist, null);
                PopupWindow createPopup = PopupUtils.createPopupWindow(view2, -1, -1, true);
                Button button = (Button) view2.findViewById(R.id.PopupPlayList_BtnOk);
                TextView textView = (TextView) view2.findViewById(R.id.PopupPlayList_TxtGenre);
                RecyclerView recyclerView = (RecyclerView) view2.findViewById(R.id.PopupPlayList_Recycler);
                button.setOnFocusChangeListener(new FocusChangeListener(this, button, 5));
                textView.setText("\u06a9\u0634\u0648\u0631\u0647\u0627");
                recyclerView.removeAllViews();
                recyclerView.setLayoutManager(new GridLayoutManager(cinemaFragment.requireContext(), 2));
                // The adapter is stored on the fragment as genreFilterState, so the fragment and
                // this click share one instance. Mode 1 is passed here and mode 2 in case 3.
                cinemaFragment.genreFilterState = new CardAdapter(cinemaFragment.genreList, cinemaFragment.requireContext(), recyclerView, 1);
                recyclerView.setAdapter(cinemaFragment.genreFilterState);
                cinemaFragment.genreFilterState.refresh();
                // An empty selectedGenre skips parsing and leaves the popup list empty. Otherwise
                // the string is read as a JSON array of objects, each holding country_id and name,
                // and each object becomes a CountryItem whose third value is "1".
                if (!cinemaFragment.selectedGenre.equals("")) {
                    try {
                        JSONArray jSONArray = new JSONArray(cinemaFragment.selectedGenre);
                        int length = jSONArray.length();
                        for (int i2 = 0; i2 < length; i2++) {
                            // getJSONObject sits outside the inner try, so an element that is not
                            // an object ends the loop through the outer catch and keeps the items
                            // already added. A missing key inside an object is caught per entry,
                            // so only that entry is skipped. Text that is not a JSON array adds
                            // nothing.
                            JSONObject jSONObject = jSONArray.getJSONObject(i2);
                            try {
                                String string = jSONObject.getString("country_id");
                                String string2 = jSONObject.getString("name");
                                CountryItem countryItem = new CountryItem(string, string2, "1");
                                cinemaFragment.genreList.add(countryItem);
                                // The adapter is refreshed after each added item, not once at the
                                // end.
                                cinemaFragment.genreFilterState.refresh();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // The OK button's click listener holds this popup instance, with code 18 here and
                // 19 in case 3.
                button.setOnClickListener(new DismissClickListener(createPopup,18));
                // Shown through the window of tab3Tab with gravity value 17 and zero offsets. Case
                // 3 uses the same anchor.
                createPopup.showAtLocation(cinemaFragment.tab3Tab, 17, 0, 0);
                return;
            // Opens the filter activity with no extras, unlike case 0.
            case 2:
                Intent intent2 = new Intent(cinemaFragment.requireContext(), activity_filters.class);
                cinemaFragment.startActivity(intent2);
                return;
            case 3:
                // Follows the same steps as case 1, but reads pendingTag into searchResults
                // through the allFilterState adapter in mode 2. Each object needs genre_id and
                // name and becomes a FilterItem whose third value is genre.
                cinemaFragment.searchResults.clear();
                View view5 ;
                view5= ((LayoutInflater) cinemaFragment.requireContext().getSystemService("layout_inflater")).inflate(R.layout.popup_show_genrelist, null);
                PopupWindow createPopup2 = PopupUtils.createPopupWindow(view5, -1, -1, true);
                Button button2 = (Button) view5.findViewById(R.id.PopupPlayList_BtnOk);
                TextView textView2 = (TextView) view5.findViewById(R.id.PopupPlayList_TxtGenre);
                RecyclerView recyclerView2 = (RecyclerView) view5.findViewById(R.id.PopupPlayList_Recycler);
                button2.setOnFocusChangeListener(new FocusChangeListener(this, button2, 6));
                textView2.setText("\u0698\u0627\u0646\u0631 \u0641\u06cc\u0644\u0645 \u0647\u0627\u06cc \u0633\u06cc\u0646\u0645\u0627\u06cc\u06cc");
                recyclerView2.removeAllViews();
                recyclerView2.setLayoutManager(new GridLayoutManager(cinemaFragment.requireContext(), 2));
                cinemaFragment.allFilterState = new CardAdapter(cinemaFragment.searchResults, cinemaFragment.requireContext(), recyclerView2, 2);
                recyclerView2.setAdapter(cinemaFragment.allFilterState);
                cinemaFragment.allFilterState.refresh();
                if (!cinemaFragment.pendingTag.equals("")) {
                    try {
                        JSONArray jSONArray2 = new JSONArray(cinemaFragment.pendingTag);
                        int length2 = jSONArray2.length();
                        for (int i3 = 0; i3 < length2; i3++) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i3);
                            try {
                                String string3 = jSONObject2.getString("genre_id");
                                String string4 = jSONObject2.getString("name");
                                FilterItem genreItem = new FilterItem(string3, string4, "genre");
                                cinemaFragment.searchResults.add(genreItem);
                                cinemaFragment.allFilterState.refresh();
                                Log.d("fkdjkjk", string4);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                Log.d("ddskjfkdd", "Error: " + e3.getMessage());
                            }
                        }
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                button2.setOnClickListener(new DismissClickListener(createPopup2,19));
                createPopup2.showAtLocation(cinemaFragment.tab3Tab, 17, 0, 0);
                return;
            // Cases 4 to 7 each choose one of four layouts. The chosen layout gets the
            // BtnNewsClubSeleted color and the other three get BtnNewsClubOnSeleted. Only the
            // matching swipe view stays visible. currentTab and selectedTab are set as a pair:
            // empty and 1, T and 2, F and 3, B and 4. Case 4 starts no load.
            case 4:
                cinemaFragment.allMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubSeleted));
                cinemaFragment.dubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.subMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.noSubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.currentTab = "";
                cinemaFragment.allSwipe.setVisibility(View.VISIBLE);
                cinemaFragment.dubSwipe.setVisibility(View.GONE);
                cinemaFragment.subSwipe.setVisibility(View.GONE);
                cinemaFragment.noSubSwipe.setVisibility(View.GONE);
                cinemaFragment.selectedTab = 1;
                // All four sub-tab cases pass Tab1 to updatePageCounter, the same value case 9
                // uses.
                cinemaFragment.updatePageCounter("Tab1");
                // setFocusHighlight runs on all four layouts after the colors are set, not just on
                // the chosen one.
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.allMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.dubMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.subMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.noSubMoviesLayout);
                return;
            case 5:
                cinemaFragment.allMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.dubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubSeleted));
                cinemaFragment.subMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.noSubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.currentTab = "T";
                cinemaFragment.allSwipe.setVisibility(View.GONE);
                cinemaFragment.dubSwipe.setVisibility(View.VISIBLE);
                cinemaFragment.subSwipe.setVisibility(View.GONE);
                cinemaFragment.noSubSwipe.setVisibility(View.GONE);
                cinemaFragment.selectedTab = 2;
                cinemaFragment.updatePageCounter("Tab1");
                // This is a one-time load. When the flag read here is still true, it is cleared
                // before loadPageForTab runs, so later clicks on this tab load nothing until other
                // code sets the flag again. Case 5 reads allHasMore, case 6 reads dubHasMore and
                // case 7 reads subHasMore.
                if (cinemaFragment.allHasMore) {
                    cinemaFragment.allHasMore = false;
                    cinemaFragment.loadPageForTab(cinemaFragment.requireContext());
                }
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.allMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.dubMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.subMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.noSubMoviesLayout);
                return;
            case 6:
                cinemaFragment.allMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.dubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.subMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubSeleted));
                cinemaFragment.noSubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.currentTab = "F";
                cinemaFragment.allSwipe.setVisibility(View.GONE);
                cinemaFragment.dubSwipe.setVisibility(View.GONE);
                cinemaFragment.subSwipe.setVisibility(View.VISIBLE);
                cinemaFragment.noSubSwipe.setVisibility(View.GONE);
                cinemaFragment.selectedTab = 3;
                cinemaFragment.updatePageCounter("Tab1");
                if (cinemaFragment.dubHasMore) {
                    cinemaFragment.dubHasMore = false;
                    cinemaFragment.loadPageForTab(cinemaFragment.requireContext());
                }
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.allMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.dubMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.subMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.noSubMoviesLayout);
                return;
            case 7:
                cinemaFragment.allMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.dubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.subMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubOnSeleted));
                cinemaFragment.noSubMoviesLayout.setBackgroundColor(cinemaFragment.getResources().getColor(R.color.BtnNewsClubSeleted));
                cinemaFragment.currentTab = "B";
                cinemaFragment.allSwipe.setVisibility(View.GONE);
                cinemaFragment.dubSwipe.setVisibility(View.GONE);
                cinemaFragment.subSwipe.setVisibility(View.GONE);
                cinemaFragment.noSubSwipe.setVisibility(View.VISIBLE);
                cinemaFragment.selectedTab = 4;
                cinemaFragment.updatePageCounter("Tab1");
                if (cinemaFragment.subHasMore) {
                    // Only case 7 shows a message before loading, using string resource Txt54
                    // anchored on noSubMoviesLayout.
                    AppUtils.showMessagePopup(cinemaFragment.requireContext(), cinemaFragment.noSubMoviesLayout, cinemaFragment.getResources().getString(R.string.Txt54));
                    cinemaFragment.subHasMore = false;
                    cinemaFragment.loadPageForTab(cinemaFragment.requireContext());
                }
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.allMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.dubMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.subMoviesLayout);
                AppUtils.setFocusHighlight(cinemaFragment.requireContext(), cinemaFragment.noSubMoviesLayout);
                return;
            case 8:
                Intent intent3 = new Intent(cinemaFragment.requireContext(), activity_last_movie_view.class);
                cinemaFragment.startActivity(intent3);
                return;
            // Case 9 and default mirror each other for the two main tabs. filterSubLayout is shown
            // only with the first tab. The chosen tab gets BgTab and the other two get
            // Bg_tab_country. tab3Swipe is hidden in both.
            case 9:
                cinemaFragment.filterSubLayout.setVisibility(View.VISIBLE);
                cinemaFragment.tab2Tab.setBackgroundColor(cinemaFragment.requireContext().getResources().getColor(R.color.Bg_tab_country));
                cinemaFragment.tab3Tab.setBackgroundColor(cinemaFragment.requireContext().getResources().getColor(R.color.Bg_tab_country));
                cinemaFragment.allTab.setBackgroundColor(cinemaFragment.requireContext().getResources().getColor(R.color.BgTab));
                cinemaFragment.allSwipe.setVisibility(View.VISIBLE);
                cinemaFragment.tab2Swipe.setVisibility(View.GONE);
                cinemaFragment.tab3Swipe.setVisibility(View.GONE);
                // The first tab resets genreQuery to empty and startPage to 1, while default sets
                // them to 998 and 2.
                cinemaFragment.genreQuery = "";
                cinemaFragment.startPage = 1;
                cinemaFragment.updatePageCounter("Tab1");
                return;
            // Reached by any action outside 0 to 9, not by one code alone.
            default:
                cinemaFragment.filterSubLayout.setVisibility(View.GONE);
                cinemaFragment.allTab.setBackgroundColor(cinemaFragment.requireContext().getResources().getColor(R.color.Bg_tab_country));
                cinemaFragment.tab3Tab.setBackgroundColor(cinemaFragment.requireContext().getResources().getColor(R.color.Bg_tab_country));
                cinemaFragment.tab2Tab.setBackgroundColor(cinemaFragment.requireContext().getResources().getColor(R.color.BgTab));
                cinemaFragment.allSwipe.setVisibility(View.GONE);
                cinemaFragment.tab2Swipe.setVisibility(View.VISIBLE);
                cinemaFragment.tab3Swipe.setVisibility(View.GONE);
                cinemaFragment.genreQuery = "998";
                cinemaFragment.startPage = 2;
                cinemaFragment.updatePageCounter("Tab2");
                // activeFlag makes the second tab load only once. The flag is cleared, the swipe
                // view is put into its refreshing state, and loadNextPageTab2 is called. Later
                // clicks only switch views.
                if (cinemaFragment.activeFlag.booleanValue()) {
                    cinemaFragment.activeFlag = false;
                    cinemaFragment.tab2Swipe.setRefreshing(true);
                    cinemaFragment.loadNextPageTab2(cinemaFragment.requireContext());
                    return;
                }
                return;
        }
    }
}
