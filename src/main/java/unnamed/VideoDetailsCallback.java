/*
 * Serves activity_detials_video as its refresh listener and as the handler for two requests,
 * chosen by mode. onRefresh, whatever the mode, empties the activity's lists and state and reloads
 * the details. In onResponse, mode 1 reads a comment-send reply and any other mode reads a
 * favorite-toggle reply. Each branch ends by showing a message and bringing back the views hidden
 * during the request. Errors, including unreadable replies, show a toast and restore views through
 * restoreViews.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoDetailsCallback implements CompletionListener, ResponseListener, ErrorCallback {
    public final int mode;
    public final activity_detials_video activity;

    public VideoDetailsCallback(activity_detials_video activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Mode 2 shows only the generic message; every other mode also toasts the error's text
        // through the application context.
        switch (mode) {
            case 2:
                Toast.makeText(this.activity, this.activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.activity, this.activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
                Toast.makeText(this.activity.getApplicationContext(), error.toString(), Toast.LENGTH_LONG).show();
                break;
        }
        // Mode 2 is the comment's error, mode 4 the favorite's.
        restoreViews(mode == 2);
    }

    /** Brings back the views hidden while a comment (or else a favorite) request ran. */
    private void restoreViews(boolean comment) {
        if (comment) {
            this.activity.commentLoadingLayout.setVisibility(View.GONE);
            this.activity.sendCommentButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.favoriteLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {

        // All six lists and the comment offset are reset before loadDetails is called, so the
        // reload begins from empty state.
        activity.commentList.clear();
        activity.subtitleLinks.clear();
        activity.extraList.clear();
        activity.relatedList.clear();
        activity.castList.clear();
        activity.collectionList.clear();
        activity.commentOffset = 0;
        // Only the comment and related adapters are notified here.
        activity.commentAdapter.notifyDataSetChanged();
        activity.relatedAdapter.notifyDataSetChanged();
        // Link strings and favState go back to empty strings, which is neither "T" nor "F".
        activity.seriesLinks = "";
        activity.movieLinks = "";
        activity.favState = "";
        activity.loadDetails(activity);
    }

    @Override
    public void onResponse(String response) {
        try {
            switch (mode) {

                case 1:
                    // Same ISO-8859-1 to UTF-8 re-decoding as the favorite branch uses.
                    String decoded = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                    JSONObject responseObject = new JSONObject(decoded);
                    String stateAll = responseObject.getString("state_all");
                    // A state_all other than "T" shows msg against trailerLayout and leaves the
                    // comment input and list as they are.
                    if (!stateAll.equals("T")) {
                        AppUtils.showNonEmptyMessage(this.activity, this.activity.trailerLayout, responseObject.getString("msg"));
                        break;
                    } else {
                        String allJson = responseObject.getString("all");
                        JSONArray allArray = new JSONArray(allJson);
                        JsonUtils.handleResponse(responseObject);
                        // Only the first element is read; an empty array throws and ends in the
                        // catch below.
                        JSONObject resultObject = allArray.getJSONObject(0);
                        String msg = resultObject.getString("msg");
                        String state = resultObject.getString("state");
                        if (state.equals("T")) {
                            // The new comment is built from the text still in commentInput, and
                            // the field is cleared only after the item is added, so this order
                            // must stay. The comment goes to index 0 of commentList.
                            String commentId = resultObject.getString("id");
                            String sal = resultObject.getString("sal");
                            String name = resultObject.getString("name_user");
                            CommentItem commentItem = new CommentItem(commentId, this.activity.commentInput.getText().toString(), sal, name, "", "No", "");
                            this.activity.commentList.add(0, commentItem);
                            this.activity.commentAdapter.notifyDataSetChanged();
                            this.activity.commentInput.setText("");
                            this.activity.spoilerCheck.setChecked(false);
                        }
                        // The server's msg is shown whether or not state was "T".
                        Toast.makeText(this.activity, msg, Toast.LENGTH_LONG).show();
                        this.activity.commentLoadingLayout.setVisibility(View.GONE);
                        this.activity.sendCommentButton.setVisibility(View.VISIBLE);
                        break;
                    }

                default:
                    // This reply is a bare JSON array, not the state_all wrapper that the comment
                    // branch reads.
                    String favoriteJson = new String(response.getBytes("ISO-8859-1"), "UTF-8");
                    JSONArray favoriteArray = new JSONArray(favoriteJson);
                    JSONObject favoriteObject = favoriteArray.getJSONObject(0);
                    String favoriteMsg = favoriteObject.getString("msg");
                    String favoriteState = favoriteObject.getString("state");
                    // "T" shows the full star and sets favState to "T". "Del" shows the
                    // empty star and sets "F". Any other state leaves the icon unchanged but still
                    // restores the views and shows the message.
                    if (favoriteState.equals("T")) {
                        this.activity.favState = "T";
                        // A whiteIconTheme of "1" picks the white icon variant, and any other
                        // value picks the regular one.
                        final Drawable starFull = AppConfig.whiteIconTheme.equals("1")
                                ? this.activity.getResources().getDrawable(R.drawable.ic_star_full_w)
                                : this.activity.getResources().getDrawable(R.drawable.ic_star_full);
                        this.activity.favoriteIcon.setImageDrawable(starFull);
                        this.activity.favoriteText.setText(this.activity.getResources().getString(R.string.Txt357));
                    } else {
                        if (favoriteState.equals("Del")) {
                            this.activity.favState = "F";
                            final Drawable star = AppConfig.whiteIconTheme.equals("1")
                                    ? this.activity.getResources().getDrawable(R.drawable.ic_star_w)
                                    : this.activity.getResources().getDrawable(R.drawable.ic_star);
                            this.activity.favoriteIcon.setImageDrawable(star);
                            this.activity.favoriteText.setText(this.activity.getResources().getString(R.string.Txt356));
                        }
                    }
                    this.activity.progressBar.setVisibility(View.GONE);
                    this.activity.favoriteLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(this.activity, favoriteMsg, Toast.LENGTH_LONG).show();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A bad reply is shown as an error, and the views hidden while the request ran come
            // back, as after a reply that was read.
            Toast.makeText(this.activity, this.activity.getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
            restoreViews(mode == 1);
        }
    }
}
