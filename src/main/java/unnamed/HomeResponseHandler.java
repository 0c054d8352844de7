/*
 * Handles both outcomes of the home screen request and fills the fragment passed in. On failure it
 * logs what Volley reports and shows a disconnect popup. On success it parses one JSON object and,
 * only when "state_all" is "T", reads fields that each hold JSON array text. It then fills
 * sections in a fixed order: ad, genres, countries, mazamin, casts, social ids, home message,
 * updated series, new movies, vige, category banners, nostalgy, collections and new series. A bad
 * entry inside a list is skipped, but a failing section returns and leaves every later section
 * untouched.
 */
package unnamed;

import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;
import com.android.volley.VolleyError;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Both the success and the error callback of the same request, so both paths share the fragment
 * and context given here.
 */
public final class HomeResponseHandler implements ResponseListener, ErrorCallback {
    /**
     * Every update lands on this fragment: its lists, adapters and views are used directly, so
     * they must be set up before a response arrives.
     */
    public final VitrinFragment homeFragment;
    /**
     * Used to inflate the popup, read string resources and wire the social links.
     */
    public final Context context;

    public HomeResponseHandler(VitrinFragment homeFragment, Context context) {
        this.homeFragment = homeFragment;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("kfdjfkls", String.valueOf(error));
        Log.d("sdofispdofidsf", "error vitrin : " + error.getMessage());

        // Volley only fills networkResponse when the server answered; on a timeout or with no
        // connection it is null, so the status code and body are logged only when it exists.
        if (error.networkResponse != null) {
            Log.e("sdofispdofidsf", "Status Code: " + error.networkResponse.statusCode);
            // The body bytes are turned into text with the platform default charset.
            Log.e("sdofispdofidsf", "Response Data: " + new String(error.networkResponse.data));
        } else {
            Log.e("sdofispdofidsf", "NetworkResponse is null");
        }

        // The popup is shown over the fragment's genre button view; showAtLocation takes that view
        // for its window.
        RelativeLayout myLayout = homeFragment.btnGenreF;
        // Any failure while building or showing the popup is only printed, so the error callback
        // does not throw.
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.popup_show_disconnect, null, false);
            // The last argument makes the popup focusable, so it takes input while it is shown.
            PopupWindow pw = new PopupWindow(layout, -1, -1, true);

            pw.update();
            Button btnOK = layout.findViewById(R.id.PopupShowDisConnect_BtnOk);
            Button No = layout.findViewById(R.id.PopupShowDisConnect_BtnNo);

            // OK gets the fragment and popup with 1 through ActionClickListener2; No hands the
            // popup to DismissClickListener with 25.
            btnOK.setOnClickListener(new ActionClickListener2(homeFragment, pw, 1));
            No.setOnClickListener(new DismissClickListener(pw, 25));

