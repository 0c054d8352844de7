/*
 * Handles a click in one of five ways chosen by kind, with first, second and third holding
 * different objects per kind that are cast when used. Kind 0 acts on a link row: for a play action
 * it copies the LinkItem's data into static fields and views of activity_show_links, sets button
 * visibility and proxy flags from three-letter state codes, and may record the link in
 * SharedPreferences; for a download action it hands the URL to another app. Kind 1 opens the video
 * player, kind 2 refreshes a search screen, kind 3 toggles full screen, and any other kind posts a
 * new playlist.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_search_cast;
import com.brademex.madp2.Acts.activity_show_links;
import com.brademex.madp2.Acts.activity_video_player;
import com.brademex.madp2.R;

import java.util.Arrays;

/**
 * The caller must pass objects of the types each kind casts to; a wrong type throws
 * ClassCastException when the click happens, not at construction.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    /**
     * Untyped slots whose meaning depends on kind; for kind 3, for example, they are the player
     * activity, a one-element boolean array and the toggle icon.
     */
    public final Object first, second, third;
    /**
     * Selects the branch in onClick: 0 to 3 have their own cases and every other value goes to the
     * playlist branch.
     */
    public final int kind;

    public ActionClickListener3(Object object, Object object1, Object object2, int i) {
        this.kind = i;
        this.first = object;
        this.second = object1;
        this.third = object2;
    }

        @Override
        public final void onClick(View v) {

            switch (this.kind) {

                case 0:

                    // For kind 0, first is the adapter (used for its context), second the LinkItem
                    // and third the row's LinkViewHolder.
                    Context context0 = ((LinkPosterAdapter) this.first).context;
                    LinkItem item = (LinkItem) this.second;

                    String linkID = item.linkID;
                    String movieType=item.movieType;
                    String streamUrl =item.streamUrl;

                    String action=item.action;
                    // The item's action is the receiver of equals, so a null action throws here;
                    // an action other than play or download does nothing.
                    if (action.equals("play")) {

                        String playTitle= item.mainTitle + " - " + item.subTitle;


                        String mainPlayState=item.mainPlayState;
                        String vlcPlayState=item.vlcPlayState;
                        String mxPlayState=item.mxPlayState;
                        String downloaderState=item.downloaderState;
                        String castPlayState=item.castPlayState;
                        String otherDownloaderState=item.otherDownloaderState;
                        String urlQuery = item.urlQuery;

                        // These statics are how the chosen link reaches activity_show_links; they
                        // are written before the buttons are adjusted because the checks below
                        // read the states back from these fields, and a null state would throw
                        // there.
                        activity_show_links.playOptionsVisible = true;
                        activity_show_links.streamUrl = streamUrl;
                        activity_show_links.movieType = movieType;
                        activity_show_links.linkId = linkID;
                        activity_show_links.playTitle = playTitle;
                        activity_show_links.urlQuery = urlQuery;
                        activity_show_links.subtitleUrl = item.subtitleUrl;

                        activity_show_links.mainPlayState = mainPlayState;
                        activity_show_links.vlcPlayState = vlcPlayState;
                        activity_show_links.mxPlayState = mxPlayState;
                        activity_show_links.downloaderState = downloaderState;
                        activity_show_links.castPlayState = castPlayState;
                        activity_show_links.otherDownloaderState = otherDownloaderState;

                        // Every option starts shown, so an earlier link's codes don't hide this one's.
                        for (View button : new View[]{activity_show_links.playButton, activity_show_links.vlcPlayButton, activity_show_links.mxPlayButton,
                                activity_show_links.admDownloadButton, activity_show_links.oneDmDownloadButton, activity_show_links.otherDownloadButton, activity_show_links.downloadButton}) {
                            button.setVisibility(View.VISIBLE);
                            button.setEnabled(true);
                            button.setFocusable(true);
                        }
                        // A state starting with F hides and disables its button.
                        if (activity_show_links.mainPlayState.equals("FFF")
                                || activity_show_links.mainPlayState.equals("FFT")
                                ||activity_show_links.mainPlayState.equals("FTF")
                                || activity_show_links.mainPlayState.equals("FTT")) {
                            activity_show_links.playButton.setVisibility(View.GONE);
                            activity_show_links.playButton.setEnabled(false);
                            activity_show_links.playButton.setFocusable(false);
                        }

                        if (activity_show_links.vlcPlayState.equals("FFF")
                                || activity_show_links.vlcPlayState.equals("FFT")
                                ||activity_show_links.vlcPlayState.equals("FTF")
                                || activity_show_links.vlcPlayState.equals("FTT")) {
                            activity_show_links.vlcPlayButton.setVisibility(View.GONE);
                            activity_show_links.vlcPlayButton.setEnabled(false);
                            activity_show_links.vlcPlayButton.setFocusable(false);
                        }

                        if (activity_show_links.mxPlayState.equals("FFF")
                                || activity_show_links.mxPlayState.equals("FFT")
                                ||activity_show_links.mxPlayState.equals("FTF")
                                || activity_show_links.mxPlayState.equals("FTT")) {
                            activity_show_links.mxPlayButton.setVisibility(View.GONE);
                            activity_show_links.mxPlayButton.setEnabled(false);
                            activity_show_links.mxPlayButton.setFocusable(false);
                        }

                        // castPlayState governs the two download buttons admDownloadButton and
                        // oneDmDownloadButton together, not a cast button.
                        if (activity_show_links.castPlayState.equals("FFF")
                                || activity_show_links.castPlayState.equals("FFT")
                                || activity_show_links.castPlayState.equals("FTF")
                                || activity_show_links.castPlayState.equals("FTT")) {
                            activity_show_links.admDownloadButton.setVisibility(View.GONE);
                            activity_show_links.admDownloadButton.setEnabled(false);
                            activity_show_links.admDownloadButton.setFocusable(false);

                            activity_show_links.oneDmDownloadButton.setVisibility(View.GONE);
                            activity_show_links.oneDmDownloadButton.setEnabled(false);
                            activity_show_links.oneDmDownloadButton.setFocusable(false);
                        }

                        if (activity_show_links.otherDownloaderState.equals("FFF")
                                || activity_show_links.otherDownloaderState.equals("FFT")
                                || activity_show_links.otherDownloaderState.equals("FTF")
                                || activity_show_links.otherDownloaderState.equals("FTT")) {
                            activity_show_links.otherDownloadButton.setVisibility(View.GONE);
                            activity_show_links.otherDownloadButton.setEnabled(false);
                            activity_show_links.otherDownloadButton.setFocusable(false);
                        }

                        if (activity_show_links.downloaderState.equals("FFF")
                                || activity_show_links.downloaderState.equals("FFT")
                                || activity_show_links.downloaderState.equals("FTF")
                                || activity_show_links.downloaderState.equals("FTT")) {
                            activity_show_links.downloadButton.setVisibility(View.GONE);
                            activity_show_links.downloadButton.setEnabled(false);
                            activity_show_links.downloadButton.setFocusable(false);
                        }


                        // A state whose first and last letters are both T (TFT or TTT) turns on
                        // the matching proxy flag and the middle letter plays no part; as with the
                        // hiding checks, castPlayState feeds admProxy.
                        if (activity_show_links.mainPlayState.equals("TFT")
                                || activity_show_links.mainPlayState.equals("TTT"))
                            activity_show_links.mainPlayProxy = true;

                        if (activity_show_links.vlcPlayState.equals("TFT")
                                || activity_show_links.vlcPlayState.equals("TTT"))
                            activity_show_links.vlcProxy = true;

                        if (activity_show_links.mxPlayState.equals("TFT")
                                || activity_show_links.mxPlayState.equals("TTT"))
                            activity_show_links.mxProxy = true;

                        if (activity_show_links.downloaderState.equals("TFT")
                                || activity_show_links.downloaderState.equals("TTT"))
                            activity_show_links.downloaderProxy = true;

                        if (activity_show_links.castPlayState.equals("TFT")
                                || activity_show_links.castPlayState.equals("TTT"))
                            activity_show_links.admProxy = true;

                        if (activity_show_links.otherDownloaderState.equals("TFT")
                                || activity_show_links.otherDownloaderState.equals("TTT"))
                            activity_show_links.otherProxy = true;


                        // For an account state other than T, a downloader state of TFT or TFF
                        // hides the help link layout and resets its text to defaultMessage; a null
                        // account state skips this.
                        if (AppConfig.accountState != null) {
                            if (!AppConfig.accountState.equals("T"))
                                if (activity_show_links.downloaderState.equals("TFT")
                                        || activity_show_links.downloaderState.equals("TFF")) {
                                    activity_show_links.helpLinkLayout.setVisibility(View.GONE);
                                    activity_show_links.helpLinkText.setText(
                                            activity_show_links.defaultMessage);
                                }
                        }


                        // The options panel is shown only after every button is settled, and the
                        // play button is then asked for focus, which it cannot take when the play
                        // state hid it above.
                        activity_show_links.playOptionLayout.setVisibility(View.VISIBLE);
                        activity_show_links.playButton.requestFocus(1);
                        activity_show_links.playButton.setFocusable(true);
                        activity_show_links.playButton.requestFocus();
                        activity_show_links.playButton.isFocused();
                        activity_show_links.linkTitleText.setText(playTitle);

                        // With history saving on, the item is marked saved and its linkID is
                        // stored under the item's ID.
                        if (AppConfig.saveHistoryEnabled) {
                            item.saved = true;
                            String key = item.itemID;

                            SharedPreferences sharedPref;

                            // itemID must parse as an int or parseInt throws
                            // NumberFormatException; its parity and movieType pick one of four
                            // preference files, so itemID 14 with movie uses movie_zoj, while 15
                            // with any other type uses serie_fard.
                            if (Integer.parseInt(key) % 2 == 0) {

                                if (movieType.equals("movie"))
                                    sharedPref = context0.getSharedPreferences("movie_zoj", Context.MODE_PRIVATE);
                                else
                                    sharedPref = context0.getSharedPreferences("serie_zoj", Context.MODE_PRIVATE);

                            } else {

                                if (movieType.equals("movie"))
                                    sharedPref = context0.getSharedPreferences("movie_fard", Context.MODE_PRIVATE);
                                else
                                    sharedPref = context0.getSharedPreferences("serie_fard", Context.MODE_PRIVATE);

                            }

                            String s2 = "";
                            // linkIDs are kept as one comma-joined string per item. A linkID
                            // already stored is not appended again, so "7" plus "7" stays "7".
                            if (sharedPref.contains(key)) {
                                String s = sharedPref.getString(key, null);
                                // Matching is by whole entries, so stored 12 with linkID 1 becomes
                                // 12,1, and stored 3,9 with linkID 5 becomes 3,9,5.
                                s2 = Arrays.asList(s.split(",")).contains(linkID) ? s : s + "," + linkID;
                            } else {
                                s2 = linkID;
                            }

                            SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putString(key, s2);

                            // commit writes synchronously and returns whether it succeeded; the
                            // row's favourite icon is shown on success and hidden on failure.
                            if (editor.commit())
                                ((LinkViewHolder) this.third).favIcon.setVisibility(View.VISIBLE);
                            else
                                ((LinkViewHolder) this.third).favIcon.setVisibility(View.GONE);

                        }
                    }
                else if (action.equals("download")) {

                        // Without an app that can view this URI a short message says so.
                        Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                        downloadIntent.setData(Uri.parse(streamUrl));
                        try {
                            context0.startActivity(downloadIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context0, "برنامه‌ای برای باز کردن این لینک یافت نشد", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

                case 1:


                    // For kind 1, first supplies the activity, second the video URL and third the
                    // title, which is shown after a fixed prefix; the stream extra is always film
                    // and the subtitle is empty.
                    Context context1 = ((ActivityDetailsResponseListener) this.first).activity;
                    Intent intent1 = new Intent(context1, activity_video_player.class);
                    intent1.putExtra("url", (String) this.second);
                    intent1.putExtra("stream", "film");
                    intent1.putExtra("title", "تیزر : " + (String) this.third);
                    intent1.putExtra("sub_title", "");
                    context1.startActivity(intent1);
                    break;

                case 2:


                    // For kind 2, second is the Context handed to refresh and third the popup,
                    // closed after the refresh call returns.
                    int defaultType = activity_search_cast.DEFAULT_TYPE;
                    ((activity_search_cast) this.first).refresh((Context) this.second);
                    ((PopupWindow) this.third).dismiss();
                    break;

                case 3:


                    activity_video_player videoPlayer = (activity_video_player) this.first;

                    // The one-element array is shared with the code that built this listener, so
                    // the flipped flag survives between clicks and that code can read it.
                    boolean[] fullScreen = (boolean[])this.second;

                    // Each click flips the flag, swaps the icon to match and switches the player's
                    // resize mode to 3 when entering full screen and back to 0 when leaving.
                    if (!fullScreen[0]) {
                        fullScreen[0] = true;
                        ((ImageView) this.third)
                                .setImageDrawable(v.getContext().getDrawable(R.drawable.full_screen_exit));
                        videoPlayer.playerView.setResizeMode(3);
                    } else {
                        fullScreen[0] = false;
                        ((ImageView) this.third)
                                .setImageDrawable(v.getContext().getDrawable(R.drawable.full_screen));
                        videoPlayer.playerView.setResizeMode(0);
                    }
                    break;

                default:


                    // Any kind other than 0 to 3 lands here, with first the playlist sheet, second
                    // the title field and third the popup.
                    PlaylistSheetFragment playlistSheetFragment = (PlaylistSheetFragment) this.first;

                    // With an empty accountId the click does nothing at all, not even a message.
                    if (!AppConfig.accountId.equals("")) {

                        EditText playlistTitle = (EditText) this.second;
                        String playlistTitleValue = playlistTitle.getText().toString();
                        if (playlistTitleValue == null) playlistTitleValue = "";
                        // Only a single space counts as blank; other whitespace-only titles, such
                        // as two spaces, are sent as typed.
                        if (playlistTitleValue.equals(" ")) playlistTitleValue = "";

                        if (!playlistTitleValue.equals("")) {


                            String playlistAddNewPlaylist = activity_main.playlistUrl + "add_new_playlist";
                            RequestQueue addNewPlaylistRequest = VolleyHelper.getRequestQueue(playlistSheetFragment.requireContext());
                            // The same listener type serves as both the success and the error
                            // listener, each a new instance bound to the sheet.
                            Request addNewPlaylistBaseRequest = new PostParamsRequest(playlistAddNewPlaylist, new NewPlaylistReplyListener(playlistSheetFragment), new NewPlaylistReplyListener(playlistSheetFragment), playlistTitleValue, 6);
                            // Caching is off so every add goes to the server instead of being
                            // answered from Volley's cache.
                            addNewPlaylistBaseRequest.setShouldCache(false);
                            // The popup closes right after the request is queued, before any reply
                            // arrives.
                            addNewPlaylistRequest.add(addNewPlaylistBaseRequest);
                            ((PopupWindow) this.third).dismiss();
                        } else
                            Toast.makeText(playlistSheetFragment.requireContext(), playlistSheetFragment.requireContext().getResources().getString(R.string.Txt500), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }

    }
