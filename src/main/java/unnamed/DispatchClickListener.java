/*
 * A single click handler shared by many screens: kind picks one branch of onClick, and source and
 * payload are cast to the types that branch expects, so a listener built with a mismatched pair
 * fails with ClassCastException only when clicked. Most branches copy fields of the payload item
 * into Intent extras and start an activity from the source's context. Others reset and reload a
 * paged list and then dismiss a popup, open a popup, edit preferences, post a playlist request
 * through Volley, or forward a menu selection. The ToolbarState constructor builds the
 * MenuItemData payload for kind 14 once, so every click reuses that item.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brademex.madp2.Acts.activity_account_list;
import com.brademex.madp2.Acts.activity_casts;
import com.brademex.madp2.Acts.activity_casts_list;
import com.brademex.madp2.Acts.activity_category_country;
import com.brademex.madp2.Acts.activity_collection_list;
import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.Acts.activity_login;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_off_filtershekan;
import com.brademex.madp2.Acts.activity_playlist_show;
import com.brademex.madp2.Acts.activity_show_collection_movies;
import com.brademex.madp2.Acts.activity_show_img;
import com.brademex.madp2.Acts.activity_show_news;
import com.brademex.madp2.Acts.activity_tikets;
import com.brademex.madp2.R;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * What the click acts on, such as an adapter, activity, fragment or helper, cast in onClick
     * according to kind.
     */
    public final Object source;
    /**
     * What the click concerns: a data item, a URL or message string, a PopupWindow, a layout, a
     * RecyclerView or a MenuItemData.
     */
    public final Object payload;
    /**
     * Selects the branch in onClick; values 0 to 28 have their own case and every other value goes
     * to the default branch.
     */
    public final int kind;

    public DispatchClickListener(Object source, Object payload, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    /**
     * Builds the kind 14 listener for a toolbar. The menu item takes its title and the anchor
     * view's context from t at construction time, so a later reassignment of t.title does not
     * reach this listener.
     */
    public DispatchClickListener(ToolbarState t) {
        this.kind=14;

        this.source=t;

        Context k=t.anchorView.getContext();
        CharSequence j=t.title;

        MenuItemData menuItemClass=new MenuItemData();
        // Fixed flag, modifier and order values for the item; icon, tint and check state are left
        // unset or false.
        menuItemClass.flags=4096;
        menuItemClass.modifiers=4096;

        menuItemClass.icon=null;
        menuItemClass.iconTint=null;
        menuItemClass.checkable=false;
        menuItemClass.checked=false;
        menuItemClass.order=16;

        menuItemClass.context =k;
        menuItemClass.title =j;

        this.payload=menuItemClass;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens the cast screen with the item's id, title, type and picture from a CardAdapter
            // context; kind 1 does the same through the host activity of a MultiViewAdapter.
            case 0:
                CardAdapter cardAdapter2 = (CardAdapter) this.source;
                CastItem castItem = (CastItem) this.payload;

                Intent intent2 = new Intent(cardAdapter2.context, activity_casts.class);
                intent2.putExtra("id", castItem.id);
                intent2.putExtra("title", castItem.title);
                intent2.putExtra("Cast_type", castItem.castType);
                intent2.putExtra("pic_url", castItem.picUrl);
                cardAdapter2.context.startActivity(intent2);
                break;
            case 1:
                StatusBarActivity activity = (StatusBarActivity) ((MultiViewAdapter) this.source).host;
                CastItem castItem2 = (CastItem) this.payload;

                Intent intent = new Intent(activity, activity_casts.class);
                intent.putExtra("id", castItem2.id);
                intent.putExtra("title", castItem2.title);
                intent.putExtra("Cast_type", castItem2.castType);
                intent.putExtra("pic_url", castItem2.picUrl);
                activity.startActivity(intent);
                break;
            // Kinds 2 and 3 open a collection's movie list by id and title, from a
            // MultiViewAdapter host or from a LinkPosterAdapter context.
            case 2:
                activity_collection_list collectionActivity = (activity_collection_list) ((MultiViewAdapter) this.source).host;
                CollectionItem collectionItem = (CollectionItem) this.payload;

                Intent goToCollection = new Intent(collectionActivity, activity_show_collection_movies.class);
                goToCollection.putExtra("id", collectionItem.id);
                goToCollection.putExtra("title", collectionItem.title);
                collectionActivity.startActivity(goToCollection);
                break;
            case 3:
                LinkPosterAdapter holder = (LinkPosterAdapter) this.source;
                CollectionItem collectionItem2 = (CollectionItem) this.payload;

                Intent intent3 = new Intent(holder.context, activity_show_collection_movies.class);
                intent3.putExtra("id", collectionItem2.id);
                intent3.putExtra("title", collectionItem2.title);
                holder.context.startActivity(intent3);
                break;
            case 4:
                // Opens the filters screen for a country item, with sort "NewMovie" as in the
                // other filter-based kinds.
                CountryItem countryItem = (CountryItem) this.payload;

                Intent intent4 = new Intent(((CardAdapter) this.source).context, activity_filters.class);
                intent4.putExtra("toolbar_title", countryItem.toolbarTitle);
                intent4.putExtra("country", countryItem.country);
                intent4.putExtra("type", countryItem.type);
                intent4.putExtra("sort", "NewMovie");
                ((CardAdapter) this.source).context.startActivity(intent4);
                break;
            case 5:
                // Kinds 5, 6 and 8 open the video detail screen from different adapters; kind 6 is
                // the only one that sends no des extra.
                VideoItem videoItem = (VideoItem) this.payload;

                Intent intent5 = new Intent(((MovieAdapter) this.source).context, activity_detials_video.class);
                intent5.putExtra("videoid", videoItem.videoId);
                intent5.putExtra("title", videoItem.title);
                intent5.putExtra("des", videoItem.description);
                intent5.putExtra("poster", videoItem.poster);
                intent5.putExtra("what", videoItem.what);
                ((MovieAdapter) this.source).context.startActivity(intent5);
                break;
            case 6:
                LinkPosterAdapter holder2 = (LinkPosterAdapter) this.source;
                VideoItem videoItem2 = (VideoItem) this.payload;

                Intent intent6 = new Intent(holder2.context, activity_detials_video.class);
                intent6.putExtra("videoid", videoItem2.videoId);
                intent6.putExtra("title", videoItem2.title);
                intent6.putExtra("poster", videoItem2.poster);
                intent6.putExtra("what", videoItem2.what);
                holder2.context.startActivity(intent6);
                break;
            case 7:
                // Opens the news screen with the item's link and poster and a Refrens extra of
                // "Learn".
                activity_off_filtershekan activity3 = (activity_off_filtershekan) ((MultiViewAdapter) this.source).host;
                VideoItem videoItem3 = (VideoItem) this.payload;

                Intent intent7 = new Intent(activity3, activity_show_news.class);
                intent7.putExtra("Refrens", "Learn");
                intent7.putExtra("title", videoItem3.title);
                intent7.putExtra("des", videoItem3.description);
                intent7.putExtra("link", videoItem3.link);
                intent7.putExtra("pic", videoItem3.poster);
                activity3.startActivity(intent7);
                break;
            case 8:
                MovieGridAdapter adapterContext = (MovieGridAdapter) this.source;
                VideoItem videoListItem = (VideoItem) this.payload;

                Intent intent8 = new Intent(adapterContext.context, activity_detials_video.class);
                intent8.putExtra("videoid", videoListItem.videoId);
                intent8.putExtra("title", videoListItem.title);
                intent8.putExtra("des", videoListItem.description);
                intent8.putExtra("poster", videoListItem.poster);
                intent8.putExtra("what", videoListItem.what);
                adapterContext.context.startActivity(intent8);
                break;
            case 9:
                CardAdapter cardAdapter5 = (CardAdapter) this.source;
                // Kinds 9 and 10 behave the same: a type of exactly "country" sends value as the
                // country extra and any other type sends it as genre. type must not be null.
                FilterItem genreItem = (FilterItem) this.payload;
                String genreTitle = genreItem.title;

                Intent intent9 = new Intent(cardAdapter5.context, activity_filters.class);
                intent9.putExtra("toolbar_title", genreTitle);
                if (genreItem.type.equals("country"))
                    intent9.putExtra("country", genreItem.value);
                else
                    intent9.putExtra("genre", genreItem.value);
                intent9.putExtra("sort", "NewMovie");
                cardAdapter5.context.startActivity(intent9);
                break;
            case 10:
                FilterItem filterItem = (FilterItem) this.payload;
                String filterTitle = filterItem.title;

                Intent intent13 = new Intent(((CardAdapter) this.source).context, activity_filters.class);
                intent13.putExtra("toolbar_title", filterTitle);
                if (filterItem.type.equals("country"))
                    intent13.putExtra("country", filterItem.value);
                else
                    intent13.putExtra("genre", filterItem.value);
                intent13.putExtra("sort", "NewMovie");
                ((CardAdapter) this.source).context.startActivity(intent13);
                break;
            case 11:
                // Kinds 11 and 12 send the genre name as SearchKey. GenreListAdapter uses 11 for
                // its plain rows and 12 for its home rows.
                Intent intent14 = new Intent(((GenreListAdapter) this.source).context, activity_filters.class);
                GenreItem genreItem2 = (GenreItem) this.payload;
                intent14.putExtra("SearchKey", genreItem2.name);
                intent14.putExtra("sort", "NewMovie");
                ((GenreListAdapter) this.source).context.startActivity(intent14);
                break;
            case 12:
                Intent intent15 = new Intent(((GenreListAdapter) this.source).context, activity_filters.class);
                GenreItem genreItem3 = (GenreItem) this.payload;
                intent15.putExtra("SearchKey", genreItem3.name);
                intent15.putExtra("sort", "NewMovie");
                ((GenreListAdapter) this.source).context.startActivity(intent15);
                break;
            case 13:
                MovieAdapter movieAdapter4 = (MovieAdapter) this.source;
                Context context = movieAdapter4.context;
                PlaylistItem playlistItem = (PlaylistItem) this.payload;
                String listId = playlistItem.id;
                String whatList = playlistItem.whatList;

                // A whatList of "play_list_user" opens the playlist screen with the list's
                // details; any other value posts the item's id to the add_to_playlist endpoint
                // instead. whatList must not be null.
                if (whatList.equals("play_list_user")) {
                    Intent intent16 = new Intent(context, activity_playlist_show.class);
                    intent16.putExtra("list_title", playlistItem.title);
                    intent16.putExtra("list_id", listId);
                    intent16.putExtra("what_list", whatList);
                    intent16.putExtra("poster", playlistItem.poster);
                    intent16.putExtra("count", playlistItem.count);
                    context.startActivity(intent16);
                } else {
                    String url = StringUtils.concat(
                            new StringBuilder(), activity_main.playlistUrl, "add_to_playlist"
                    );
                    RequestQueue queue = VolleyHelper.getRequestQueue(context);

                    // ContextListener modes 2 and 3 are handed to the request as its listeners,
                    // together with listId and the value 1.
                    Request request = new PostParamsRequest(
                            url,
                            new ContextListener(context, 2),
                            new ContextListener(context, 3),
                            listId,
                            1
                    );

                    // Tells Volley not to cache the response before the request is queued.
                    request.setShouldCache(false);
                    queue.add(request);
                }
                break;
            case 14:
                ToolbarState t=(ToolbarState) this.source;
                MenuItemData X=(MenuItemData) this.payload;
                // Forwards the selection only when a callback is set and the toolbar is enabled;
                // otherwise the click does nothing.
                if (t.callback!= null && t.enabled) {
                    t.callback.onMenuItemSelected(0, X);
                    return;
                }
                break;
            case 15:
                // Opens the payload string as a URI with ACTION_VIEW; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Intent browserIntent =
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse((String) this.payload));
                ((activity_account_list) this.source).startActivity(browserIntent);
                break;
            case 16:
                activity_casts activity6 = (activity_casts) this.source;
                String picUrl = (String) this.payload;

                // Opens the image screen for the cast picture URL given as payload.
                Intent intent17 = new Intent(activity6, activity_show_img.class);
                intent17.putExtra("picurl", picUrl);
                activity6.startActivity(intent17);
                break;
            case 17:
                Context context17 = ((MovieListCallback) this.source).context;
                String message = (String) this.payload;

                // Passes the message to AppUtils.showWebMessagePopup, anchored on the activity's
                // swipe-refresh view.
                AppUtils.showWebMessagePopup(context17, ((MovieListCallback) this.source).activity.swipeRefresh, message);
                break;
            case 18:
                activity_casts activity7 = (activity_casts) this.source;

                // Resets paging before reloading: the list is cleared and the adapter notified,
                // then the loading flag, page and count go back to zero, so loadCasts runs on an
                // empty list with zeroed counters. The popup is dismissed last.
                activity7.swipeRefresh.setRefreshing(true);
                activity7.castList.clear();
                activity7.castRecycler.removeAllViews();
                activity7.castAdapter.notifyDataSetChanged();
                activity7.isLoading = false;
                activity7.pageNumber = 0;
                activity7.loadedCount = 0;

                activity7.loadCasts(activity7);
                ((PopupWindow) this.payload).dismiss();
                break;
            case 19:
                // Same reset and reload as kind 18, on the cast list screen.
                activity_casts_list activity4 = (activity_casts_list) this.source;

                activity4.swipeRefresh.setRefreshing(true);
                activity4.castList.clear();
                activity4.castRecycler.removeAllViews();
                activity4.castAdapter.notifyDataSetChanged();
                activity4.isLoading = false;
                activity4.pageNumber = 0;
                activity4.loadedCount = 0;
                activity4.loadCasts(activity4);

                ((PopupWindow) this.payload).dismiss();
                break;
            case 20:
                activity_category_country categoryActivity = (activity_category_country) this.source;
                // Reloads movies without clearing the screen's list first, then dismisses the
                // popup.
                categoryActivity.loadMovies(categoryActivity);
                ((PopupWindow) this.payload).dismiss();
                break;
            case 21:
                activity_filters activity5 = (activity_filters) this.source;

                // History is kept in searchPrefs under itemsList as one string joined by "**".
                // Without that key the click only shows a toast.
                if (activity5.searchPrefs.contains("itemsList")) {
                    activity5.resultLayout.setVisibility(View.GONE);
                    activity5.filtersLayout.setVisibility(View.GONE);
                    ((RelativeLayout) this.payload).setVisibility(View.GONE);
                    activity5.historyList.setVisibility(View.VISIBLE);

                    // stored newest-last, so reverse to show newest first
                    String[] split = activity5.searchPrefs.getString("itemsList", "").split("\\*\\*");
                    // Reverses the array in place by swapping from both ends toward the middle;
                    // with an odd count the middle entry stays put. Example: a, b, c becomes c, b,
                    // a.
                    for (int i = 0; i < split.length / 2; i++) {
                        String swap = split[i];
                        split[i] = split[split.length - 1 - i];
                        split[(split.length - 1) - i] = swap;
                    }

                    ArrayAdapter arrayAdapter = new ArrayAdapter(activity5, android.R.layout.simple_list_item_1, split);
                    activity5.historyList.setAdapter(arrayAdapter);
                    activity5.historyList.setBackgroundColor(activity5.getResources().getColor(R.color.BgListViewAc));

                    // Row clicks go to ListItemClickListener mode 2 with the reversed array, so a
                    // clicked position matches the order shown.
                    activity5.historyList.setOnItemClickListener(
                            new ListItemClickListener(this, split, 2)
                    );
                } else {
                    Toast.makeText(activity5,
                            activity5.getResources().getString(R.string.Txt341),
                            Toast.LENGTH_LONG).show();
                }
                break;
            case 22:
                activity_last_movie_view activity8 = (activity_last_movie_view) this.source;

                // Builds a new two-button dialog on every click and shows it at once.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity8);
                builder.setTitle("حذف آخرین بازدید ها");
                builder.setMessage("آیا می‌خواهید لیست آخرین بازدید ها را حذف کنید؟");
                // Yes goes to DialogClickListener mode 1, and no goes to DismissDialogClickListener.
                // Nothing is removed until yes is chosen.
                builder.setPositiveButton("بله", new DialogClickListener(this, 1));
                builder.setNegativeButton("خیر", new DismissDialogClickListener(1));

                builder.create().show();
                break;
            case 23:
                ((RelativeLayout) this.payload).setVisibility(View.GONE);
                // Empties both fields on screen. The stored username and pass are removed only
                // when a username key exists.
                activity_login activity10 = (activity_login) this.source;

                activity10.UserEdit.setText("");
                activity10.PassEdit.setText("");

                if (activity10.prefs.contains("username")) {
                    SharedPreferences.Editor editor = activity10.prefs.edit();
                    editor.remove("username");
                    editor.remove("pass");
                    editor.apply();
                    break;
                }
                break;
            case 24:
                SendTicketPresenter k=(SendTicketPresenter) this.source;
                // Leaves the screen through onBackPressed of the holder's activity, then dismisses
                // the popup.
                k.holder.activity.onBackPressed();
                ((PopupWindow) this.payload).dismiss();
                break;
            case  25: {
                CinemaFragment cinemaFragment = (CinemaFragment) this.source;

                // Opens the movie filter popup on the payload layout, passing the fragment's
                // current tab, genre and search values; kind 27 does the same for series.
                AppUtils.showPageFilterPopup(cinemaFragment.getContext(), (RelativeLayout) this.payload, "movie", cinemaFragment.currentTab, cinemaFragment.genreQuery, cinemaFragment.searchQuery);
                break;
            }
            case 26: {
                CinemaFragment cinemaFragment = (CinemaFragment) this.source;
                // startPage picks which of the three tabs to clear and reload, each with its own
                // swipe view, recycler, list, adapter, page and finished flag. A value other than
                // 1 to 3 reloads nothing but still dismisses the popup.
                int startPage = cinemaFragment.startPage;

                if (startPage == 1) {
                    cinemaFragment.allSwipe.setRefreshing(true);
                    cinemaFragment.allRecycler.removeAllViews();
                    cinemaFragment.allMovies.clear();
                    cinemaFragment.allAdapter.notifyDataSetChanged();
                    cinemaFragment.allPage = 0;
                    cinemaFragment.allFinished = false;
                    cinemaFragment.loadPageForTab(cinemaFragment.getContext());
                } else if (startPage == 2) {
                    cinemaFragment.tab2Swipe.setRefreshing(true);
                    cinemaFragment.tab2Recycler.removeAllViews();
                    cinemaFragment.tab2Movies.clear();
                    cinemaFragment.tab2Adapter.notifyDataSetChanged();
                    cinemaFragment.tab2Page = 0;
                    cinemaFragment.tab2Finished = false;
                    cinemaFragment.loadNextPageTab2(cinemaFragment.getContext());
                } else if (startPage == 3) {
                    cinemaFragment.tab3Swipe.setRefreshing(true);
                    cinemaFragment.tab3Recycler.removeAllViews();
                    cinemaFragment.tab3Movies.clear();
                    cinemaFragment.tab3Adapter.notifyDataSetChanged();
                    cinemaFragment.tab3Page = 0;
                    cinemaFragment.tab3Finished = false;
                    cinemaFragment.loadNextPageTab3(cinemaFragment.getContext());
                }
                ((PopupWindow) this.payload).dismiss();
                break;
            }
            case 27: {

                SeriesFragment seriesFragment = (SeriesFragment) this.source;
                AppUtils.showPageFilterPopup(seriesFragment.getContext(), (RelativeLayout) this.payload, "serie", seriesFragment.filterType, seriesFragment.genreFilter, seriesFragment.searchQuery);
                break;
            }

            case 28: {
                SeriesFragment seriesFragment = (SeriesFragment) this.source;
                // spanCount picks the list to reset and reload, 1 to 3 as in kind 26; any other
                // value only dismisses the popup.
                int spanCount = seriesFragment.spanCount;

                if (spanCount == 1) {
                    seriesFragment.allRefreshLayout.setRefreshing(true);
                    seriesFragment.allRecycler.removeAllViews();
                    seriesFragment.allItems.clear();
                    seriesFragment.allAdapter.notifyDataSetChanged();
                    seriesFragment.allPage = 0;
                    seriesFragment.loadingFlag = false;
                    seriesFragment.loadNextFilteredPage(seriesFragment.getContext());
                } else if (spanCount == 2) {
                    seriesFragment.subRefreshLayout2.setRefreshing(true);
                    seriesFragment.subRecyclerView.removeAllViews();
                    seriesFragment.subItems.clear();
                    seriesFragment.subAdapter.notifyDataSetChanged();
                    seriesFragment.subPage = 0;
                    seriesFragment.loadingFlag2 = false;
                    seriesFragment.loadNextAllPage(seriesFragment.getContext());
                } else if (spanCount == 3) {
                    seriesFragment.noSubRefreshLayout2.setRefreshing(true);
                    seriesFragment.noSubRecyclerView.removeAllViews();
                    seriesFragment.noSubItems.clear();
                    seriesFragment.noSubAdapter.notifyDataSetChanged();
                    seriesFragment.noSubPage = 0;
                    seriesFragment.loadingFlag3 = false;
                    seriesFragment.loadNextSubPage(seriesFragment.getContext());
                }
                ((PopupWindow) this.payload).dismiss();
                break;
            }
            default:
                // Handles any kind outside 0 to 28. A ticketMode of "T" opens the tickets screen,
                // any other non-null value shows the buy-account popup anchored on the payload
                // RecyclerView, and null ignores the click.
                VitrinFragment vitrinFragment2 = (VitrinFragment) this.source;
                if (AppConfig.ticketMode != null) {
                    if (AppConfig.ticketMode.equals("T")) {
                        vitrinFragment2.startActivity(new Intent(vitrinFragment2.getContext(), activity_tikets.class));
                    } else {
                        AppUtils.showBuyAccountPopup(vitrinFragment2.getContext(), (RecyclerView) this.payload, "tiket");
                    }
                }
                break;
        }
    }
}