            pw.showAtLocation(myLayout, 17, 0, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponse(String response) {
        // Invalid JSON or a missing top-level key throws to the outermost catch, and then no
        // section runs.
        try {
            // Re-decode the response text as UTF-8
            String data = new String(response.getBytes("ISO-8859-1"), "UTF-8");
            // Taking the ISO-8859-1 bytes back yields the raw bytes when the text was decoded one
            // byte per character, so multi-byte UTF-8 characters read correctly before they are
            // logged and parsed.
            Log.d("sdofispdofidsf", "Data vitrin : " + data);

            JSONObject jsonObject = new JSONObject(data);
            // getString throws on a missing key, so the response must carry "state_all" and, when
            // it is "T", every key read below.
            String state_all = jsonObject.getString("state_all");
            // Only the exact string "T" counts as success; any other value shows the server's
            // message instead.
            if (state_all.equals("T")) {
                // Each of these values is JSON array text that is parsed in its own section below,
                // so a bad value fails only its section and the ones after it.
                String country = jsonObject.getString("country");
                String genre = jsonObject.getString("genre");
                String ads = jsonObject.getString("ads");
                String banner_cnt = jsonObject.getString("banner_cnt");
                String casts = jsonObject.getString("casts");
                String sosial_ids = jsonObject.getString("sosial_ids");
                String home_msg = jsonObject.getString("home_msg");
                String updated_serie = jsonObject.getString("updated_serie");
                String newmovie = jsonObject.getString("NewMovie");
                String newserie = jsonObject.getString("NewSerie");
                String nostalgy = jsonObject.getString("Nostalgy");
                String vige = jsonObject.getString("vige");
                String collection = jsonObject.getString("Collection");
                String mazamin = jsonObject.getString("mazamin");
                // The two year values are kept on the fragment and later joined into the captions
                // of the new movie and new series rows.
                homeFragment.pendingQuery = jsonObject.getString("NewMovieAndSerieYear");
                homeFragment.pendingTitle = jsonObject.getString("NewMovieAndSerieYearFrom");
                // The value is not kept, so its only effect is that a missing key stops the whole
                // response.
                jsonObject.getString("telegram_channel");
                String VoiteGiry = jsonObject.getString("VoiteGiry");
                homeFragment.countryItm_txt = jsonObject.getString("noskheha");
                homeFragment.newsItm_txt = jsonObject.getString("tlg_ch_url");
                JsonUtils.handleResponse(jsonObject);

                try {
                    // The first ad only needs "state" to be "T"; its picture, link and text are
                    // then applied one by one.
                    JSONArray mainArray = new JSONArray(ads);
                    JSONObject jsonObject2;

                    // Only the first ad is used. An empty array (no ad configured) leaves the ad
                    // layout as it is, and the later sections still run.
                    if (mainArray.length() > 0) {
                    jsonObject2 = mainArray.getJSONObject(0);

                    String state = jsonObject2.getString("state");
                    String banner_url = jsonObject2.getString("pic_url");
                    String banner_link = jsonObject2.getString("link_url");
                    String banner_text = jsonObject2.getString("text");


                    // Any state other than "T" hides the whole ad layout.
                    if (state.equals("T")) {


                        // An empty picture URL hides just the image view; otherwise Picasso loads
                        // it, and fit() scales it to the view's size.
                        if (banner_url.equals("")) {
                            homeFragment.adsImg.setVisibility(View.GONE);
                        } else {
                            RequestCreator image_request = Picasso.get().load(banner_url);
                            image_request.fit();
                            image_request.into(homeFragment.adsImg);
                        }

                        // An empty text hides the text view while the rest of the ad still shows.
                        if (banner_text.equals("")) {
                            homeFragment.adsTxt.setVisibility(View.GONE);
                        } else {
                            homeFragment.adsTxt.setText(banner_text);
                        }

                        // An empty link leaves the ad layout without a click listener set here.
                        if (!banner_link.equals("")) {
                            // ActionClickListener2 gets this handler and the link with 0, while
                            // the error popup passes the fragment with 1.
                            homeFragment.adsLay.setOnClickListener(new ActionClickListener2(this, banner_link, 0));
                        }

                        // The layout is made visible only after its parts are set.
                        homeFragment.adsLay.setVisibility(View.VISIBLE);
                    } else {
                        homeFragment.adsLay.setVisibility(View.GONE);
                    }
                    }


                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Returning here skips genres and every later section.
                    return;
                }
                try {
                    // Each genre becomes a FilterItem tagged "genre", and the adapter is notified
                    // once after the loop.
                    JSONArray mainArray = new JSONArray(genre);
                    int count = mainArray.length();
                    String genreid = "";
                    String name = "";

                    try {
                        // An empty array adds nothing and skips the notify call.
                        if (count > 0) {
                            for (int i = 0; i < count; i++) {
                                JSONObject jsonObject2;
                                try {
                                    jsonObject2 = mainArray.getJSONObject(i);

                                    genreid = jsonObject2.getString("genre_id");
                                    name = jsonObject2.getString("name");
                                    // Added only when the entry was read, so a malformed entry is
                                    // skipped.
                                    homeFragment.genreItems.add(new FilterItem(genreid, name, "genre"));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            homeFragment.genreAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // This section follows the genre pattern, with "country_id" as the id and the
                    // tag "country".
                    JSONArray mainArray = new JSONArray(country);
                    int count = mainArray.length();
                    String genre_id = "";
                    String name = "";
                    try {

                        int row = count;
                        if (row > 0) {
                            for (int i = 0; i < row; i++) {
                                JSONObject jsonObject2;
                                try {
                                    jsonObject2 = mainArray.getJSONObject(i);

                                    genre_id = jsonObject2.getString("country_id");
                                    name = jsonObject2.getString("name");
                                    // As with genres, a malformed entry is skipped.
                                    homeFragment.countryItems.add(new FilterItem(genre_id, name, "country"));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            homeFragment.countryAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // Only the title of each mazamin entry is kept, wrapped in a GenreItem.
                    JSONArray mainArray = new JSONArray(mazamin);
                    int count = mainArray.length();
                    String title = "";
                    try {

                        if (count > 0) {
                            for (int i = 0; i < count; i++) {
                                JSONObject jsonObject2;
                                try {
                                    jsonObject2 = mainArray.getJSONObject(i);

                                    // A missing "id" throws here, so the entry is skipped.
                                    jsonObject2.getString("id");
                                    title = jsonObject2.getString("title");
                                    homeFragment.mazaminItems.add(new GenreItem(title));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            homeFragment.adapterMazamin.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // A cast entry needs all four keys, and it becomes a CastItem tagged "cast".
                    JSONArray mainArray = new JSONArray(casts);
                    String id = "";
                    String name = "";
                    String pic_url = "";
                    String action_user = "";
                    int row = mainArray.length();
                    try {

                        JSONObject jsonObject2;
                        if (row > 0) {
                            for (int i = 0; i < row; i++) {

                                try {
                                    jsonObject2 = mainArray.getJSONObject(i);

                                    id = jsonObject2.getString("id");
                                    name = jsonObject2.getString("name");
                                    pic_url = jsonObject2.getString("pic_url");
                                    action_user = jsonObject2.getString("action_user");
                                    // A malformed cast entry is skipped.
                                    homeFragment.castItems.add(new CastItem(id, name, pic_url, "cast", action_user));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            homeFragment.castAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    JSONArray mainArray = new JSONArray(sosial_ids);
                    JSONObject jsonObject2;

                    // Only the first element is read. An empty array leaves the social links as
                    // they are, and the later sections still run.
                    if (mainArray.length() > 0) {
                    jsonObject2 = mainArray.getJSONObject(0);

                    // AppConfig is assigned through its class name, so these are static values
                    // that code outside this fragment can read.
                    AppConfig.telegramId = jsonObject2.getString("tlg_id");
                    AppConfig.instagramId = jsonObject2.getString("insta_id");
                    AppConfig.instagramId = jsonObject2.getString("insta_id");
                    AppConfig.shareLink = jsonObject2.getString("share_link");

                    // The click listeners are wired only after the three values have been stored.
                    activity_main.setSocialClickListeners(context);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // This section has no length check, unlike the ad and social sections: an
                    // empty array throws at getJSONObject(0), and the return below skips every
                    // later section.
                    JSONArray mainArray = new JSONArray(home_msg);
                    JSONObject jsonObject2;

                    jsonObject2 = mainArray.getJSONObject(0);

                    AppConfig.tdst = jsonObject2.getString("tdst");
                    AppConfig.titleTdst = jsonObject2.getString("TitleTdst");
                    AppConfig.msgStateble = jsonObject2.getString("MsgStateble");
                    // The fragment's message views are refreshed only after all three AppConfig
                    // fields are set.
                    homeFragment.updateMessageViews();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }

                try {
                    if (VoiteGiry == null) {
                        VoiteGiry = "";
                    }

                    // The login button is shown only for "T"; any other value hides it.
                    if (VoiteGiry.equals("T")) {
                        homeFragment.btnLoginF.setVisibility(View.VISIBLE);
                    } else {
                        homeFragment.btnLoginF.setVisibility(View.GONE);
                    }


                    // Updated series entries become VideoItems of type "serie", with empty strings
                    // as the third and fourth arguments.
                    JSONArray mainArray = new JSONArray(updated_serie);
                    int row = mainArray.length();
                    JSONObject jsonObject2;
                    try {
                        if (row > 0) {
                            for (int i = 0; i < row; i++) {
                                try {
                                    // As in the genre and cast loops, a malformed entry is skipped.
                                    jsonObject2 = mainArray.getJSONObject(i);
                                    String id = jsonObject2.getString("videos_id");
                                    String title = jsonObject2.getString("title");
                                    String image_url = jsonObject2.getString("thumbnail_url");
                                    String year = jsonObject2.getString("year");
                                    String imdb_rate_def = jsonObject2.getString("imdb");
                                    homeFragment.updatedSerieItems.add(new VideoItem(id, title, "", "", image_url, "serie", year, imdb_rate_def));
                                    // In this loop, as in the later video loops, the adapter is
                                    // notified after each added entry rather than once after the
                                    // loop.
                                    homeFragment.updatedSerieAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    JSONArray mainArray = new JSONArray(newmovie);
                    int row = mainArray.length();
                    try {
                        if (row > 0) {
                            JSONObject jsonObject2;
                            for (int i = 0; i < row; i++) {
                                try {
                                    jsonObject2 = mainArray.getJSONObject(i);
                                    String id = jsonObject2.getString("videos_id");
                                    String title = jsonObject2.getString("title");
                                    String image_url = jsonObject2.getString("thumbnail_url");
                                    String year = jsonObject2.getString("year");
                                    String imdb_rate_def = jsonObject2.getString("imdb");
                                    // New movies get the type "movie"; otherwise each entry is
                                    // read as in the series loop above.
                                    homeFragment.newMovieItems.add(new VideoItem(id, title, "", "", image_url, "movie", year, imdb_rate_def));
                                    homeFragment.newMovieAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                        if (homeFragment.pendingQuery != null) {
                            // Each caption is the resource text, a space, pendingTitle, the
                            // separator " و " and pendingQuery. For example, "2015" and "2020"
                            // give Txt14's text followed by " 2015 و 2020".
                            String txt_more_new = context.getResources().getString(R.string.Txt14);
                            String txt_more_serie = context.getResources().getString(R.string.Txt13);
                            txt_more_new = txt_more_new + " " + homeFragment.pendingTitle + " و " + homeFragment.pendingQuery;
                            txt_more_serie = txt_more_serie + " " + homeFragment.pendingTitle + " و " + homeFragment.pendingQuery;
                            homeFragment.txtMoreNewMovie.setText(txt_more_new);
                            homeFragment.txtMoreNewSerie.setText(txt_more_serie);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // Vige entries are added with an empty type string, unlike the series and
                    // movie rows.
                    JSONArray mainArray = new JSONArray(vige);
                    int row = mainArray.length();
                    try {
                        if (row > 0) {
                            for (int i = 0; i < row; i++) {
                                try {
                                    JSONObject jsonObject2 = mainArray.getJSONObject(i);
                                    String id = jsonObject2.getString("videos_id");
                                    String title = jsonObject2.getString("title");
                                    String image_url = jsonObject2.getString("thumbnail_url");
                                    String year = jsonObject2.getString("year");
                                    String imdb_rate_def = jsonObject2.getString("imdb");
                                    homeFragment.vigeItems.add(new VideoItem(id, title, "", "", image_url, "", year, imdb_rate_def));
                                    homeFragment.vigeAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // Only the first element is read, and with no length check an empty array
                    // throws and skips the remaining sections; it carries three slots, each with a
                    // picture, a category and a title.
                    JSONArray mainArray = new JSONArray(banner_cnt);
                    JSONObject jsonObject2;
                    jsonObject2 = mainArray.getJSONObject(0);
                    String pic1 = jsonObject2.getString("pic1");
                    String cat1 = jsonObject2.getString("cat1");
                    String cat1Title = jsonObject2.getString("title1");
                    String pic2 = jsonObject2.getString("pic2");
                    String cat2 = jsonObject2.getString("cat2");
                    String cat2Title = jsonObject2.getString("title2");
                    String pic3 = jsonObject2.getString("pic3");
                    String cat3 = jsonObject2.getString("cat3");
                    String cat3Title = jsonObject2.getString("title3");

                    try {
                        // A picture value of 10 characters or fewer, such as an empty one, hides
                        // the slot's image. A longer value is loaded, fitted, transformed with
                        // ImageTransformation(1) and given a click listener.
                        if (pic1.length() > 10) {
                            RequestCreator imageRequest = Picasso.get().load(pic1);
                            imageRequest.fit();
                            imageRequest.transform(new ImageTransformation(1));
                            imageRequest.into(homeFragment.img1);
                            // Each slot's listener gets its category, its title and its slot index
                            // 0, 1 or 2.
                            homeFragment.img1.setOnClickListener(new CategoryClickListener(this, cat1, cat1Title, 0));
                        } else {
                            homeFragment.img1.setVisibility(View.GONE);
                        }
                        if (pic2.length() > 10) {
                            RequestCreator imageRequest2 = Picasso.get().load(pic2);
                            imageRequest2.fit();
                            imageRequest2.transform(new ImageTransformation(1));
                            imageRequest2.into(homeFragment.img2);

                            homeFragment.img2.setOnClickListener(new CategoryClickListener(this, cat2, cat2Title, 1));

                        } else {
                            homeFragment.img2.setVisibility(View.GONE);
                        }
                        if (pic3.length() > 10) {
                            RequestCreator imageRequest3 = Picasso.get().load(pic3);
                            imageRequest3.fit();
                            imageRequest3.transform(new ImageTransformation(1));
                            imageRequest3.into(homeFragment.img3);
                            homeFragment.img3.setOnClickListener(new CategoryClickListener(this, cat3, cat3Title, 2));
                        } else {
                            homeFragment.img3.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // Nostalgy entries, like vige entries, carry an empty type string.
                    JSONArray mainArray = new JSONArray(nostalgy);
                    int row = mainArray.length();
                    try {
                        if (row > 0) {
                            for (int i = 0; i < row; i++) {
                                try {
                                    JSONObject jsonObject2 = mainArray.getJSONObject(i);
                                    String id = jsonObject2.getString("videos_id");
                                    String title = jsonObject2.getString("title");
                                    String image_url = jsonObject2.getString("thumbnail_url");
                                    String year = jsonObject2.getString("year");
                                    String imdb_rate_def = jsonObject2.getString("imdb");
                                    homeFragment.nostalgiaItems.add(new VideoItem(id, title, "", "", image_url, "", year, imdb_rate_def));
                                    homeFragment.nostalgiaAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // Collections use "id" rather than "videos_id", and each entry keeps only its
                    // id, title and thumbnail in a CollectionItem.
                    JSONArray mainArray = new JSONArray(collection);
                    int row = mainArray.length();
                    try {
                        if (row > 0) {
                            for (int i = 0; i < row; i++) {
                                try {
                                    JSONObject jsonObject2 = mainArray.getJSONObject(i);
                                    String id = jsonObject2.getString("id");
                                    String title = jsonObject2.getString("title");
                                    String image = jsonObject2.getString("thumbnail_url");
                                    homeFragment.collectionItems.add(new CollectionItem(id, title, image));
                                    homeFragment.collectionAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    // The catches of this section, the last one, only print and do not return,
                    // since no section runs after it.
                    JSONArray mainArray = new JSONArray(newserie);
                    int row = mainArray.length();
                    try {

                        if (row > 0) {
                            for (int i = 0; i < row; i++) {
                                JSONObject jsonObject2;
                                try {
                                    jsonObject2 = mainArray.getJSONObject(i);
                                    String id = jsonObject2.getString("videos_id");
                                    String title = jsonObject2.getString("title");
                                    String image_url = jsonObject2.getString("thumbnail_url");
                                    String year = jsonObject2.getString("year");
                                    String imbd_rate = jsonObject2.getString("imdb");
                                    // New series get the type "serie", like the updated series
                                    // row.
                                    homeFragment.newSerieItems.add(new VideoItem(id, title, "", "", image_url, "serie", year, imbd_rate));
                                    homeFragment.newSerieAdapter.notifyDataSetChanged();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // A response whose state is not "T" must carry "msg"; the message goes to
                // AppUtils.showNonEmptyMessage together with the genre button view.
                String msg = jsonObject.getString("msg");
                AppUtils.showNonEmptyMessage(this.context, this.homeFragment.btnGenreF, msg);
            }
        } catch (Exception ex) {
            // Failures not caught by a section, such as a missing top-level key, end up here and
            // are only printed.
            ex.printStackTrace();
        }
    }
}
