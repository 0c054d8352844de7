/*
 * Turns a tap on one of VitrinFragment's menu views into navigation. The integer action fixed at
 * construction picks a branch in onClick, and that branch either starts an activity through the
 * fragment, with extras such as toolbar title, genre, type, year range and sort, or opens a link
 * through AppUtils.openUri. Several branches read text fields held by the fragment (genre,
 * country, news and the pending pair) and write empty strings back over nulls, so that fragment
 * state is shared with this listener and changed by it. One branch instead queues a network
 * request whose listeners receive the fragment, the context and a progress dialog.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brademex.madp2.Acts.activity_casts_list;
import com.brademex.madp2.Acts.activity_collection_list;
import com.brademex.madp2.Acts.activity_filters;
import com.brademex.madp2.Acts.activity_get_free_acc;
import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.Acts.activity_main;
import com.brademex.madp2.Acts.activity_search_cast;
import com.brademex.madp2.R;

/**
 * Click listener shared by the fragment's views; {@code action} selects
 * which screen or link is opened on tap.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * Set once per listener. Values 0 to 15 have their own branches, and any other value falls
     * through to the default genre filter.
     */
    public final int action;
    /**
     * Supplies the context, resources and startActivity for every branch, and holds the texts read
     * and reset here. It must be attached, since getContext() is dereferenced without a check.
     */
    public final VitrinFragment fragment;

    /**
     * One fragment can back many listeners, each with its own action value.
     */
    public MenuClickListener(VitrinFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * The tapped view is not used; the outcome depends only on action and on the fragment's fields
     * at the moment of the tap.
     */
    @Override
    public void onClick(View view) {
        // The default label is written first but runs only when no case matches. For example,
        // action 16 or -1 opens the filter screen with genre "881".
        switch (action) {
            default:
                String genre1 = fragment.getContext().getResources().getString(R.string.Txt35);
                Intent dubintent1 = new Intent(fragment.getContext(), activity_filters.class);
                dubintent1.putExtra("toolbar_title", genre1);
                dubintent1.putExtra("genre", "881");
                dubintent1.putExtra("sort", "NewMovie");
                fragment.startActivity(dubintent1);
                break;
            // Opens the same filter screen as the default branch, differing only in the title
            // resource and the genre id.
            case 0:
                String genre2 = fragment.getContext().getResources().getString(R.string.Txt360);
                Intent dubintent2 = new Intent(fragment.getContext(), activity_filters.class);
                dubintent2.putExtra("toolbar_title", genre2);
                dubintent2.putExtra("genre", "851");
                dubintent2.putExtra("sort", "NewMovie");
                fragment.startActivity(dubintent2);
                break;
            case 1:
                Intent colrec = new Intent(fragment.getContext(), activity_collection_list.class);
                fragment.startActivity(colrec);
                break;
            case 2:
                // A null genre text is replaced by the empty literal on the fragment itself, so it
                // takes the request branch below, and later taps see the same empty value.
                if (fragment.genreItm_txt == null) {
                    fragment.genreItm_txt = "";
                }
                if (fragment.genreItm_txt == "") {
                    Context GenrecontextAPI = fragment.getContext();


                    // While a VPN is active, this tap shows no dialog and sends no request.
                    if (!AppUtils.isVpnActive()) {
                        // The dialog is shown before queueing and is passed to both listeners.
                        // Being cancelable, it can be dismissed with the back button.
                        final ProgressDialog loadingGenreTMDB = new ProgressDialog(GenrecontextAPI);
                        loadingGenreTMDB.setMessage("لطفا شکیبا باشید!");
                        loadingGenreTMDB.setCancelable(true);
                        loadingGenreTMDB.show();


                        String GenreTmdbURL = null;
                        try {
                            GenreTmdbURL = activity_main.apiBaseUrl + "mazamin";

                            // The request is added to the queue from VolleyHelper, so onClick
                            // returns at once. Any result reaches the fragment only through the
                            // two listeners built here.
                            VolleyHelper.getRequestQueue(GenrecontextAPI)
                                    .add(new SessionParamsRequest
                                            (1,
                                                    GenreTmdbURL,
                                                    new LoginResponseListener(
                                                            fragment,
                                                            GenrecontextAPI,
                                                            loadingGenreTMDB,
                                                            24
                                                    ),
                                                    new ErrorListener(
                                                            fragment
                                                            ,
                                                            loadingGenreTMDB,
                                                            26,
                                                            false
                                                    ),
                                                    19
                                            ));
                        } catch (Exception e) {
                            // A failure while building or queueing the request is only logged, and
                            // the tap has no further effect.
                            e.printStackTrace();
                        }


                    }
                } else if (fragment.genreItm_txt != "") {
                    // When genre text is already set, the fragment shows its popup directly and no
                    // request is made.
                    fragment.showGenrePopup();
                }
                break;
            case 3:
                Intent castsList = new Intent(fragment.getContext(), activity_casts_list.class);
                castsList.putExtra("title", "لیست بازیگران و هنرپیشگان");
                castsList.putExtra("Cast_type", "cast");
                fragment.startActivity(castsList);
                break;
            case 4:
                // The intent carries no extras, so the filter screen starts with its own defaults.
                // Case 11 builds the same intent.
                Intent search = new Intent(fragment.getContext(), activity_filters.class);
                fragment.startActivity(search);
                break;
            case 5:
                // Builds the same intent as case 10.
                Intent search6 = new Intent(fragment.getContext(), activity_filters.class);
                search6.putExtra("RefrensFor", "SearchFilm");
                search6.putExtra("toolbar_title", "جستجوی فیلم و سریال");
                fragment.startActivity(search6);
                break;
            case 6:
                Intent searchCast = new Intent(fragment.getContext(), activity_search_cast.class);
                fragment.startActivity(searchCast);
                break;
            case 7:
                // The free-account button: the server's link when it sends one, else the
                // free-account (votes) screen.
                String canturl = fragment.countryItm_txt;
                // A null link is stored back as empty, so this tap and later ones take the
                // fallback branch.
                if (canturl == null) {
                    fragment.countryItm_txt = "";
                    canturl = "";
                }

                // Non-empty text is opened exactly as stored; empty text falls back to the
                // free-account screen.
                if (!canturl.equals("")) {
                    AppUtils.openUri(fragment.getContext(), fragment.countryItm_txt);
                } else {
                    fragment.startActivity(new Intent(fragment.getContext(), activity_get_free_acc.class));
                }

                break;
            case 8:
                String nwurl = fragment.newsItm_txt;
                // Applies the same null-to-empty reset as case 7, this time to the news text.
                if (nwurl == null) {
                    fragment.newsItm_txt = "";
                    nwurl = "";
                }

                if (!nwurl.equals("")) {
                    AppUtils.openUri(fragment.getContext(), fragment.newsItm_txt);
                } else {
                    // Even the fallback opens a link, taken from the Txt367 string resource rather
                    // than a screen.
                    AppUtils.openUri(fragment.getContext(), fragment.getResources().getString(R.string.Txt367));
                }

                break;
            case 9:
                // Opens the fixed contact link from AppConfig without touching any fragment state.
                AppUtils.openUri(fragment.getContext(), AppConfig.contactUrl);

                break;
            case 10:
                Intent search3 = new Intent(fragment.getContext(), activity_filters.class);
                search3.putExtra("RefrensFor", "SearchFilm");
                search3.putExtra("toolbar_title", "جستجوی فیلم و سریال");
                fragment.startActivity(search3);
                break;
            case 11:
                Intent searchoptlist = new Intent(fragment.getContext(), activity_filters.class);

                fragment.startActivity(searchoptlist);
                break;
            case 12:
                Intent last = new Intent(fragment.getContext(), activity_last_movie_view.class);
                fragment.startActivity(last);
                break;
            case 13:
                // Both pending texts are reset to empty on the fragment, so the title built below
                // never contains the word null.
                if (fragment.pendingQuery == null) {
                    fragment.pendingQuery = "";
                }
                if (fragment.pendingTitle == null) {
                    fragment.pendingTitle = "";
                }
                // Only pendingQuery gates the search, so an empty pendingTitle still proceeds.
                // With title A and query B, the toolbar reads Txt14, a space, A, " و ", B, and the
                // extras carry year=A, yearto=B and type movie.
                if (!fragment.pendingQuery.equals("")) {
                    String movie2 = fragment.getResources().getString(R.string.Txt14) + " " + fragment.pendingTitle + " و " + fragment.pendingQuery;
                    Intent searchoptmovie = new Intent(fragment.getContext(), activity_filters.class);
                    searchoptmovie.putExtra("toolbar_title", movie2);

                    searchoptmovie.putExtra("type", "movie");
                    searchoptmovie.putExtra("year", fragment.pendingTitle);
                    searchoptmovie.putExtra("yearto", fragment.pendingQuery);
                    searchoptmovie.putExtra("sort", "NewMovie");
                    fragment.startActivity(searchoptmovie);
                }
                break;
            case 14:
                // Mirrors case 13 with type serie and the Txt13 prefix. An empty pendingQuery
                // makes the tap do nothing.
                if (fragment.pendingQuery == null) {
                    fragment.pendingQuery = "";
                }
                if (fragment.pendingTitle == null) {
                    fragment.pendingTitle = "";
                }
                if (!fragment.pendingQuery.equals("")) {
                    String serie2 = fragment.getResources().getString(R.string.Txt13) + " " + fragment.pendingTitle + " و " + fragment.pendingQuery;
                    Intent searchoptserie = new Intent(fragment.getContext(), activity_filters.class);
                    searchoptserie.putExtra("toolbar_title", serie2);
                    searchoptserie.putExtra("type", "serie");
                    searchoptserie.putExtra("year", fragment.pendingTitle);
                    searchoptserie.putExtra("yearto", fragment.pendingQuery);
                    searchoptserie.putExtra("sort", "NewMovie");
                    fragment.startActivity(searchoptserie);

                }
                break;
            case 15:
                fragment.getResources().getString(R.string.Txt13);
                // Lists series sorted by LastUpdatedSerie under the Txt8 title, independent of any
                // fragment text.
                String seri = fragment.getContext().getResources().getString(R.string.Txt8);
                Intent searchoptseries = new Intent(fragment.getContext(), activity_filters.class);
                searchoptseries.putExtra("toolbar_title", seri);
                searchoptseries.putExtra("type", "serie");
                searchoptseries.putExtra("sort", "LastUpdatedSerie");
                fragment.startActivity(searchoptseries);

                break;
        }
    }
}
