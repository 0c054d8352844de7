/*
 * Turns one screen's or task's state into a map of form fields for a network request. The
 * constructor stores a type and a source object, and formFields() switches on the type, casts the
 * source, and combines the source's fields with shared AppConfig values and fixed strings. Each
 * call builds a new HashMap, so any change to the source or to AppConfig between calls shows up in
 * the next map.
 */
package unnamed;

import com.android.volley.Response;
import com.brademex.madp2.Acts.activity_casts;
import com.brademex.madp2.Acts.activity_casts_list;
import com.brademex.madp2.Acts.activity_category_country;
import com.brademex.madp2.Acts.activity_detials_video;
import com.brademex.madp2.Acts.activity_last_movie_view;
import com.brademex.madp2.Acts.activity_my_comments;
import com.brademex.madp2.Acts.activity_off_filtershekan;
import com.brademex.madp2.Acts.activity_search_cast;
import com.brademex.madp2.Acts.activity_show_collection_movies;
import com.brademex.madp2.Acts.activity_splash;
import com.brademex.madp2.Acts.activity_tikets;

import java.util.HashMap;

/**
 * Builds request parameters for several screens. The type value picks which parameter set formFields()
 * returns. The source object must be of the class that case casts to, or formFields() throws
 * ClassCastException.
 */
public final class ParamsRequest extends FormRequest {
    /**
     * Cases 0 to 14 each have their own field set; any other value, negatives included, selects
     * the playlist branch under default.
     */
    public final int type;
    /**
     * Read only through the cast in the matching case, and its fields are read when formFields()
     * runs, not when the request is built.
     */
    public final Object source;

    /**
     * The trailing int is the type, and obj is the source object that formFields() reads fields from.
     */
    public ParamsRequest(Object obj, String str, Response.Listener<String> responseListener, Response.ErrorListener errorListener3, int i) {
        // The fixed 1 and the URL string go to FormRequest along with both listeners.
        super(1, str, responseListener, errorListener3);
        this.type = i;
        this.source = obj;
    }

