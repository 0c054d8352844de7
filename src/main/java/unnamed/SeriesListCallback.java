/*
 * Receives the result of a list request for SeriesFragment and updates the fragment's lists,
 * adapters and loading state directly through its public fields. On error it hides
 * loadingMoreLayout, stops the matching refresh spinner, clears the adapter's loading flag, and
 * shows either a disconnect popup or a toast depending on how many items that list holds. On
 * success it drops a row at the retry index if one is set, decodes the body, and appends parsed
 * VideoItem rows. It also saves the country and genre JSON from the first page, which
 * SeriesClickListener later parses from sortOrder and genreTitle for its popups. kind is fixed at
 * construction and selects the target list.
 */
package unnamed;

import com.brademex.madp2.R;
import com.android.volley.VolleyError;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles both outcomes of a list request for SeriesFragment; kind picks which tab's list, adapter
 * and refresh layout are touched.
 */
public final class SeriesListCallback implements ErrorCallback, ResponseListener {
    /**
     * Fixed per instance, so one callback object always serves the same list for both outcomes.
     */
    public final int kind;
    public final SeriesFragment host;
    /**
     * Used for the disconnect and message popups, while the toasts use host.getActivity() instead.
     */
    public final Context context;

    public SeriesListCallback(SeriesFragment host, Context context, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
    }

