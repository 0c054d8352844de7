/*
 * Handles the reply to a video details request for the activity_detials_video screen. On success
 * it re-decodes the body, checks state_all and fills the screen's views, adapters and fields from
 * the details, casts, collection and new_part sections. On failure it logs, shows a toast and
 * opens a disconnect popup. One instance serves as both the response and the error callback, and
 * both paths stop the swipe-refresh indicator. Several values go into static AppConfig fields,
 * which are global and overwritten by every successful reply.
 */
package unnamed;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.R;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as both the success and the error callback of one request; both paths write to the
 * same screen fields.
 */
public final class ActivityDetailsResponseListener implements ResponseListener, ErrorCallback {
  /**
   * Screen whose views, lists and adapters are updated; also handed to the popup button listeners.
   */
  public final activity_detials_video activity;
  /**
   * Used for toasts, string resources and the layout inflater; it is held apart from the activity.
   */
  public final Context context;

  public ActivityDetailsResponseListener(activity_detials_video activity, Context context) {
    this.activity = activity;
    this.context = context;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    // Volley leaves networkResponse null when no HTTP reply arrived, such as on a timeout or a
    // lost connection, so the status and body are logged only when present.
    NetworkResponse networkResponse = error.networkResponse;
    if (networkResponse != null) {
      int statusCode = networkResponse.statusCode;
      Log.e("sdofispdofidsf", "Status Code: " + statusCode);
      // The body bytes are decoded with the platform default charset, and only for the log.
      Log.e("sdofispdofidsf", "Response Data: " + new String(networkResponse.data));
    } else {
      Log.e("sdofispdofidsf", "NetworkResponse is null");
    }

    Context ctx = context;
    // The generic error toast is shown for every failure, before the popup is attempted.
    Toast.makeText(ctx, ctx.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();

    activity_detials_video homeActivity = activity;
    RelativeLayout relativeLayout = homeActivity.commentLoadingLayout;
    // Any exception while inflating, wiring or showing the popup is printed and skipped, so the
    // refresh indicator below still stops.
    try {
      LayoutInflater inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
      View view = inflater.inflate(R.layout.popup_show_disconnect, null);
      // A width and height of -1 are MATCH_PARENT, so the popup covers the window; being focusable
      // lets it receive key events.
      PopupWindow popupWindow = new PopupWindow(view, -1, -1);
      popupWindow.setFocusable(true);
      popupWindow.update();

      Button okButton = (Button) view.findViewById(R.id.PopupShowDisConnect_BtnOk);
      Button closeButton = (Button) view.findViewById(R.id.PopupShowDisConnect_BtnNo);
      // Both buttons use the same listener type, with the same screen and popup, told apart only
      // by the mode values 2 and 3.
      okButton.setOnClickListener(new BuyAccountOkListener(homeActivity, popupWindow, 2));
      closeButton.setText("بازگشت");
      closeButton.setOnClickListener(new BuyAccountOkListener(homeActivity, popupWindow, 3));

      // Gravity 17 is CENTER; commentLoadingLayout serves only as the anchor that supplies the
      // window.
      popupWindow.showAtLocation(relativeLayout, 17, 0, 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Placed after the try, so the pull-to-refresh spinner stops even if the popup fails.
    homeActivity.swipeRefresh.setRefreshing(false);
  }

  @Override
  public void onResponse(String msg) {
    activity_detials_video mainActivity = activity;

    // Stopped before any parsing, so a later failure cannot leave the indicator spinning.
    mainActivity.swipeRefresh.setRefreshing(false);
    String str;
    try {
      // Volley decodes a body that has no charset header as ISO-8859-1. Encoding back with that
      // charset restores the raw bytes, which are then read as UTF-8 so that non-Latin text shows
      // correctly.
      byte[] bytes = msg.getBytes("ISO-8859-1");
      str = new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
      // Nothing else runs on this path: no error toast is shown and the progress bar keeps its
      // state.
      return;
    }
    // getString throws for any missing key. The outer catch then abandons the rest of the update,
    // leaves views already set as they are and shows the error.
    try {
      JSONObject jSONObject = new JSONObject(str);
      // Only "T" counts as success; any other value, including an empty string, takes the message
      // branch at the end.
      if (jSONObject.getString("state_all").equals("T")) {
        String details = jSONObject.getString("detiles");
        // Stored on the activity as raw JSON text; this method parses only details, casts,
        // collection and new_part.
        mainActivity.commentsJson = jSONObject.getString("comments");
        String casts = jSONObject.getString("casts");
        String collection = jSONObject.getString("collection");
        String suggestMovie = jSONObject.getString("new_part");
        Log.d("opfsdipfoipdsofd", "new_part : " + suggestMovie);

        // Receives the whole reply object before any view is changed.
        JsonUtils.handleResponse(jSONObject);

        // details holds a JSON array as text, and only its first element is used; an empty array
        // throws into the outer catch.
        JSONObject movieObj = new JSONArray(details).getJSONObject(0);

        // The result is unused, but the read still requires the key, so a reply without id fails
        // the whole update.
        movieObj.getString("id");
        String title = movieObj.getString("title");
        String year = movieObj.getString("year");
        String haveHd = movieObj.getString("have_hd");
        String description = movieObj.getString("description");
        String thumbnailUrl = movieObj.getString("thumbnail_url");
        mainActivity.multiSession = movieObj.getString("IsMultiSession");
        String imdbRating = movieObj.getString("imdb_rating");
        String trailerUrl = movieObj.getString("trailer_url");
        String playUrl = movieObj.getString("ply");
        String genre = movieObj.getString("genre");
        String country = movieObj.getString("country");

        mainActivity.favState = movieObj.getString("fav");
        String relatedMovie = movieObj.getString("related_movie");
        String isMovie = movieObj.getString("is_movie");
        // These static AppConfig fields are app-wide and are replaced by each successful details
        // reply.
        AppConfig.stateDownload = movieObj.getString("StateDownload");
        AppConfig.statePlay = movieObj.getString("StatePlay");
        String htt = movieObj.getString("htt");
        // As with id, shareText and is_duble are read only to require that they are present.
        movieObj.getString("shareText");
        String stateSerie = movieObj.getString("state_serie");
        String videoSizer = movieObj.getString("video_sizer");
        movieObj.getString("is_duble");
        String searchPlay = movieObj.getString("search_play");

        mainActivity.titleText.setText(title);
        if (year == null) {
          year = "";
        }
        mainActivity.yearText.setText(year);
        mainActivity.subtitlesJson = movieObj.getString("subtitles");
        // An empty string hides the subtitle box. Otherwise the text must parse as a JSON array:
        // "[]" also hides the box, one element shows it, and invalid JSON throws into the outer
        // catch.
        if (mainActivity.subtitlesJson.equals("")) {
          mainActivity.subtitleBoxLayout.setVisibility(8);
        } else {
          int subtitleCount = new JSONArray(mainActivity.subtitlesJson).length();
          if (subtitleCount > 0) {
            mainActivity.subtitleBoxLayout.setVisibility(0);
          } else {
            mainActivity.subtitleBoxLayout.setVisibility(8);
          }
        }
        // More than 10 characters counts as a trailer URL; an empty or short value hides the
        // trailer row.
        if (trailerUrl.length() > 10) {
          mainActivity.trailerLayout.setVisibility(0);
          mainActivity.trailerLayout.setOnClickListener(new ActionClickListener3(this, trailerUrl, title, 1));
        } else {
          mainActivity.trailerLayout.setVisibility(8);
        }
        AppConfig.htt = htt;
        // The series state row is only ever shown here; with an empty value it keeps whatever
        // visibility it had.
        if (stateSerie.length() > 0) {
          mainActivity.seriesStateText.setText(stateSerie);
          mainActivity.seriesStateLayout.setVisibility(0);
        }
        AppConfig.videoSizer = videoSizer;
        AppConfig.searchPlay = searchPlay;

        // With no thumbnail, a null path is loaded into both poster views and posterUrl keeps its
        // previous value.
        if (thumbnailUrl.length() == 0) {
          Picasso imageLoader = Picasso.get();
          RequestCreator requestBuilder1 = imageLoader.load((String) null);
          ImageView imageView2 = mainActivity.posterImage;
          requestBuilder1.into(imageView2);
          Picasso imageLoader2 = Picasso.get();
          RequestCreator requestBuilder2 = imageLoader2.load((String) null);
          ImageView imageView3 = mainActivity.posterImage2;
          requestBuilder2.into(imageView3);
        } else {
          // fit() scales the image to the measured size of its target view, so each poster view
          // gets its own request.
          Picasso imageLoader3 = Picasso.get();
          RequestCreator load = imageLoader3.load(thumbnailUrl);
          load.fit();
          ImageView imageView4 = mainActivity.posterImage;
          load.into(imageView4);
          Picasso imageLoader4 = Picasso.get();
          RequestCreator load2 = imageLoader4.load(thumbnailUrl);
          load2.fit();
          ImageView imageView5 = mainActivity.posterImage2;
          load2.into(imageView5);
          mainActivity.posterUrl = thumbnailUrl;
        }
        AppConfig.play = playUrl;
        AppConfig.haveHd = haveHd;
        // is_movie "0" marks a series and "1" a movie. Any other value leaves requestKind and both
        // link fields unchanged. requestKind is also stamped on each related and collection item
        // below.
        if (isMovie.equals("0")) {
          mainActivity.requestKind = "seryal";
          mainActivity.seriesLinks = movieObj.getString("download_link");
        } else if (isMovie.equals("1")) {
          mainActivity.requestKind = "movie";
          mainActivity.movieLinks = movieObj.getString("download_link");
        }
        // Only "T" means the item is a favourite; a night mode of "1" picks the white star
        // drawables, and any other value the plain ones.
        if (mainActivity.favState.equals("T")) {
          Drawable starFull;
          if (AppConfig.nightMode.equals("1")) {
            starFull = mainActivity.getResources().getDrawable(R.drawable.ic_star_full_w);
          } else {
            starFull = mainActivity.getResources().getDrawable(R.drawable.ic_star_full);
          }
          mainActivity.favoriteIcon.setImageDrawable(starFull);
          mainActivity.favoriteText.setText(mainActivity.getResources().getString(R.string.Txt357));
        } else {
          Drawable starEmpty;
          if (AppConfig.nightMode.equals("1")) {
            starEmpty = mainActivity.getResources().getDrawable(R.drawable.ic_star_w);
          } else {
            starEmpty = mainActivity.getResources().getDrawable(R.drawable.ic_star);
          }
          mainActivity.favoriteIcon.setImageDrawable(starEmpty);
          mainActivity.favoriteText.setText(mainActivity.getResources().getString(R.string.Txt356));
        }

        mainActivity.genreText.setText(genre);
        mainActivity.countryText.setText(country);
        String imdb = HtmlUtils.format(imdbRating);
        mainActivity.imdbText.setText("IMDB : ".concat(imdb));
        if (description == null) {
          description = "";
        }
        // Only the exact lowercase "<br>" becomes a newline; "<br/>" or "<BR>" stay in the text as
        // written.
        String descriptionWithNewLines = description.replaceAll("<br>", "\n");
        mainActivity.descriptionText.setText(descriptionWithNewLines);
        // Called only after commentsJson was stored at the start of this branch.
        mainActivity.appendComments();
        // The play and favourite controls appear only when parsing has succeeded this far; an
        // earlier failure leaves the progress bar to the outer catch.
        mainActivity.progressBar.setVisibility(8);
        mainActivity.playLayout.setVisibility(0);
        mainActivity.favoriteLayout.setVisibility(0);
        // Short values such as "" or "[]" skip the related section. A parse failure is caught
        // locally, so casts, collection and new_part are still processed.
        if (relatedMovie.length() > 10) {
          try {
            JSONArray array = new JSONArray(relatedMovie);
            int length = array.length();
            if (length > 0) {

              String relatedId = "";
              String title1 = "";
              String relatedThumbnail = "";
              String imdb1 = "";
              String year1 = "";
              for (int i = 0; i < length; i++) {
                // getJSONObject sits outside the per-item try, so an element that is not an object
                // ends the whole section at the section catch.
                JSONObject object = array.getJSONObject(i);
                // An item with a missing key is skipped.
                try {
                  relatedId = object.getString("videos_id");
                  title1 = object.getString("title");
                  relatedThumbnail = object.getString("thumbnail_url");
                  year1 = object.getString("year");
                  imdb1 = object.getString("imdb");
                  // Items are appended, and relatedList is not cleared here; two empty strings
                  // fill slots that are not read from the reply.
                  VideoItem relatedItem = new VideoItem(relatedId, title1, "", "", relatedThumbnail, mainActivity.requestKind, year1, imdb1);
                  mainActivity.relatedList.add(relatedItem);
                } catch (Exception e5) {
                  e5.printStackTrace();
                }
              }
              // A single notify after the loop covers all added items, and it still runs when
              // every item was skipped.
              mainActivity.relatedAdapter.notifyDataSetChanged();
            }
          } catch (Exception e9) {
            e9.printStackTrace();
          }
        }

        if (casts == null) {
          casts = "";
        }
        // Over 3 characters means the array may have entries, and "[]" hides the cast row. Unlike
        // the related section, a parse failure here has no local catch, so it also abandons
        // collection and new_part.
        if (casts.length() > 3) {
          JSONArray castsArray = new JSONArray(casts);
          int count = castsArray.length();
          if (count > 0) {
            String castId = "";
            String castName = "";
            String castPic = "";
            String actionUser = "";
            for (int i = 0; i < count; i++) {
              // Here getJSONObject is inside the try, so a bad element skips only itself.
              try {
                JSONObject castObj = castsArray.getJSONObject(i);
                castId = castObj.getString("id");
                castName = castObj.getString("name");
                castPic = castObj.getString("pic_url");
                actionUser = castObj.getString("action_user");
                // Every cast entry is tagged with the fixed kind "cast".
                CastItem castItem = new CastItem(castId, castName, castPic, "cast", actionUser);
                mainActivity.castList.add(castItem);
              } catch (Exception e15) {
                e15.printStackTrace();
              }
            }
            mainActivity.castAdapter.notifyDataSetChanged();
          }
          // Shown whenever the text is long enough, even if the array turned out to be empty.
          mainActivity.castRecycler.setVisibility(0);
          mainActivity.castsListLayout.setVisibility(0);
        } else {
          mainActivity.castRecycler.setVisibility(8);
          mainActivity.castsListLayout.setVisibility(8);
        }

        // The collection row is made visible before parsing, so it stays visible if the parse
        // fails and is caught below.
        if (collection.length() > 10) {
          mainActivity.collectionLayout.setVisibility(0);
          try {
            JSONArray collectionArray = new JSONArray(collection);
            int length = collectionArray.length();
            if (length > 0) {

              String relatedId = "";
              String title1 = "";
              String relatedThumbnail = "";
              String imdb1 = "";
              String year1 = "";

              for (int i = 0; i < length; i++) {
                JSONObject collectionObj = collectionArray.getJSONObject(i);
                try {
                  relatedId = collectionObj.getString("videos_id");
                  title1 = collectionObj.getString("title");
                  relatedThumbnail = collectionObj.getString("thumbnail_url");
                  year1 = collectionObj.getString("year");
                  imdb1 = collectionObj.getString("imdb");
                  VideoItem collectionVideoItem = new VideoItem(relatedId, title1, "", "", relatedThumbnail, mainActivity.requestKind, year1, imdb1);
                  mainActivity.collectionList.add(collectionVideoItem);
                } catch (Exception e3) {
                  e3.printStackTrace();
                }
              }
              mainActivity.collectionAdapter.notifyDataSetChanged();
            }
          } catch (Exception e4) {
            e4.printStackTrace();
          }
        }

        // A one-element array carries chi_pishadd into the button listener.
        String[] chiPishAdd = new String[1];
        // new_part is parsed last and has no local catch. An empty array or a missing key lands in
        // the outer catch after the rest of the screen is already filled.
        JSONArray newPartArray = new JSONArray(suggestMovie);
        JSONObject suggestObj = newPartArray.getJSONObject(0);
        String msgGavanin = suggestObj.getString("msg_gavanin");
        String chiPish = suggestObj.getString("chi_pish");
        chiPishAdd[0] = suggestObj.getString("chi_pishadd");
        String chiPishAddTitle = suggestObj.getString("chi_pishadd_title");
        String chiPishAddLogin = suggestObj.getString("chi_pishadd_login");
        mainActivity.gavaninText.setText(msgGavanin);
        // The night mode flag is added as an extra query parameter with "&"; for example
        // "page?id=5" becomes "page?id=5&nightmode=1".
        String webUrl = chiPish + "&nightmode=" + AppConfig.nightMode;
        // The same three AppConfig header values go to the WebView load and to the suggest button
        // listener.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-Mobile", AppConfig.mobileHeader);
        headers.put("X-Token", AppConfig.tokenHeader);
        headers.put("X-Login", AppConfig.loginHeader);
        mainActivity.suggestButton.setText(chiPishAddTitle);
        mainActivity.suggestButton.setOnClickListener(new ViewClickListener(this, chiPishAdd, chiPishAddLogin, headers));
        if (webUrl.length() > 0) {
          // JavaScript is enabled before loadUrl, so the page's scripts run on the first load.
          mainActivity.trailerWebView.getSettings().setJavaScriptEnabled(true);
          mainActivity.trailerWebView.loadUrl(webUrl, headers);
          mainActivity.moreButton.setOnClickListener(new ToggleClickListener(7, this));
        }
      } else {
        // The server's msg is shown for a failure state; a missing msg key lands in the outer
        // catch.
        String errorMsg = jSONObject.getString("msg");
        AppUtils.showNonEmptyMessage(context, mainActivity.trailerLayout, errorMsg);
      }
    } catch (Exception e21) {
      e21.printStackTrace();
      // A bad reply is shown as an error, as a failed request is, and the progress bar stops.
      Toast.makeText(context, context.getResources().getString(R.string.ErrorMsg), Toast.LENGTH_LONG).show();
      mainActivity.progressBar.setVisibility(8);
    }
  }
}
