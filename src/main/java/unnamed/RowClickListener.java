/*
 * Holds one adapter, one payload, a captured row position and an action code, all fixed at
 * construction, and onClick branches on the action. Action 0 and the default branch rebuild the
 * track parameters of the adapter's trackSelector and then move the highlighted row. Action 1
 * posts a comment delete and action 2 a playlist-video delete through the shared Volley queue. The
 * deletes report success through ItemRemovedListener, which gets the captured position and kind 2
 * or 3, and report failure through RequestErrorListener kinds 0 and 1.
 */
package unnamed;

import com.android.volley.RequestQueue;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_playlist_show;

import java.util.ArrayList;

/**
 * One listener serves several adapters. action decides what target and payload are cast to, so a
 * mismatched pair throws ClassCastException.
 */
public final class RowClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2 takes the default branch.
     */
    public final int action;
    public final BaseRecyclerAdapter target;
    public final Object payload;
    /**
     * Selects the item's label and value and, for the deletes, the row to remove.
     */
    public final int position;

    public RowClickListener(BaseRecyclerAdapter adapter, Object holder, int position, int action) {
        this.action = action;
        this.target = adapter;
        this.payload = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Track choice in a language list. Track parameters change only when a different row
            // is chosen. Picking the current row again just redraws.
            case 0: {
                TrackParametersOwner dispatcher;
                TrackParameters current;
                TrackParametersBuilder builder;
                PlayerLanguageAdapter adapter = (PlayerLanguageAdapter) target;
                ArrayList<TrackItem> items = adapter.items;
                int selectedIndex = adapter.selectedIndex;
                MediaViewHolder holder = (MediaViewHolder) payload;
                // The selection compares against the holder's current position, but the label and
                // value come from position, which is captured when the listener is created.
                if (selectedIndex != holder.getAdapterPosition()) {
                    // Example: if the item at position 2 has the label English, the snackbar shows
                    // "English Selected".
                    Snackbar.make(holder.binding.root, items.get(position).label + " Selected", Snackbar.LENGTH_SHORT).show();
                    dispatcher = adapter.trackSelector;
                    current = dispatcher.getTrackParameters();
                    // getClass() fails fast with NullPointerException when no parameters are set.
                    current.getClass();
                    // Starts from the current parameters so other settings survive. It enables the
                    // track type and prefers the chosen value.
                    builder = new TrackParametersBuilder(current);
                    builder.setDisabled(false);
                    builder.setPreferred(new TrackPreference(items.get(position).group));
                    // A new TrackParameters is built from the builder and replaces the old one in
                    // a single call.
                    dispatcher.setTrackParameters(new TrackParameters(builder));
                }
                // Runs even when nothing changed, so the list always redraws.
                adapter.selectedIndex = holder.getAdapterPosition();
                // notifyDataSetChanged redraws every row, so the old highlight and the new one
                // both update.
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                // adapter.host must be a StatusBarActivity, or the cast throws.
                MultiViewAdapter adapter = (MultiViewAdapter) target;
                StatusBarActivity activity = (StatusBarActivity) adapter.host;
                CommentItem commentItem = (CommentItem) payload;
                // Only the comment's id string is sent.
                String idStr = commentItem.id;

                // Nothing is sent and no message is shown while a VPN is active.
                if (AppUtils.isVpnActive()) {
                    return;
                }
                // The endpoint is videoUrl plus "delete-comment". position goes to the success
                // listener.
                String url = StringUtils.concat(new StringBuilder(), activity_main.videoUrl, "delete-comment");
                // Both delete branches get the same request queue for the activity.
                RequestQueue queue = VolleyHelper.getRequestQueue(activity);
                // PostParamsRequest's last argument 0, together with listener kinds 2 and 0, ties
                // this request to the comment-removal paths of those classes.
                queue.add(new PostParamsRequest(url,
                        new ItemRemovedListener(adapter, activity, position, 2),
                        new RequestErrorListener(activity, 0),
                        idStr, 0));
                return;
            }
            case 2: {
                MovieGridAdapter adapter = (MovieGridAdapter) target;
                // adapter.context must be the playlist screen, or ClassCastException is thrown
                // before any request is made.
                activity_playlist_show activity = (activity_playlist_show) adapter.context;
                PlaylistVideo item = (PlaylistVideo) payload;

                // The video id and the token id both go with the request; the captured row
                // position goes to the success listener with kind 3.
                String video_id = item.videoId;
                String tokenId = item.tokenId;

                String url = StringUtils.concat(new StringBuilder(), activity_main.playlistUrl, "del_video_to_playlist");
                RequestQueue queue = VolleyHelper.getRequestQueue(activity);
                ParamsRequest2 request = new ParamsRequest2(url,
                        new ItemRemovedListener(adapter, activity, position, 3),
                        new RequestErrorListener(activity, 1),
                        video_id, tokenId);
                // Caching is off so this delete response is never served from the cache.
                request.setShouldCache(false);
                // The request is added after setShouldCache, so it joins the queue with caching
                // already off.
                queue.add(request);
                return;
            }
            // Option list where row 0 disables the track type. Any other row enables it and
            // prefers that row's value.
            default: {
                TrackParametersOwner dispatcher;
                TrackParameters current;
                TrackParametersBuilder builder;
                PlayerLanguageAdapter adapter = (PlayerLanguageAdapter) target;
                ArrayList<TrackItem> items = adapter.items;
                dispatcher = adapter.trackSelector;
                int selectedIndex = adapter.selectedIndex;
                TrackViewHolder holder = (TrackViewHolder) payload;
                // The check uses the holder's live position, so a second tap on the highlighted
                // row changes nothing but still redraws below.
                if (selectedIndex != holder.getAdapterPosition()) {
                    // Row 0 keeps the existing preference and only disables the track type.
                    if (position == 0) {
                        current = dispatcher.getTrackParameters();
                        current.getClass();
                        builder = new TrackParametersBuilder(current);
                        // Example: tapping row 0 while row 2 is highlighted disables the track
                        // type, sets selectedIndex to 0 and redraws the list.
                        builder.setDisabled(true);
                        dispatcher.setTrackParameters(new TrackParameters(builder));
                    } else {
                        Snackbar.make(holder.binding.root, items.get(position).label + " Selected", Snackbar.LENGTH_SHORT).show();
                        current = dispatcher.getTrackParameters();
                        current.getClass();
                        builder = new TrackParametersBuilder(current);
                        builder.setDisabled(false);
                        builder.setPreferred(new TrackPreference(items.get(position).group));
                        dispatcher.setTrackParameters(new TrackParameters(builder));
                    }
                }
                // The default branch has no return; it is the last case, so control simply leaves
                // the switch.
                adapter.selectedIndex = holder.getAdapterPosition();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
