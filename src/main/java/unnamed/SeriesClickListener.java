/*
 * Routes clicks from SeriesFragment controls by an action code that is fixed when the listener is
 * built, reading and writing the fragment's public fields directly. The two popup actions rebuild
 * a list from JSON text that the fragment holds (genreTitle or sortOrder), wrap it in a
 * CardAdapter that they store back on the fragment, and show a centred popup. The tab actions set
 * filterType, selectedTab, spanCount or genreFilter, switch which refresh layout is visible and
 * call updatePageCounter, and they may start a page load through loadNextFilteredPage or
 * loadNextAllPage. The remaining actions start activities.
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

/**
 * One click listener for many SeriesFragment controls, where action selects the behaviour. 0 opens
 * the country popup and 1 the genre popup. 2–5 are the four top tabs, 6 and 7 open activities, 8
 * and 9 are the two sub tabs, and any other value opens search.
 */
public final class SeriesClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each control gets its own listener object, and the switch in onClick
     * reads this value on every click.
     */
    public final int action;
    /**
     * Despite its name, this holds the owning fragment, not a View. Every branch uses its fields
     * and its context, and requireContext throws if the fragment is not attached when the click
     * arrives.
     */
    public final SeriesFragment view;

    public SeriesClickListener(SeriesFragment fragment, int action) {
        this.action = action;
        this.view = fragment;
    }

    /**
     * The clicked view argument is never read, so the result depends only on action and on the
     * fragment's fields at click time.
     */
    @Override
    public final void onClick(final View clickedView) {
        // Shared by the two popup branches, and each of them assigns both locals before using
        // them.
        Button okButton;
        RecyclerView recyclerView;
        switch (action) {
            // Genre popup. searchItems is cleared first, so reopening the popup does not duplicate
            // entries.
            case 1: {
                // Local to one click, so every click builds and shows a new window, and the
                // fragment keeps no reference to it.
                final PopupWindow PopupPlayList_float;
                ((SeriesFragment) view).searchItems.clear();
                // Inflating with a null root means the popup layout's root gets no parent-based
                // layout params, so the window created next decides the size.
                View popupView = ((LayoutInflater) ((SeriesFragment) view).requireContext().getSystemService("layout_inflater")).inflate(R.layout.popup_show_genrelist, null);
                PopupPlayList_float = PopupUtils.createPopupWindow(popupView, -1, -1, true);
                okButton = (Button) popupView.findViewById(R.id.PopupPlayList_BtnOk);
                final TextView PopupPlayList_TxtGenre = (TextView) popupView.findViewById(R.id.PopupPlayList_TxtGenre);
                recyclerView = (RecyclerView) popupView.findViewById(R.id.PopupPlayList_Recycler);
                // The focus listener receives this listener, the OK button and the code 8; how
                // that code is used lies inside FocusChangeListener.
                okButton.setOnFocusChangeListener(new FocusChangeListener(this, okButton, 8));
                PopupPlayList_TxtGenre.setText("ژانر سریال");
                recyclerView.removeAllViews();
                // Two columns per row. The last CardAdapter argument is 2 here and 1 in the
                // country popup, which is how the same adapter class is told which list it shows.
                recyclerView.setLayoutManager(new GridLayoutManager(((SeriesFragment) view).requireContext(), 2));
                // The adapter wraps searchItems itself, so items added to that list later appear
                // after refresh().
                recyclerView.setAdapter(((SeriesFragment) view).genreAdapterHolder = new CardAdapter(((SeriesFragment) view).searchItems, ((SeriesFragment) view).requireContext(), recyclerView, 2));
                ((SeriesFragment) view).genreAdapterHolder.refresh();

                // genreTitle is expected to hold a JSON array of objects with "genre_id" and
                // "name". A null is replaced by "" and written back, so the field is non-null
                // after the first open.
                Object savedJson = ((SeriesFragment) view).genreTitle;
                // The null check updates both the local copy and the field, because the parse
                // below reads the field again rather than savedJson.
                if (savedJson == null) {
                    ((SeriesFragment) view).genreTitle = "";
                    savedJson = "";
                }
                // An empty string skips parsing, but the popup is still shown, just empty.
                if (!savedJson.equals("")) {
                    try {
                        // Parses the field itself; at this point it holds the same non-empty text
                        // as savedJson.
                        JSONArray jsonArray = new JSONArray(((SeriesFragment) view).genreTitle);
                        int length = jsonArray.length();
                        int j = 0;
                        // Example: the text [{"genre_id":"3","name":"Drama"},{"name":"X"}] has
                        // length 2. Index 0 adds FilterItem("3","Drama","seryal"), and index 1
                        // fails on genre_id and is skipped, so one item shows.
                        while (j < length) {
                            // getJSONObject sits outside the inner try. A non-object element
                            // throws to the outer catch and ends the loop, while items already
                            // added stay in the list.
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            // An element missing "genre_id" or "name" is skipped and the loop goes
                            // on to the next one.
                            try {
                                // getString throws JSONException for a missing key, and it turns a
                                // numeric value into text, so a numeric genre_id still arrives
                                // here as a String.
                                String genreId = jsonObject.getString("genre_id");
                                String name = jsonObject.getString("name");
                                ((SeriesFragment) view).searchItems.add(new FilterItem(genreId, name, "seryal"));
                                ((SeriesFragment) view).genreAdapterHolder.refresh();
                                // The adapter is refreshed after every single add, so the grid
                                // updates item by item during the loop. The log line only records
                                // the name.
                                Log.d("fkdjkjk", name);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("ddskjfkdd", "Error: " + e.getMessage());
                            }
                            // The increment sits after the inner try, so an element that failed on
                            // a key still advances the index and the loop cannot repeat it.
                            j++;
                        }
                    } catch (Exception e) {
                        // Reached when the text is not a JSON array or an element is not an
                        // object. Items added before that point stay, and the popup below is still
                        // shown.
                        e.printStackTrace();
                    }
                }
                // OK only dismisses the popup. No selection is read from the list here, and the
                // dismiss code 23 is handled inside DismissClickListener.
                okButton.setOnClickListener(new DismissClickListener(PopupPlayList_float, 23));
                // Gravity 17 is Gravity.CENTER with zero offsets. The anchor only supplies the
                // window, so the popup is centred regardless of where the anchor sits.
                PopupPlayList_float.showAtLocation(((SeriesFragment) view).subTabButton, 17, 0, 0);

                // Returning ends onClick at once; the popup stays open until it is dismissed.
                return;
            }
            // Country popup, mirroring case 1. Here genreItems collects CountryItem entries parsed
            // from sortOrder, and the adapter goes into filterAdapterHolder with type 1.
            case 0: {
                final PopupWindow PopupPlayList_float;
                ((SeriesFragment) view).genreItems.clear();
                View popupView = ((LayoutInflater) ((SeriesFragment) view).requireContext().getSystemService("layout_inflater")).inflate(R.layout.popup_show_genrelist, null);
                // Same window construction as the genre popup, so both popups share size and focus
                // settings.
                PopupPlayList_float = PopupUtils.createPopupWindow(popupView, -1, -1, true);
                okButton = (Button) popupView.findViewById(R.id.PopupPlayList_BtnOk);
                final TextView PopupPlayList_TxtGenre = (TextView) popupView.findViewById(R.id.PopupPlayList_TxtGenre);
                recyclerView = (RecyclerView) popupView.findViewById(R.id.PopupPlayList_Recycler);
                // Focus code 7 here where the genre popup passes 8; FocusChangeListener decides
                // what either value means.
                okButton.setOnFocusChangeListener(new FocusChangeListener(this, okButton, 7));
                PopupPlayList_TxtGenre.setText("کشورها");
                recyclerView.removeAllViews();
                recyclerView.setLayoutManager(new GridLayoutManager(((SeriesFragment) view).requireContext(), 2));
                // The country list goes into genreItems and its adapter into filterAdapterHolder,
                // so the genre popup's searchItems and genreAdapterHolder are left as they were.
                recyclerView.setAdapter(((SeriesFragment) view).filterAdapterHolder = new CardAdapter(((SeriesFragment) view).genreItems, ((SeriesFragment) view).requireContext(), recyclerView, 1));
                ((SeriesFragment) view).filterAdapterHolder.refresh();

                // sortOrder is expected to hold a JSON array of objects with "country_id" and
                // "name". Null is normalised to "" exactly as in case 1.
                Object savedJson = ((SeriesFragment) view).sortOrder;
                if (savedJson == null) {
                    ((SeriesFragment) view).sortOrder = "";
                    savedJson = "";
                }
                if (!savedJson.equals("")) {
                    try {
                        // Reads the field again; SeriesListCallback is the code that stores this
                        // text, from the first page of a list reply.
                        JSONArray jsonArray = new JSONArray(((SeriesFragment) view).sortOrder);
                        int n = jsonArray.length();
                        int i = 0;
                        // Example: [{"country_id":"5","name":"A"}] adds CountryItem("5","A","0"),
                        // and the fixed third value "0" differs from the "seryal" that genre items
                        // carry.
                        while (i < n) {
                            // As in case 1, a non-object element ends the loop through the outer
                            // catch.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            try {
                                String countryId = jsonObject.getString("country_id");
                                String name = jsonObject.getString("name");
                                ((SeriesFragment) view).genreItems.add(new CountryItem(countryId, name, "0"));
                                ((SeriesFragment) view).filterAdapterHolder.refresh();
                            } catch (Exception e) {
                                // Unlike the genre popup, a skipped element here only prints a
                                // stack trace and writes no log line.
                                e.printStackTrace();
                            }
                            // As in case 1, the index moves on even after a skipped element.
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Dismiss code 22 here against 23 for genres; the value is read only inside
                // DismissClickListener.
                okButton.setOnClickListener(new DismissClickListener(PopupPlayList_float, 22));
                // Shown the same way as the genre popup, centred over the window that holds
                // subTabButton.
                PopupPlayList_float.showAtLocation(((SeriesFragment) view).subTabButton, 17, 0, 0);


                return;
            }
            // Tabs 2–5 each colour one layout as selected and the other three as unselected. Each
            // sets filterType and shows only its own refresh layout. This tab clears filterType
            // and, unlike 3–5, triggers no load.
            case 2: {
                ((SeriesFragment) view).allTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubSeleted));
                ((SeriesFragment) view).dubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).subTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).noSubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));

                ((SeriesFragment) view).filterType = "";
                ((SeriesFragment) view).allRefreshLayout.setVisibility(View.VISIBLE);
                ((SeriesFragment) view).dubRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).subRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).noSubRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).selectedTab = 1;
                ((SeriesFragment) view).updatePageCounter("Tab1");

                // The highlight is reapplied to all four tab layouts after their colours change.
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).allTabLayout);
                // Each call is passed the fragment context and one of the four layouts; all four
                // are covered on every tab click, selected or not.
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).dubTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).subTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).noSubTabLayout);
                // After this branch nothing follows the switch, so break and return end onClick
                // the same way.
                break;
            }
            // filterType "T", selectedTab 2. All four tabs pass the same "Tab1" key to
            // updatePageCounter.
            case 3: {
                ((SeriesFragment) view).allTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).dubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubSeleted));
                ((SeriesFragment) view).subTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).noSubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));

                ((SeriesFragment) view).filterType = "T";
                ((SeriesFragment) view).allRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).dubRefreshLayout.setVisibility(View.VISIBLE);
                ((SeriesFragment) view).subRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).noSubRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).selectedTab = 2;
                ((SeriesFragment) view).updatePageCounter("Tab1");

                // The flag tested here is allLoaded. It is cleared before loading, so repeated
                // clicks load only once until something sets it again.
                if (((SeriesFragment) view).allLoaded) {
                    ((SeriesFragment) view).allLoaded = false;
                    ((SeriesFragment) view).loadNextFilteredPage(((SeriesFragment) view).requireContext());
                }

                // Applied after any load call, so the highlight refresh runs whether or not a load
                // was started.
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).allTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).dubTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).subTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).noSubTabLayout);

                break;
            }
            // filterType "F", selectedTab 3, showing subRefreshLayout. Across cases 2 to 5 the
            // tabs map filterType "", "T", "F" and "B" to selectedTab 1 to 4 and to the all, dub,
            // sub and noSub refresh layouts in that order. SeriesListCallback's error path uses
            // the same filterType values to choose which spinner to stop.
            case 4: {
                ((SeriesFragment) view).allTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).dubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).subTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubSeleted));
                ((SeriesFragment) view).noSubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));

                ((SeriesFragment) view).filterType = "F";
                ((SeriesFragment) view).allRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).dubRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).subRefreshLayout.setVisibility(View.VISIBLE);
                ((SeriesFragment) view).noSubRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).selectedTab = 3;
                ((SeriesFragment) view).updatePageCounter("Tab1");

                // This tab tests and clears noSubLoaded, following the same load-once pattern as
                // case 3.
                if (((SeriesFragment) view).noSubLoaded) {
                    ((SeriesFragment) view).noSubLoaded = false;
                    ((SeriesFragment) view).loadNextFilteredPage(((SeriesFragment) view).requireContext());
                }

                // Same four highlight calls as the other tabs, made after the optional load.
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).allTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).dubTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).subTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).noSubTabLayout);
                break;
            }
            // filterType "B", selectedTab 4. filterType is assigned before the load call below, so
            // it already holds "B" when loadNextFilteredPage runs.
            case 5: {
                ((SeriesFragment) view).allTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).dubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).subTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubOnSeleted));
                ((SeriesFragment) view).noSubTabLayout.setBackgroundColor(((SeriesFragment) view).getResources().getColor(R.color.BtnNewsClubSeleted));

                ((SeriesFragment) view).filterType = "B";
                ((SeriesFragment) view).allRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).dubRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).subRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).noSubRefreshLayout.setVisibility(View.VISIBLE);
                ((SeriesFragment) view).selectedTab = 4;
                ((SeriesFragment) view).updatePageCounter("Tab1");
                // This tab tests subLoaded, and additionally shows the Txt53 message anchored to
                // its own layout before loading.
                if (((SeriesFragment) view).subLoaded) {
                    // The message popup appears only on a click that also starts a load, so later
                    // clicks on this tab show no message until subLoaded is set again.
                    AppUtils.showMessagePopup(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).noSubTabLayout, (String) ((SeriesFragment) view).getResources().getString(R.string.Txt53));
                    ((SeriesFragment) view).subLoaded = false;
                    ((SeriesFragment) view).loadNextFilteredPage(((SeriesFragment) view).requireContext());
                }

                // Runs on every click of this tab, whether or not the message and load ran.
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).allTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).dubTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).subTabLayout);
                AppUtils.setFocusHighlight(((SeriesFragment) view).requireContext(), ((SeriesFragment) view).noSubTabLayout);
                break;
            }
            // Opens the filters screen without extras, unlike the default branch.
            case 6:
                ((SeriesFragment) view).startActivity(new Intent(((SeriesFragment) view).requireContext(), activity_filters.class));
                break;
            // Opens the other activity with no extras and leaves the fragment's fields unchanged.
            case 7:
                ((SeriesFragment) view).startActivity(new Intent(((SeriesFragment) view).requireContext(), activity_last_movie_view.class));
                break;
            // Sub tab "all": shows allRefreshLayout with span count 1 and reveals
            // filterSubTabLayout. It clears genreFilter and triggers no load.
            case 8:
                ((SeriesFragment) view).dubTabButton.setBackgroundColor(((SeriesFragment) view).requireContext().getResources().getColor(R.color.Bg_tab_country));
                ((SeriesFragment) view).subTabButton.setBackgroundColor(((SeriesFragment) view).requireContext().getResources().getColor(R.color.Bg_tab_country));
                ((SeriesFragment) view).allTabButton.setBackgroundColor(((SeriesFragment) view).requireContext().getResources().getColor(R.color.BgTab));

                ((SeriesFragment) view).allRefreshLayout.setVisibility(View.VISIBLE);
                ((SeriesFragment) view).subRefreshLayout2.setVisibility(View.GONE);
                ((SeriesFragment) view).noSubRefreshLayout2.setVisibility(View.GONE);
                ((SeriesFragment) view).spanCount = 1;
                ((SeriesFragment) view).filterSubTabLayout.setVisibility(View.VISIBLE);
                ((SeriesFragment) view).genreFilter = "";
                ((SeriesFragment) view).updatePageCounter("Tab1");

                // Unlike case 9 there is no load and no spinner here; the all list is shown with
                // whatever content allRefreshLayout already holds.
                break;
            // Second sub tab: sets genreFilter to "998" and span count 2, uses page key "Tab2",
            // and hides filterSubTabLayout.
            case 9:
                ((SeriesFragment) view).allTabButton.setBackgroundColor(((SeriesFragment) view).requireContext().getResources().getColor(R.color.Bg_tab_country));
                ((SeriesFragment) view).subTabButton.setBackgroundColor(((SeriesFragment) view).requireContext().getResources().getColor(R.color.Bg_tab_country));
                ((SeriesFragment) view).dubTabButton.setBackgroundColor(((SeriesFragment) view).requireContext().getResources().getColor(R.color.BgTab));
                ((SeriesFragment) view).allRefreshLayout.setVisibility(View.GONE);
                ((SeriesFragment) view).subRefreshLayout2.setVisibility(View.VISIBLE);
                ((SeriesFragment) view).noSubRefreshLayout2.setVisibility(View.GONE);
                ((SeriesFragment) view).genreFilter = "998";
                ((SeriesFragment) view).spanCount = 2;
                ((SeriesFragment) view).updatePageCounter("Tab2");
                // trueFlag gates the first load. It is cleared before loading, so only the first
                // click shows the refresh spinner and fetches.
                if (((SeriesFragment) view).trueFlag) {
                    ((SeriesFragment) view).trueFlag = Boolean.FALSE;
                    ((SeriesFragment) view).subRefreshLayout2.setRefreshing(true);
                    ((SeriesFragment) view).loadNextAllPage(((SeriesFragment) view).requireContext());
                }

                ((SeriesFragment) view).filterSubTabLayout.setVisibility(View.GONE);
                // Hidden on every click of this sub tab, after the optional first load, while case
                // 8 makes it visible again.
                break;
            // Any action outside 0–9 opens the filters screen in search mode by passing the
            // RefrensFor and toolbar_title extras.
            default: {
                // Same target activity as case 6, but this branch adds two extras so that activity
                // can tell a search opening from a plain one.
                Intent searchIntent = new Intent(((SeriesFragment) view).requireContext(), activity_filters.class);
                // Extras are looked up by key, so these keys must match exactly what
                // activity_filters reads.
                searchIntent.putExtra("RefrensFor", "SearchFilm");
                searchIntent.putExtra("toolbar_title", "جستجوی فیلم و سریال");
                ((SeriesFragment) view).startActivity(searchIntent);
                // Nothing follows the switch, so this break ends onClick.
                break;
            }
        }
    }
}
