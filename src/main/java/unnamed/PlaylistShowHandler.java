/*
 * A single class answers several callback roles for an activity_playlist_show, and the mode code
 * picks the behaviour where it differs. A Volley error shows a toast, and mode 1 also logs the
 * message. onRefresh resets the activity's static list, paging counters and end flag, then
 * reloads. loadMore appends a null placeholder row and schedules ActionRunnable 2. In mode 0 a
 * response is read as a playlist action result; in any other mode its FollowList value is stored
 * on the activity.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_playlist;
import com.brademex.madp2.Acts.activity_playlist_show;
import com.brademex.madp2.R;

import org.json.JSONObject;

public final class PlaylistShowHandler implements ResponseListener, ErrorCallback, ItemHelper, CompletionListener {
    public final int mode;
    public final activity_playlist_show activity;

    public PlaylistShowHandler(activity_playlist_show activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity_playlist_show act = activity;
        if (mode != 1) { // plain error
            Toast.makeText(act, act.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
        } else { // log error message
            Toast.makeText(act, act.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
            Log.d("dsfiofsdufoi", "error : " + error.getMessage());
        }
    }

    @Override
    public void onRefresh() {
        activity_playlist_show act = activity;
        // The adapter is told about the cleared list before loadMore runs, so it stops showing the
        // old rows.
        activity_playlist_show.swipeRefresh.setRefreshing(true);
        activity_playlist_show.items.clear();
        // Setting pageNo back to 0 and endReached to false restarts paging from the first page.
        activity_playlist_show.removePosition = 0;
        activity_playlist_show.pageNo = 0;
        activity_playlist_show.endReached = false;
        activity_playlist_show.recyclerView.removeAllViews();
        activity_playlist_show.adapter.notifyDataSetChanged();
        activity_playlist_show.loadMore(act);
    }

    @Override
    public void loadMore() {
        activity_playlist_show.loadingLayout.setVisibility(View.VISIBLE);
        activity_playlist_show.items.add(null);
        // This records where the null placeholder sits. For example, with 20 items the null is
        // added at index 20.
        activity_playlist_show.removePosition = activity_playlist_show.items.size() - 1;
        activity_playlist_show.adapter.notifyItemInserted(activity_playlist_show.removePosition);
        // ActionRunnable 2 runs on this handler after 2000 ms.
        new Handler().postDelayed(new ActionRunnable(2, this), 2000);
    }

    @Override
    public void onResponse(String response) {
        activity_playlist_show act = activity;
        if (mode == 0) { // playlist action handling
            try {
                // The response characters are turned back into bytes as ISO-8859-1 and decoded as
                // UTF-8. This recovers UTF-8 text that was read as Latin-1.
                String jsonString = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                JSONObject json = new JSONObject(jsonString);

                // When state_all is not "T", only msg is shown, through
                // AppUtils.showNonEmptyMessage against the list view.
                if (!json.getString("state_all").equals("T")) {
                    String msg = json.getString("msg");
                    AppUtils.showNonEmptyMessage(act, activity_playlist_show.recyclerView, msg);
                } else {
                    String msg = json.getString("msg");
                    String state = json.getString("state");

                    // An empty msg gives no toast.
                    if (!msg.equals("")) {
                        Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
                    }

                    // The playlist is reloaded, and ActionRunnable 1 is scheduled, only when state
                    // is "T".
                    if (state.equals("T")) {
                        activity_playlist.reload(act);
                        new Handler().postDelayed(new ActionRunnable(1, this), 1000);
                    }
                }
            } catch (Exception e) {
                // A JSONException from a missing key or bad JSON, or an encoding failure, is
                // printed and otherwise ignored.
                e.printStackTrace();
            }
        } else { // follow-list state
            try {
                String utf8 = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                JSONObject json = new JSONObject(utf8);
                // The FollowList value is kept on the activity as followState.
                act.followState = json.getString("FollowList");

                if (act.followState.equals("T")) {
                    if (AppConfig.menuIconMode.equals("1")) {
                        act.getResources().getDrawable(R.drawable.ic_menu_dr);
                    } else {
                        act.getResources().getDrawable(R.drawable.ic_menu_dr);
                    }
                } else if (act.followState.equals("Del")) {
                }

                String normalMsg = "";
                if (!normalMsg.equals("")) {
                    Toast.makeText(act, normalMsg, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