    @Override
    public final HashMap formFields() {
        int i = this.type;
        Object obj = this.source;
        // Most branches start with user_name, token and body from AppConfig, then add an, langueg,
        // u_s, s_n and a fixed apname; key spellings such as langueg, app_verion and countryes are
        // the names sent, so changing them changes the request.
        switch (i) {
            case 0:
                // HashMap accepts null values, so an unset source or AppConfig field is put as
                // null instead of failing here.
                HashMap hashMap = new HashMap();
                hashMap.put("user_name", AppConfig.userName);
                hashMap.put("token", AppConfig.token);
                hashMap.put("body", AppConfig.body);
                // The cast id goes out under cast_id, taken from the activity's categoryId field.
                activity_casts activity_castsVar = (activity_casts) obj;
                hashMap.put("cast_id", activity_castsVar.categoryId);
                hashMap.put("cast_type", activity_castsVar.castType);
                hashMap.put("an", AppConfig.an);
                hashMap.put("langueg", AppConfig.language);
                hashMap.put("u_s", AppConfig.us);
                hashMap.put("s_n", AppConfig.sn);
                hashMap.put("apname", "Brademex");
                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();
                hashMap2.put("user_name", AppConfig.userName);
                hashMap2.put("token", AppConfig.token);
                hashMap2.put("body", AppConfig.body);
                // Same as case 0 minus cast_id: only the cast type from the list screen is sent.
                hashMap2.put("cast_type", ((activity_casts_list) obj).castType);
                hashMap2.put("an", AppConfig.an);
                hashMap2.put("langueg", AppConfig.language);
                hashMap2.put("u_s", AppConfig.us);
                hashMap2.put("s_n", AppConfig.sn);
                hashMap2.put("apname", "Brademex");
                return hashMap2;
            case 2:
                HashMap hashMap3 = new HashMap();
                hashMap3.put("user_name", AppConfig.userName);
                hashMap3.put("token", AppConfig.token);
                hashMap3.put("body", AppConfig.body);
                activity_category_country activity_category_countryVar = (activity_category_country) obj;
                // The category id is sent as c, the filter text as select_dub and the media type
                // as is_movie, next to the two unselected lists from AppConfig.
                hashMap3.put("c", activity_category_countryVar.categoryId);
                hashMap3.put("select_dub", activity_category_countryVar.filterText);
                hashMap3.put("an", AppConfig.an);
                hashMap3.put("langueg", AppConfig.language);
                hashMap3.put("u_s", AppConfig.us);
                hashMap3.put("s_n", AppConfig.sn);
                hashMap3.put("is_movie", activity_category_countryVar.mediaType);
                hashMap3.put("apname", "Brademex");
                hashMap3.put("unselected_genres", AppConfig.unselectedGenres);
                hashMap3.put("unselected_countryes", AppConfig.unselectedCountries);
                return hashMap3;
            case 3:
                HashMap hashMap4 = new HashMap();
                hashMap4.put("user_name", AppConfig.userName);
                hashMap4.put("token", AppConfig.token);
                hashMap4.put("id", ((activity_detials_video) obj).videoId);
                hashMap4.put("body", AppConfig.body);
                hashMap4.put("an", AppConfig.an);
                hashMap4.put("langueg", AppConfig.language);
                hashMap4.put("u_s", AppConfig.us);
                hashMap4.put("s_n", AppConfig.sn);
                // Concatenating with an empty string turns isMobile into its text form, so a
                // boolean true would be sent as the text true.
                hashMap4.put("is_mobile", "" + AppConfig.isMobile);
                hashMap4.put("apname", "Brademex");
                return hashMap4;
            case 4:
                HashMap hashMap5 = new HashMap();
                hashMap5.put("user_name", AppConfig.userName);
                hashMap5.put("token", AppConfig.token);
                hashMap5.put("body", AppConfig.body);
                hashMap5.put("an", AppConfig.an);
                hashMap5.put("langueg", AppConfig.language);
                hashMap5.put("u_s", AppConfig.us);
                hashMap5.put("s_n", AppConfig.sn);
                // Here video_id comes from the activity's Result field.
                hashMap5.put("video_id", ((activity_last_movie_view) obj).Result);
                hashMap5.put("apname", "Brademex");
                return hashMap5;
            case 5:
                HashMap hashMap6 = new HashMap();
                hashMap6.put("user_name", AppConfig.userName);
                hashMap6.put("token", AppConfig.token);
                hashMap6.put("body", AppConfig.body);
                // Same shape as case 4, with video_id taken from the comments screen's Videoid
                // field.
                hashMap6.put("video_id", ((activity_my_comments) obj).Videoid);
                hashMap6.put("an", AppConfig.an);
                hashMap6.put("langueg", AppConfig.language);
                hashMap6.put("u_s", AppConfig.us);
                hashMap6.put("s_n", AppConfig.sn);
                hashMap6.put("apname", "Brademex");
                return hashMap6;
            case 6:
                HashMap hashMap7 = new HashMap();
                // This branch sends fixed literal strings for user_name, token and body instead of
                // AppConfig values, and it omits an, langueg, u_s, s_n and apname.
                hashMap7.put("user_name", "in");
                hashMap7.put("token", "dr");
                hashMap7.put("body", "De");
                activity_off_filtershekan activity_off_filtershekanVar = (activity_off_filtershekan) obj;
                // The device id and the version come from the activity, as android_id and
                // app_verion.
                hashMap7.put("android_id", activity_off_filtershekanVar.m_androidId);
                hashMap7.put("app_verion", activity_off_filtershekanVar.Version);
                return hashMap7;
            case 7:
                HashMap hashMap8 = new HashMap();
                hashMap8.put("user_name", AppConfig.userName);
                hashMap8.put("token", AppConfig.token);
                hashMap8.put("body", AppConfig.body);
                activity_search_cast activity_search_castVar = (activity_search_cast) obj;
                // The search query is sent as q, and the search type as cast_type.
                hashMap8.put("q", activity_search_castVar.query);
                hashMap8.put("an", AppConfig.an);
                hashMap8.put("langueg", AppConfig.language);
                hashMap8.put("u_s", AppConfig.us);
                hashMap8.put("s_n", AppConfig.sn);
                hashMap8.put("cast_type", activity_search_castVar.searchType);
                hashMap8.put("apname", "Brademex");
                return hashMap8;
            case 8:
                HashMap hashMap9 = new HashMap();
                // Every field comes from the task and none from AppConfig: subject is sent as tit,
                // text as des and ticketId as child_id.
                TicketSendTask ticketSendTask = (TicketSendTask) obj;
                hashMap9.put("user_name", ticketSendTask.userName);
                hashMap9.put("tit", ticketSendTask.subject);
                hashMap9.put("des", ticketSendTask.text);
                hashMap9.put("child_id", ticketSendTask.ticketId);
                return hashMap9;
            case 9:
                HashMap hashMap10 = new HashMap();
                hashMap10.put("user_name", AppConfig.userName);
                hashMap10.put("token", AppConfig.token);
                hashMap10.put("body", AppConfig.body);
                // The collection id is sent under video_id, the same key that the video cases use.
                hashMap10.put("video_id", ((activity_show_collection_movies) obj).collectionId);
                hashMap10.put("an", AppConfig.an);
                hashMap10.put("langueg", AppConfig.language);
                hashMap10.put("u_s", AppConfig.us);
                hashMap10.put("s_n", AppConfig.sn);
                hashMap10.put("apname", "Brademex");
                return hashMap10;
            case 10:
                HashMap hashMap11 = new HashMap();
                hashMap11.put("user_name", AppConfig.userName);
                // The id is read through the task's activity field, so that field must be set
                // before formFields() runs, or a NullPointerException follows.
                hashMap11.put("id", ((FetchTicketsTask) obj).activity.ticketId);
                return hashMap11;
            case 11:
                HashMap hashMap12 = new HashMap();
                activity_splash activity_splashVar = (activity_splash) obj;
                // Login values come from the splash activity itself rather than from AppConfig;
                // versionSp2 is sent as app_verion and version as version_sp.
                hashMap12.put("user_name", activity_splashVar.username);
                hashMap12.put("token", activity_splashVar.token);
                hashMap12.put("android_id", activity_splashVar.androidId);
                hashMap12.put("app_verion", activity_splashVar.versionSp2);
                hashMap12.put("version_sp", activity_splashVar.version);
                hashMap12.put("is_tv", activity_splashVar.isTv);
                hashMap12.put("apname", "Brademex");
                return hashMap12;
            case 12:
                HashMap hashMap13 = new HashMap();
                // Only one field is sent: the screen's sessionId, under the user_name key.
                hashMap13.put("user_name", ((activity_tikets) obj).sessionId);
                return hashMap13;
            case 13:
                HashMap hashMap14 = new HashMap();
                hashMap14.put("user_name", AppConfig.userName);
                hashMap14.put("token", AppConfig.token);
                hashMap14.put("body", AppConfig.body);
                // The category is fixed at 2 and is_movie at movie; only the current tab comes
                // from the fragment, sent as select_dub.
                hashMap14.put("c", "2");
                hashMap14.put("select_dub", ((CinemaFragment) obj).currentTab);
                hashMap14.put("an", AppConfig.an);
                hashMap14.put("langueg", AppConfig.language);
                hashMap14.put("u_s", AppConfig.us);
                hashMap14.put("s_n", AppConfig.sn);
                hashMap14.put("is_movie", "movie");
                hashMap14.put("apname", "Brademex");
                hashMap14.put("unselected_genres", AppConfig.unselectedGenres);
                hashMap14.put("unselected_countryes", AppConfig.unselectedCountries);
                return hashMap14;
            case 14:
                HashMap hashMap15 = new HashMap();
                hashMap15.put("user_name", AppConfig.userName);
                hashMap15.put("token", AppConfig.token);
                hashMap15.put("body", AppConfig.body);
                hashMap15.put("c", "2");
                // Same fields as case 13 in another order, with is_movie fixed at serie and the
                // fragment's filterType as select_dub; insertion order has no effect on a HashMap.
                hashMap15.put("select_dub", ((SeriesFragment) obj).filterType);
                hashMap15.put("unselected_genres", AppConfig.unselectedGenres);
                hashMap15.put("unselected_countryes", AppConfig.unselectedCountries);
                hashMap15.put("an", AppConfig.an);
                hashMap15.put("langueg", AppConfig.language);
                hashMap15.put("u_s", AppConfig.us);
                hashMap15.put("s_n", AppConfig.sn);
                hashMap15.put("is_movie", "serie");
                hashMap15.put("apname", "Brademex");
                return hashMap15;
            default:
                // Reached for every type outside 0 to 14; the playlist mode goes out as what_list,
                // and langueg and apname are not sent.
                HashMap hashMap16 = new HashMap();
                hashMap16.put("user_name", AppConfig.userName);
                hashMap16.put("token", AppConfig.token);
                hashMap16.put("body", AppConfig.body);
                hashMap16.put("what_list", ((PlaylistSheetFragment) obj).user_play_list_mode);
                hashMap16.put("an", AppConfig.an);
                hashMap16.put("u_s", AppConfig.us);
                hashMap16.put("s_n", AppConfig.sn);
                return hashMap16;
        }
    }
}