    /**
     * Every branch hides the loading view, stops one spinner and clears one adapter's loading flag
     * before the user is told anything, whatever the list size.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Kind 0 stops the refresh layout chosen by filterType, kind 2 the sub list's second
        // layout; every other kind, including 1, falls to the default branch.
        switch (kind) {
            case 0:
                // Only this branch logs the error message; the other two report through the popup
                // or toast alone.
                Log.d("dsiofudsoiufsdf", "error : " + error.getMessage());
                host.loadingMoreLayout.setVisibility(View.GONE);
                // equals is called on filterType, so it must be non-null here;
                // SeriesClickListener's tabs set it to "", "T", "F" or "B".
                if (host.filterType.equals("T")) {
                    host.dubRefreshLayout.setRefreshing(false);
                    host.dubAdapter.loading = false;
                } else if (host.filterType.equals("F")) {
                    host.subRefreshLayout.setRefreshing(false);
                    host.filterAdapter.loading = false;
                } else if (host.filterType.equals("B")) {
                    host.noSubRefreshLayout.setRefreshing(false);
                    host.blockAdapter.loading = false;
                } else {
                    // Any other filterType, including the empty string that the first tab sets,
                    // stops the all list's spinner.
                    host.allRefreshLayout.setRefreshing(false);
                    host.allAdapter.loading = false;
                }
                // With fewer than 5 items the list is nearly empty, so a disconnect popup is
                // shown; a fuller list keeps its content and only gets a toast.
                if (host.allItems.size() < 5) {
                    // All three branches anchor the disconnect popup on allTabButton, whichever
                    // list failed.
                    host.showDisconnectPopup(context, host.allTabButton);
                } else {
                    Toast.makeText(host.getActivity(), host.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
                }
                return;
            case 2:
                host.loadingMoreLayout.setVisibility(View.GONE);
                host.subRefreshLayout2.setRefreshing(false);
                host.subAdapter.loading = false;

                // This branch counts subItems, while kind 0 always counts allItems, whichever
                // layout filterType chose.
                if (host.subItems.size() < 5) {
                    host.showDisconnectPopup(context, host.allTabButton);
                } else {
                    Toast.makeText(host.getActivity(), host.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
                }
                return;
            default:
                host.loadingMoreLayout.setVisibility(View.GONE);
                host.noSubRefreshLayout2.setRefreshing(false);
                host.noSubAdapter.loading = false;

                // Example: an error with 3 noSubItems shows the disconnect popup, while with 5 or
                // more it only shows a toast.
                if (host.noSubItems.size() < 5) {
                    host.showDisconnectPopup(context, host.allTabButton);
                } else {
                    Toast.makeText(host.getActivity(), host.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

    /**
     * Both branches run the same steps: hide the loading view, drop a retry row, decode, parse,
     * append, and stop the spinner after the try.
     */
    @Override
    public void onResponse(String body) {
        // Declared outside the loop; an item that fails to parse is skipped, not added with it.
        String videoId = "";
        // Only kind 1 fills subItems; any other kind, 0 and 2 included, fills noSubItems.
        switch (kind) {
            case 1:
                try {
                    host.loadingMoreLayout.setVisibility(View.GONE);

                    try {
                        // A nonzero retry count is used as the index of a row to drop before
                        // the reply is read; if the removal throws, parsing still goes on.
                        if (host.subRetryCount != 0) {
                            host.subItems.remove(host.subRetryCount);
                            // The adapter is told about the same index that was removed, so only
                            // that row is animated out.
                            host.subAdapter.notifyItemRemoved(host.subRetryCount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Re-encoding as ISO-8859-1 recovers one byte per char, which is then read as
                    // UTF-8, e.g. "Ã©" becomes "é"; chars above U+00FF would turn into '?'.
                    final String decoded = new String(body.getBytes("ISO-8859-1"), "UTF-8");
                    // The JSONObject constructor throws if the decoded text is not an object, and
                    // the outer catch then skips straight to stopping the spinner.
                    JSONObject response = new JSONObject(decoded);
                    // Parsing json
                    if (response.getString("state_all").equals("T")) {
                        final String itemsKey = "all";
                        String js = response.getString(itemsKey);

                        // Country and genre are only taken from the first page, so later pages
                        // never overwrite them.
                        if (host.subPage == 1) {
                            // Saved as raw JSON text and parsed only when a popup opens, so each
                            // page-1 reply replaces the data the next popup will show.
                            host.sortOrder = response.getString("country");
                            host.genreTitle = response.getString("genre");
                        }
                        JsonUtils.handleResponse(response);

                        // "all" holds the item array as a string and is parsed on its own; a value
                        // that is not an array throws and the whole response is skipped.
                        JSONArray itemArray = new JSONArray(js);
                        int len = itemArray.length();

                        // Example: "all":"[]" gives len 0 and sets loadingFlag2 to true, while any
                        // page with at least one element sets it back to false.
                        if (len > 0) { //sonuç dönerse
                            host.loadingFlag2 = false;
                        } else {//sonuç dönmezse yüklemeyi sonlandır
                            host.loadingFlag2 = true;
                        }

                        // start parsing items; a failed item is skipped
                        String title = "";
                        String thumbnail = "";
                        String year = "";
                        String rate = "";
                        // Example: in a page of 3 items whose second lacks "year", the second is
                        // skipped and two rows are added.
                        for (int i = 0; i < len; i++) {//parse recieved data
                            try {
                                JSONObject itemObject = itemArray.getJSONObject(i);
                                // The values are assigned one by one, so a failure partway leaves
                                // some variables holding this item's partial values; the continue
                                // keeps them from being added.
                                videoId = itemObject.getString("videos_id");
                                title = itemObject.getString("title");
                                thumbnail = itemObject.getString("thumbnail_url");
                                year = itemObject.getString("year");
                                rate = itemObject.getString("imdb");
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }

                            // The row is added only when its fields parsed.
                            host.subItems.add(new VideoItem(videoId, title, "", "", thumbnail, "movie", year, rate));
                            // notifyDataSetChanged runs once per added row, so the whole list is
                            // rebound after every item.
                            host.subAdapter.notifyDataSetChanged();
                        }


                    } else {
                        final String messageKey = "msg";
                        // A reply without msg throws here and ends in the outer catch, so nothing
                        // is shown.
                        String js = response.getString(messageKey);
                        // When state_all is not "T", the msg text is shown instead and the list is
                        // left as is.
                        AppUtils.showNonEmptyMessage(context, host.loadingMoreLayout, js);
                    }

                } catch (Exception e) {
                    // Every parse failure ends here with only a stack trace; the loading view was
                    // already hidden.
                    e.printStackTrace();
                }
                // Any outcome stops the refresh layout and clears loading.
                host.subRefreshLayout2.setRefreshing(false);
                // Placed after the try, so it runs after success, a message reply or a parse
                // failure alike.
                host.subAdapter.loading = false;
                return;
            default:
                // Same flow as kind 1, applied to the noSub list, page counter, loading flag and
                // adapter.
                try {
                    host.loadingMoreLayout.setVisibility(View.GONE);

                    try {
                        // Same retry-row removal as kind 1, using noSubRetryCount on the noSub
                        // list and adapter.
                        if (host.noSubRetryCount != 0) {
                            host.noSubItems.remove(host.noSubRetryCount);
                            host.noSubAdapter.notifyItemRemoved(host.noSubRetryCount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    final String decoded = new String(body.getBytes("ISO-8859-1"), "UTF-8");
                    JSONObject response = new JSONObject(decoded);
                    // Parsing json
                    if (response.getString("state_all").equals("T")) {
                        final String itemsKey = "all";
                        String js = response.getString(itemsKey);

                        // The noSub list also writes sortOrder and genreTitle on its first page,
                        // so whichever list's page-1 reply is handled last supplies the popup
                        // data.
                        if (host.noSubPage == 1) {
                            host.sortOrder = response.getString("country");
                            host.genreTitle = response.getString("genre");
                        }
                        JsonUtils.handleResponse(response);

                        JSONArray itemArray = new JSONArray(js);
                        int len = itemArray.length();

                        if (len > 0) { //sonuç dönerse
                            host.loadingFlag3 = false;
                        } else {//sonuç dönmezse yüklemeyi sonlandır
                            // loadingFlag3 plays for the noSub list the role that loadingFlag2
                            // plays for the sub list.
                            host.loadingFlag3 = true;
                        }

                        // start parsing items; a failed item is skipped
                        String title = "";
                        String thumbnail = "";
                        String year = "";
                        String rate = "";
                        for (int i = 0; i < len; i++) {//parse recieved data
                            try {
                                JSONObject itemObject = itemArray.getJSONObject(i);
                                videoId = itemObject.getString("videos_id");
                                title = itemObject.getString("title");
                                thumbnail = itemObject.getString("thumbnail_url");
                                year = itemObject.getString("year");
                                rate = itemObject.getString("imdb");
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }

                            // Rows get the same fixed "movie" type and empty middle fields as in
                            // kind 1.
                            host.noSubItems.add(new VideoItem(videoId, title, "", "", thumbnail, "movie", year, rate));
                            host.noSubAdapter.notifyDataSetChanged();
                        }


                    } else {
                        final String messageKey = "msg";
                        String js = response.getString(messageKey);
                        AppUtils.showNonEmptyMessage(context, host.loadingMoreLayout, js);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As in kind 1, the spinner stops and the loading flag clears on every outcome.
                host.noSubRefreshLayout2.setRefreshing(false);
                host.noSubAdapter.loading = false;
                return;
        }
    }
}
